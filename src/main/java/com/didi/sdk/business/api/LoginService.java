package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The driver's sign-in state. Sign-in itself is the passport service's; when it succeeds it hands the driver's
 * data here, which keeps it (DriverInfoService reads it) and tells the listeners.
 */
public class LoginService {

    private static final LoginService INSTANCE = new LoginService();

    private final List<LoginStateListener> listeners = new CopyOnWriteArrayList<>();

    public static LoginService getInstance() {
        return INSTANCE;
    }

    public interface LoginStateListener {
        void onPreLoginSucceed();
    }

    public void addLoginStateListener(LoginStateListener listener) {
        // A listener added twice is still told only once. The copy-on-write list lets listeners be
        // added while others are being told.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Sign-in succeeded with this driver's data. */
    public void onLoginSucceed(String phone, String uid, String driverId, String token, String ticket) {
        // The data is stored before listeners are told, so a listener can read the new values.
        StorageService.Storage s = DriverInfoService.storage();
        s.putString("phone", phone);
        s.putString("uid", uid);
        s.putString("driver_id", driverId);
        s.putString("token", token);
        s.putString("ticket", ticket);
        for (LoginStateListener l : listeners) {
            l.onPreLoginSucceed();
        }
    }
}
