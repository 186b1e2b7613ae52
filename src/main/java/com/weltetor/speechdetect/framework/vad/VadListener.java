/*
 * Contract for a receiver of coded messages with optional byte ranges, plus registration of event
 * listeners and a nested delivery callback.
 */
package com.weltetor.speechdetect.framework.vad;

import org.json.JSONObject;

public interface VadListener {
    /**
     * An interface field, so it is implicitly public static final: one mutable JSONObject shared
     * by every user.
     */
    JSONObject EMPTY_JSON = new JSONObject();

    void sendData(String code, String message, byte[] data, int offset, int size);

    void setEventListener(VadEventListener listener);

    void removeEventListener(VadEventListener listener);

    interface Callback
    {
        void deliver(VadListener listener);

        void sendData(String code, String message, byte[] data, int offset, int size);
    }
}
