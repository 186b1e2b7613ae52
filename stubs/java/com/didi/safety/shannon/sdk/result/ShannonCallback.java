// Stand-in for the safety-check engine's callback.
package com.didi.safety.shannon.sdk.result;

public interface ShannonCallback {
    void onResult(ShannonResult result);
}
