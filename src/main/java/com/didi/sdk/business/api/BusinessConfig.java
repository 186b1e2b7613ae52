package com.didi.sdk.business.api;

/**
 * Configs the backend hands the business: the serving config, and the server's clock.
 */
public class BusinessConfig {

    /**
     * Holds one serving config at a time; a later set replaces the earlier one.
     */
    public static class Serving {
        private ServingConfig servingConfig;

        public ServingConfig getServingConfig() {
            return servingConfig;
        }

        /** Null clears it, until the backend hands a new one. */
        public void setServingConfig(ServingConfig servingConfig) {
            this.servingConfig = servingConfig;
        }

        public static class ServingConfig {
        }
    }

    public static class ServerConfig {
        /** The server's time now; the app knows no difference to the local clock. */
        public long currentTimeInSeconds() {
            // The division truncates. For example, 1700000000999 ms gives 1700000000 s.
            return System.currentTimeMillis() / 1000;
        }
    }
}
