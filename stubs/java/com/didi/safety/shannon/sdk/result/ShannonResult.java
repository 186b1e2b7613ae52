// Stand-in for the safety-check engine's result.
package com.didi.safety.shannon.sdk.result;

public class ShannonResult {
}
