package com.didi.sdk.business.api;

import android.content.Context;

/**
 * What the permission manager is set up with: the context, the client type, and who hears that it is ready.
 */
public class PermissionConfig {

    /**
     * Told once on each setConfig, on the thread that calls it.
     */
    public interface Listener {
        void onReady();
    }

    private final Context context;
    private final int type;
    private final Listener listener;

    /**
     * Fields left unset on the builder are null, and type is 0.
     */
    PermissionConfig(Builder b) {
        context = b.context;
        type = b.type;
        listener = b.listener;
    }

    public Context getContext() {
        return context;
    }

    public int getType() {
        return type;
    }

    public Listener getListener() {
        return listener;
    }

    public static class Builder {
        private Context context;
        /**
         * 0 when setType is never called.
         */
        private int type;
        private Listener listener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Nothing is checked, so the context and listener may be null.
         */
        public PermissionConfig build() {
            return new PermissionConfig(this);
        }
    }
}
