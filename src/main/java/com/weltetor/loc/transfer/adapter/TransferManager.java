/*
 * Gives one shared entry point that forwards start and stop calls to a TransferAdapter. The
 * adapter is looked up once, when the singleton is first built, and is never reassigned. Each
 * public method reads it through getAdapter, returns silently if it is null, and otherwise passes
 * its arguments through unchanged, so callers never learn whether anything ran.
 */
package com.weltetor.loc.transfer.adapter;

import java.util.Map;

public class TransferManager {
    public static final int STATE_IDLE = 0;

    public static final int STATE_INITIALIZED = 1;

    /**
     * Has the same value, 1, as STATE_INITIALIZED, so a check against either constant matches
     * both.
     */
    public static final int STATE_LOADING = 1;

    public static final int STATE_PAUSED = 2;

    /**
     * Has the same value, 2, as STATE_PAUSED, so the two states compare equal.
     */
    public static final int STATE_RUNNING = 2;

    public static final int STATE_STOPPED = 3;

    public static final int STATE_ERROR = 4;

    public static final int STATE_FINISHED = 5;

    public static final int STATE_RELEASED = 6;


    private static volatile TransferManager sharedInstance;

    private TransferAdapter adapter = null;

    /**
     * 获取单例
     *
     * @return {@link TransferManager}实例
     */
    public static TransferManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The JVM initializes this holder only on the first getInstance call, and class initialization
     * runs once under a lock, so the instance is built lazily and exactly once.
     */
    private static class InstanceHolder {
        final static TransferManager instance = new TransferManager();
    }

    public void stop(int stopCode, Map<String, String> params) {
        TransferAdapter transferAdapter = getAdapter();
        // A null adapter means the lookup found none; the call is dropped without an error or
        // callback.
        if (transferAdapter == null) {
            return;
        }
        transferAdapter.stop(stopCode, params);
    }

    public void start(int startCode, Map<String, String> params) {
        TransferAdapter transferAdapter = getAdapter();
        if (transferAdapter == null) {
            return;
        }

        transferAdapter.start(startCode, params);
    }

    public void stop(EventCallback callback) {
        TransferAdapter transferAdapter = getAdapter();
        if (transferAdapter == null) {
            return;
        }

        transferAdapter.stop(callback);
    }

    public void start(EventCallback callback) {
        TransferAdapter transferAdapter = getAdapter();
        if (transferAdapter == null) {
            return;
        }

        transferAdapter.start(callback);
    }

    public void stop(SessionController controller) {
        TransferAdapter transferAdapter = getAdapter();
        if (transferAdapter == null) {
            return;
        }

        transferAdapter.stop(controller);
    }

    public void start(SessionController controller) {
        TransferAdapter transferAdapter = getAdapter();
        if (transferAdapter == null) {
            return;
        }

        transferAdapter.start(controller);
    }
    /**
     * Forwards to the parameterless stop, which takes no code, listener or callback.
     */
    public void stopAll() {
        TransferAdapter transferAdapter = getAdapter();
        if (transferAdapter == null) {
            return;
        }

        transferAdapter.stop();
    }
    public void startAll() {
        TransferAdapter transferAdapter = getAdapter();
        if (transferAdapter == null) {
            return;
        }

        transferAdapter.start();
    }

    public void stop(int stopCode) {
        TransferAdapter transferAdapter = getAdapter();
        if (transferAdapter == null) {
            return;
        }

        transferAdapter.stop(stopCode);
    }

    public void stop(ResultListener listener) {
        TransferAdapter transferAdapter = getAdapter();
        if (transferAdapter == null) {
            return;
        }

        transferAdapter.stop(listener);
    }

    private TransferAdapter getAdapter() {
        return adapter;
    }

    /**
     * If the lookup result is not a TransferAdapter, the cast throws during holder initialization
     * and getInstance fails.
     */
    private TransferManager() {
        // Adapter implementation is provided through the service loader
        adapter = (TransferAdapter) com.didichuxing.foundation.dtneurehvnwdtetorhyeesbmydtvbm.dtneurehvnwdtetorhyeesrykpzhwt_2.dtneurehvnwdtetorhyeesrykpzhwt(TransferAdapter.class)
                .dtneurehvnwdtetorhyeesrykpzhwt();
    }
}
