package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.ApolloConfig;
import com.didichuxing.apollo.sdk.ApolloToggle;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * A toggle as the toggle service hands it out, under each of the names callers read it by.
 */
public class ToggleEntry {

    /**
     * A wrapper, so every alias below reads the same Apollo toggle at the time of the call.
     */
    public static class Toggle implements IToggle {
        private final ApolloToggle toggle;

        Toggle(ApolloToggle toggle) {
            this.toggle = toggle;
        }

        @Override
        public String getName() {
            return toggle.getName();
        }

        @Override
        public boolean allow() {
            return toggle.allow();
        }

        @Override
        public boolean isAllow() {
            return toggle.allow();
        }

        @Override
        public boolean isEnabled() {
            return toggle.allow();
        }

        /**
         * Same value as isEnabled, under another name.
         */
        public boolean isEnable() {
            return toggle.allow();
        }

        @Override
        public IExperiment getExperiment() {
            return toggle.getExperiment();
        }

        public IExperiment experiment() {
            return toggle.getExperiment();
        }

        @Override
        public ApolloConfig getConfig() {
            return toggle.getConfig();
        }

        public ApolloConfig getParameters() {
            return toggle.getConfig();
        }
    }
}
