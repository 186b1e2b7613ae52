// Stand-in for the RPC framework's codecs: the request body written by Gson.
package com.didichuxing.foundation.gson;

import com.didichuxing.foundation.codec.Serializer;
import com.google.gson.Gson;

public class GsonSerializer<T> implements Serializer<T> {
    @Override
    public String serialize(T value) {
        return new Gson().toJson(value);
    }
}
