package com.didi.sdk.business.api;

/**
 * The key-value store under the name some callers use; the storages are StorageService's.
 */
public class KVStorageService {

    private static final KVStorageService INSTANCE = new KVStorageService();

    public static KVStorageService getInstance() {
        return INSTANCE;
    }

    /**
     * Passes the same name on to StorageService, so both services reach whatever it holds under
     * that name.
     */
    public StorageService.Storage getStorage(String name) {
        return StorageService.getInstance().getStorage(name);
    }
}
