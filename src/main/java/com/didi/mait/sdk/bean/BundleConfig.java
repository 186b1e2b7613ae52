package com.didi.mait.sdk.bean;

import java.util.List;

/**
 * A bundle's config: its version, its modules and whether installing it is mandatory (1).
 */
public class BundleConfig {
    public String version;
    public List<Module> modules;
    public int isMandatory;

    public static class Module {
        public long id;
        public String version;

        @Override
        public String toString() {
            // For example, id 12 with version 2.1 prints as 12:2.1.
            return id + ":" + version;
        }
    }

    @Override
    public String toString() {
        // Modules print through Module.toString, and a null list prints as null.
        return "BundleConfig{version=" + version + ", isMandatory=" + isMandatory + ", modules=" + modules + "}";
    }
}
