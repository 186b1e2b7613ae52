package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.Manifest
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordComponents
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.SceneType

/**
 * Checks and asks for the microphone permission. Each answer goes to the dispatcher (granted or denied) and to the
 * caller's callback; a denial is shown to the driver when recording would run now (signed in, and online or on a
 * trip).
 */
internal class MicPermissionChecker(
    private val curPageProvide: () -> FragmentActivity?,
    private val passportManager: BizPassportManager,
    private val onlineStateManager: BizOnlineStateManager,
    private val orderServingManager: BizOrderServingManager,
    private val bizViewService: BizViewService
) {

    fun isGranted(): Boolean {
        // Before set-up gives a context, the permission counts as not granted, so checks report a
        // denial.
        val context = AudioRecordComponents.context() ?: return false
        return context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    }

    fun checkMicPermission(@SceneType scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        // A check only reads the permission and never asks the driver.
        if (isGranted()) granted(callback) else denied(scene, callback)
    }

    fun requestMicPermission(@SceneType scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        if (isGranted()) {
            granted(callback)
            return
        }
        // A page the caller passes wins over the provider's page.
        val page = curPage ?: curPageProvide()
        // A missing or finishing page ends the request as denied without asking the driver.
        if (page == null || page.isFinishing) {
            denied(scene, callback)
            return
        }
        // The answer comes later through RequestFragment. Until then neither callback method is
        // called.
        RequestFragment.request(page) { ok -> if (ok) granted(callback) else denied(scene, callback) }
    }

    private fun granted(callback: MicPermissionCheckCallback?) {
        // The dispatcher hears first, then the callback. Before set-up gives a dispatcher, only
        // the callback hears.
        AudioRecordComponents.listenerDispatcher()?.notifyMicPermissionGranted()
        callback?.onGranted()
    }

    private fun denied(scene: Int, callback: MicPermissionCheckCallback?) {
        AudioRecordComponents.listenerDispatcher()?.notifyMicPermissionDenied()
        // The tip shows only when recording would run now. Any other denial reaches the callback
        // without a tip.
        if (passportManager.isLogin() && (onlineStateManager.isOnline() || orderServingManager.isTravelServing())) {
            bizViewService.showMicPermissionTip(scene)
        }
        callback?.onDenied()
    }

    /** A fragment without a view that asks for the permission on its page and hears the answer. */
    class RequestFragment : Fragment() {
        private var onResult: ((Boolean) -> Unit)? = null

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            // commitAllowingStateLoss, so the removal does not throw if the page's state is
            // already saved.
            fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
            // A fragment re-created by the system has no onResult, so its answer is dropped.
            val result = onResult ?: return
            // Cleared before the call, so the answer goes out at most once.
            onResult = null
            // An empty result array, from an interrupted request, counts as denied.
            result(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        }

        companion object {
            private const val REQUEST_CODE = 0x3A1
            private const val TAG = "mic_permission_request"

            fun request(page: FragmentActivity, onResult: (Boolean) -> Unit) {
                val fragment = RequestFragment()
                fragment.onResult = onResult
                // commitNow attaches the fragment at once. requestPermissions needs an attached
                // fragment, so this order must stay.
                page.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNow()
                fragment.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_CODE)
            }
        }
    }
}
