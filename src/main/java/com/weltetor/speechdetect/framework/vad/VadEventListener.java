/*
 * Callback with the same code, message and byte-range shape as the sendData calls.
 */
package com.weltetor.speechdetect.framework.vad;

public interface VadEventListener {

    void onEvent(String code, String message, byte[] data, int offset, int size);
}
