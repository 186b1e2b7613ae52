// Stand-in for the RPC framework's codecs: the response body read by Gson as the callback's type.
package com.didichuxing.foundation.gson;

import com.didichuxing.foundation.codec.Deserializer;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonDeserializer<T> implements Deserializer<T> {
    @Override
    public T deserialize(String body, Type type) {
        return new Gson().fromJson(body, type);
    }
}
