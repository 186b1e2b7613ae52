/*
 * Moves listener calls off the caller's thread. Every overload funnels into the first dispatch,
 * which posts one sendData call to a single Handler. The Handler runs on a HandlerThread started
 * in the static initializer, so calls run one at a time in the order they were posted. cancelAll
 * drops whatever has not yet started.
 */
package com.weltetor.speechdetect.framework.vad;

import android.os.Handler;
import android.os.HandlerThread;

import org.json.JSONObject;

public class VadDispatcher {
    static Handler handler;

    public static void dispatch(final VadListener listener, final String code,
                                final String message,
                                final byte[] data, final int offset, final int size){
        // A null listener is dropped silently, before anything is posted.
        if(listener == null) return;
        // The data array reference is passed as is, so changes made by the caller before the
        // runnable runs are seen by the listener.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.sendData(code, message, data, offset, size);
            }
        });
    }

    public static void dispatch(final VadListener listener , final String code,
                                final JSONObject message,
                                final byte[] data, final int offset, final int size){
        dispatch(listener, code, message == null ? null : message.toString(), data, offset, size);
    }

    public static void dispatch(final VadListener listener , final String code,
                                final String message){
        dispatch(listener, code, message, null , 0 , 0);
    }

    public static void dispatch(final VadListener listener , final String code,
                                final JSONObject message){
        dispatch(listener, code, message, null , 0 , 0);
    }

    public static void dispatch(final VadListener listener , final String code) {
        // The cast picks the String overload; a bare null would match both the String and the
        // JSONObject versions and not compile.
        dispatch(listener, code , (String)null);
    }

    public static void cancelAll(){
        // A null token removes every pending callback and message; a call that is already running
        // still finishes.
        handler.removeCallbacksAndMessages(null);
    }

    static {
        HandlerThread handlerThread = new HandlerThread("msg-owner");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }
}
