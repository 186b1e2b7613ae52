// Stand-in for the Apollo toggle SDK: a toggle's config, the same params as its experiment.
package com.didichuxing.apollo.sdk;

public class ApolloConfig {

    private final ApolloToggle toggle;

    ApolloConfig(ApolloToggle toggle) {
        this.toggle = toggle;
    }

    public String getName() {
        return toggle.getName();
    }

    public <T> T get(String key, T defaultValue) {
        return toggle.getExperiment().getParam(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return get(key, defaultValue);
    }
}
