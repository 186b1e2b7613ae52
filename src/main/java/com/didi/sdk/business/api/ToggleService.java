package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.ApolloToggle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's toggles, over Apollo. A toggle not in Apollo's data is off. A listener added for a toggle hears it
 * each time Apollo's data is fetched again; one added by addToggleListener also hears it as it is when added.
 */
public class ToggleService {

    public interface ToggleListener {
        void onToggleChanged(ApolloToggle toggle);
    }

    private static final ToggleService INSTANCE = new ToggleService();

    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    private ToggleService() {
        // One Apollo listener for the whole service, set at construction, which tells every
        // registered listener on each fetch.
        Apollo.addToggleStateChangeListener(() -> {
            for (Runnable r : listeners) {
                r.run();
            }
        });
    }

    public static ToggleService getInstance() {
        return INSTANCE;
    }

    /**
     * Each call makes a new wrapper around Apollo's current toggle.
     */
    public ToggleEntry.Toggle getToggle(String name) {
        return new ToggleEntry.Toggle(Apollo.getToggle(name));
    }

    /** The same toggle, under the name some callers use. */
    public ToggleEntry.Toggle get(String name) {
        return getToggle(name);
    }

    /** The toggle now, and the listener hears it on each later fetch; the default is Apollo's (off when absent). */
    public ToggleEntry.Toggle getToggle(String name, boolean defaultValue,
                                        ToggleServiceProvider.OnToggleChangedListener listener) {
        // The listener is registered before the toggle is read.
        addToggleChangedListener(name, listener);
        return new ToggleEntry.Toggle(Apollo.getToggle(name, defaultValue));
    }

    public void addToggleChangedListener(String name, ToggleServiceProvider.OnToggleChangedListener listener) {
        if (listener != null) {
            // Later fetches read the toggle without the default passed to getToggle. Listeners are
            // never removed, and one added twice is heard twice.
            listeners.add(() -> listener.onToggleChanged(getToggle(name)));
        }
    }

    public void addToggleListener(String name, ToggleListener listener) {
        if (listener != null) {
            Runnable hear = () -> listener.onToggleChanged(Apollo.getToggle(name));
            listeners.add(hear);
            // The first call runs at once on the caller's thread.
            hear.run();
        }
    }
}
