package com.didi.sdk.business.api;

/**
 * A permission request and its answer.
 */
public interface PermissionServiceProvider {

    class Permission {
        private final String name;

        /**
         * The name is kept as passed.
         */
        public Permission(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Each request ends in one of these two answers for the permission asked.
     */
    interface RequestCallback {
        void onPermissionDenied(Permission permission);

        void onPermissionGranted(Permission permission);
    }
}
