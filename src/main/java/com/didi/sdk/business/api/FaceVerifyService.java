package com.didi.sdk.business.api;

/**
 * The face-check service: holds its config; the face engine reports each result through the config's callback.
 */
public class FaceVerifyService {

    private static final FaceVerifyService INSTANCE = new FaceVerifyService();

    private FaceVerifyConfig config;

    public static FaceVerifyService getInstance() {
        return INSTANCE;
    }

    /**
     * A later init replaces the config. Before the first init, getConfig returns null.
     */
    public void init(FaceVerifyConfig config) {
        this.config = config;
    }

    public FaceVerifyConfig getConfig() {
        return config;
    }
}
