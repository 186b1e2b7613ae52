/*
 * Contract for a request that reports through a callback whether grey styling applies.
 */
package com.didi.sdk.tools.widgets.graystyle.net

public interface GreyStyleFlagRequest {

    public interface Callback {
        public fun onNeedApplyGreyStyle()
        public fun onNoNeedApplyGreyStyle()
    }

    public fun request(callback: Callback)

}
