/*
 * Parses a JSON string into an instance of the given class with a new Gson.
 */
package com.didi.map.sdk.assistant.action;

import com.google.gson.Gson;

public class JsonUtils {
    public static <T> T fromJson(String data, Class<T> type) {
        return new Gson().fromJson(data, type);
    }
}
