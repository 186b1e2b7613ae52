package com.didi.payment.base.tracker;

/**
 * One tracking event of the payment modules: the page or module name (pmn), the section (se) and
 * the value.
 */
public class TrackEvent {
    public final String pmn;
    public final String se;
    public final String value;

    /**
     * The fields are final, so make a new event to change any of them.
     */
    public TrackEvent(String pmn, String se, String value) {
        this.pmn = pmn;
        this.se = se;
        this.value = value;
    }
}
