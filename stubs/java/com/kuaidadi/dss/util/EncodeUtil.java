/*
 * Stand-in for the kuaidadi security library's string encoder: encodes text as Base64 of its UTF-8
 * bytes and decodes it back.
 */
package com.kuaidadi.dss.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class EncodeUtil {

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Null, or text that is not Base64, gives null.
     */
    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
