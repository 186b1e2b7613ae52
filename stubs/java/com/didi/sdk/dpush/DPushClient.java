// Stand-in for the push SDK and its socket (a server that pushes to the app). There is no socket: connect()
// only notes the host. It keeps the listeners the app registers, each for one message type, and deliver() hands a
// message to those whose type matches, as the socket would on receiving it. Runs and tests deliver through it.
package com.didi.sdk.dpush;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DPushClient {

    public interface PushListener {
        void onMessage(int type, String payload);
    }

    private static final DPushClient INSTANCE = new DPushClient();

    private final Map<Integer, List<PushListener>> listeners = new ConcurrentHashMap<>();
    private volatile String host;

    private DPushClient() {
    }

    public static DPushClient getInstance() {
        return INSTANCE;
    }

    /** Connects to the push host; an empty host cannot be reached. */
    public boolean connect(String host) {
        this.host = host == null || host.isEmpty() ? null : host;
        Log.i("DPushClient", "connect " + host + ": " + isConnected());
        return isConnected();
    }

    public void disconnect() {
        host = null;
    }

    public boolean isConnected() {
        return host != null;
    }

    public void registerListener(int type, PushListener listener) {
        List<PushListener> list = listeners.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>());
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void unregisterListener(PushListener listener) {
        for (List<PushListener> list : listeners.values()) {
            list.remove(listener);
        }
    }

    /** A message of this type arrives on the socket; returns how many listeners got it. */
    public int deliver(int type, String payload) {
        if (!isConnected()) {
            return 0;
        }
        List<PushListener> targets = new ArrayList<>(listeners.getOrDefault(type, new ArrayList<>()));
        for (PushListener l : targets) {
            l.onMessage(type, payload);
        }
        return targets.size();
    }
}
