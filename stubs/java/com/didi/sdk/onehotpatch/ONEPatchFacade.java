// Stand-in for the hot-patch loader (outside code): there is no patch to load, so launch loads none.
package com.didi.sdk.onehotpatch;

import android.content.Context;

public final class ONEPatchFacade {
    private ONEPatchFacade() {
    }

    public static void launch(Context context) {
    }
}
