package com.didichuxing.tracklib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.didichuxing.tracklib.model.CacheItem;
import com.didichuxing.tracklib.securitytracker.TrackerConstants;

import java.util.Iterator;
import java.util.Queue;

/**
 * The tracker's preferences file, and the expiry of cached items.
 */
public class PrefsHelper {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(TrackerConstants.PREF_DRIVER_INFO, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        // A new editor each call; its changes land only after apply or commit.
        return getPreferences(context).edit();
    }

    /**
     * Removes the items older than expiryMillis from now.
     */
    public static void removeExpired(Queue<? extends CacheItem> items, long expiryMillis) {
        long now = System.currentTimeMillis();
        Iterator<? extends CacheItem> iterator = items.iterator();
        while (iterator.hasNext()) {
            // Strictly older: with expiry 1000, an item exactly 1000 ms old stays, and one stamped
            // in the future is never removed.
            if (now - iterator.next().getTimeStamp() > expiryMillis) {
                iterator.remove();
            }
        }
    }
}
