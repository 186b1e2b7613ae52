package com.kf.universal.base.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

/**
 * Joins the common params and a request body into the one map a request sends.
 */
public class NetworkClient {
    private static final Gson GSON = new Gson();

    /**
     * Each field of the body is added beside the params and replaces a param of the same name:
     * strings, numbers and booleans as they are, nested objects and arrays as JSON text. A body
     * that is no object (a string or a number) is sent whole under "body".
     */
    public Map<String, Object> buildParams(Map<String, String> params, Object requestBody) {
        Map<String, Object> result = new HashMap<String, Object>(params);
        if (requestBody == null) {
            return result;
        }
        JsonElement body = GSON.toJsonTree(requestBody);
        if (!body.isJsonObject()) {
            result.put("body", value(body));
            return result;
        }
        for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject().entrySet()) {
            result.put(entry.getKey(), value(entry.getValue()));
        }
        return result;
    }

    private static Object value(JsonElement element) {
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            if (primitive.isNumber()) {
                return primitive.getAsNumber();
            }
            return primitive.getAsString();
        }
        return element.toString();
    }
}
