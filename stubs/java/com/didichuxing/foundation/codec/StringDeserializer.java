// Stand-in for the RPC framework's codecs: the response body as text, unchanged.
package com.didichuxing.foundation.codec;

import java.lang.reflect.Type;

public class StringDeserializer implements Deserializer<String> {
    @Override
    public String deserialize(String body, Type type) {
        return body;
    }
}
