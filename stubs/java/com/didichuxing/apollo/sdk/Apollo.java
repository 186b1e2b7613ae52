// Stand-in for the Apollo toggle SDK and its server. Toggles come from one JSON file, read on first use and
// again on reload(): {"toggle_name": {"allow": true, "params": {"key": value}}}. A toggle not in it is off.
// The file is the system property "apollo.file", else stubs/data/apollo.json.
package com.didichuxing.apollo.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Apollo {

    /** Told each time the toggles are read from the file again. */
    public interface OnToggleStateChangeListener {
        void onStateChanged();
    }

    private static JsonObject toggles;
    private static final List<OnToggleStateChangeListener> LISTENERS = new CopyOnWriteArrayList<>();

    private Apollo() {
    }

    /** A toggle missing from the file is off. */
    public static ApolloToggle getToggle(String name) {
        JsonElement entry = toggles().get(name);
        if (entry == null || !entry.isJsonObject()) {
            return new ApolloToggle(name, false, null);
        }
        JsonObject t = entry.getAsJsonObject();
        boolean allow = t.has("allow") && t.get("allow").getAsBoolean();
        JsonElement params = t.get("params");
        return new ApolloToggle(name, allow, params != null && params.isJsonObject() ? params.getAsJsonObject() : null);
    }

    /** The default is the SDK's cache fallback; the stand-in has the file, where a missing toggle is off. */
    public static ApolloToggle getToggle(String name, boolean defaultAllow) {
        return getToggle(name);
    }

    public static void addToggleStateChangeListener(OnToggleStateChangeListener listener) {
        LISTENERS.add(listener);
    }

    /** Reads the file again, as a fetch from the server would, and tells the listeners. */
    public static void reload() {
        synchronized (Apollo.class) {
            toggles = read();
        }
        for (OnToggleStateChangeListener l : LISTENERS) {
            l.onStateChanged();
        }
    }

    private static synchronized JsonObject toggles() {
        if (toggles == null) {
            toggles = read();
        }
        return toggles;
    }

    private static JsonObject read() {
        File file = new File(System.getProperty("apollo.file", "stubs/data/apollo.json"));
        if (!file.isFile()) {
            return new JsonObject();
        }
        try (Reader r = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            JsonElement e = JsonParser.parseReader(r);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }
}
