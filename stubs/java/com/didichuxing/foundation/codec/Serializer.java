// Stand-in for the RPC framework's codecs: writes a request body.
package com.didichuxing.foundation.codec;

public interface Serializer<T> {
    String serialize(T value) throws Exception;
}
