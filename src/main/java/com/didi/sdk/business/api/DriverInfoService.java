package com.didi.sdk.business.api;

/**
 * The signed-in driver's data, as LoginService keeps it; empty before sign-in.
 */
public class DriverInfoService {

    private static final DriverInfoService INSTANCE = new DriverInfoService();

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }

    /**
     * All driver fields live in the "driver_info" storage.
     */
    static StorageService.Storage storage() {
        return StorageService.getInstance().getStorage("driver_info");
    }

    /**
     * Each getter reads the storage on every call. A key that is not stored reads as the empty
     * string.
     */
    public String getPhone() {
        return storage().getString("phone", "");
    }

    public String getUid() {
        return storage().getString("uid", "");
    }

    public String getDriverId() {
        return storage().getString("driver_id", "");
    }

    public String getToken() {
        return storage().getString("token", "");
    }

    public String getTicket() {
        return storage().getString("ticket", "");
    }
}
