package com.lorretro.libdynamic.bridge

import android.content.Context
import com.didi.hummer.core.engine.base.ICallback

/**
 * What dynamic cards ask of the app: toggles, links, toasts, user and system info, tracking.
 * DynamicManager sets the app's delegate.
 */
object DynamicBridge {

    @JvmStatic
    var bridgeDelegate: BridgeDelegate? = null

    interface BridgeDelegate {
        fun getApollo(apolloName: String?, defaultStatus: Boolean): Boolean

        fun getUserInfo(): Map<String, Any?>?

        fun getSystemInfo(context: Context?): Map<String, Any?>?

        fun onHandleScheme(context: Context?, scheme: String?)

        fun onToastShow(context: Context?, type: Int, content: String?)

        fun startWebActivity(context: Context?, url: String?)

        fun getApolloStringParam(apolloName: String?, paramKey: String?, defaultExperimentValue: String): String?

        fun onEventTrack(eventId: String?, map: Map<*, *>?)

        fun onShareMoments(context: Context?, momentsUrl: String?)

        fun onShareMiniProgram(context: Context?, jsonStr: String?)

        fun onOpenAddressBook(context: Context?, callbackFunction: ICallback)

        fun onTripShare(context: Context?, shareParams: Map<*, *>?)
    }
}
