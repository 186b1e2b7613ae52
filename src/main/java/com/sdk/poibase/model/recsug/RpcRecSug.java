package com.sdk.poibase.model.recsug;

import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;

import java.util.ArrayList;

/**
 * The POI service's recommendation or suggestion answer: its POIs, best first.
 */
public class RpcRecSug extends HttpResultBase {
    public ArrayList<RpcPoi> result;
}
