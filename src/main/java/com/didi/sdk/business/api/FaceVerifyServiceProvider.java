package com.didi.sdk.business.api;

/**
 * The face-check contract.
 */
public interface FaceVerifyServiceProvider {

    /** The result of one face check. */
    class UserFaceVerifyResult {
        public String sessionId;
        /**
         * These fields are boxed, so a code the result lacks is null rather than 0.
         */
        public Integer uniCode;
        public Integer resultCode;
        public Integer subCode;
        public String message;
    }
}
