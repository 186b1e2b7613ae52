// Stand-in for the Apollo toggle SDK: one toggle, allowed or not, with its params from the JSON file.
package com.didichuxing.apollo.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class ApolloToggle implements IToggle, IExperiment {

    private final String name;
    private final boolean allow;
    private final JsonObject params;

    ApolloToggle(String name, boolean allow, JsonObject params) {
        this.name = name;
        this.allow = allow;
        this.params = params == null ? new JsonObject() : params;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean allow() {
        return allow;
    }

    @Override
    public boolean isAllow() {
        return allow;
    }

    @Override
    public boolean isEnabled() {
        return allow;
    }

    @Override
    public IExperiment getExperiment() {
        return this;
    }

    @Override
    public ApolloConfig getConfig() {
        return new ApolloConfig(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T defaultValue) {
        JsonElement value = params.get(key);
        if (value == null || value.isJsonNull()) {
            return defaultValue;
        }
        try {
            if (!value.isJsonPrimitive()) {
                return defaultValue instanceof String || defaultValue == null ? (T) value.toString() : defaultValue;
            }
            JsonPrimitive p = value.getAsJsonPrimitive();
            if (defaultValue instanceof Integer) return (T) Integer.valueOf(p.getAsInt());
            if (defaultValue instanceof Long) return (T) Long.valueOf(p.getAsLong());
            if (defaultValue instanceof Float) return (T) Float.valueOf(p.getAsFloat());
            if (defaultValue instanceof Double) return (T) Double.valueOf(p.getAsDouble());
            if (defaultValue instanceof Boolean) return (T) Boolean.valueOf(p.getAsBoolean());
            if (defaultValue instanceof String) return (T) p.getAsString();
            if (p.isNumber()) return (T) p.getAsNumber();
            if (p.isBoolean()) return (T) Boolean.valueOf(p.getAsBoolean());
            return (T) p.getAsString();
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    @Override
    public String getString(String key, String defaultValue) {
        return getParam(key, defaultValue);
    }
}
