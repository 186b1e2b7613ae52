package com.didi.sdk.business.api;

/**
 * The key-value store under the name some callers use; the storages are StorageService's.
 */
public class StorageServiceProvider {

    private static final StorageServiceProvider INSTANCE = new StorageServiceProvider();

    public static StorageServiceProvider getInstance() {
        return INSTANCE;
    }

    /**
     * The same storage StorageService gives for that name.
     */
    public StorageService.Storage getStorage(String name) {
        return StorageService.getInstance().getStorage(name);
    }
}
