package com.didi.sdk.business.api;

/**
 * A source of timing: the level of its clock.
 */
public interface TimerSource {

    interface Clock {
        /**
         * The level of this clock.
         */
        int getLevel();
    }
}
