package com.sdk.poibase.model.poi;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The drop-off card of a destination: a header line and a content line whose attributes colour parts of it.
 */
public class DropOffCardInfo implements Serializable {
    public CardText cardTop;
    public CardText cardBottom;

    public static class CardText implements Serializable {
        public String content;
        public String contentColor;
        /**
         * Starts as an empty list, so a CardText built with new has no null attribute list.
         */
        public ArrayList<AddressAttribute> contentattribute = new ArrayList<>();
    }
}
