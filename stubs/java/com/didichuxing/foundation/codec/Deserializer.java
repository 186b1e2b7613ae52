// Stand-in for the RPC framework's codecs: reads a response body as the given type.
package com.didichuxing.foundation.codec;

import java.lang.reflect.Type;

public interface Deserializer<T> {
    T deserialize(String body, Type type) throws Exception;
}
