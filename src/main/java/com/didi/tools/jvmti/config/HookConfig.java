package com.didi.tools.jvmti.config;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

import java.util.ArrayList;
import java.util.List;

/**
 * The JVMTI hook's remote switch: Apollo toggle "tech_jvmti_hook", whose "block_models" param lists
 * the device models it must not run on, comma-separated.
 */
public final class HookConfig {

    public static final String TOGGLE = "tech_jvmti_hook";

    private HookConfig() {
    }

    public static boolean isEnabled() {
        return Apollo.getToggle(TOGGLE).allow();
    }

    public static List<String> getBlockModels() {
        IToggle toggle = Apollo.getToggle(TOGGLE);
        List<String> models = new ArrayList<>();
        // Entries are trimmed and blank ones dropped: " a, ,b " gives [a, b], and an unset param
        // gives an empty list.
        for (String model : toggle.getExperiment().getString("block_models", "").split(",")) {
            if (!model.trim().isEmpty()) {
                models.add(model.trim());
            }
        }
        return models;
    }
}
