package com.didi.sdk.business.core.statedetection.data

/**
 * Where a state detection stands.
 */
enum class StatusResult {
    /**
     * Loading lasts until a result comes; Timeout is kept apart from Fail.
     */
    Loading, Success, Fail, Timeout
}
