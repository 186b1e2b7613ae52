/*
 * A bottom-style dialog fragment that hides its message view and passes itself to a
 * caller-supplied callback once its view is created. It also resets the button container's top
 * margin after the superclass lays out the buttons. setOnInterceptPageInitCallBack has to be
 * called before the view is created, because onViewCreatedImpl reads the lateinit callback.
 */
package com.didi.sdk.business.core.modesettings.dest.dialog

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.core.modesettings.R
import com.didi.sdk.business.view.dialog.kf.bottom_style.KfDialogFragment

class InterceptDialogWithCheckBox(dialogInfo: DialogInfo) : KfDialogFragment(dialogInfo) {

    private lateinit var mOnInterceptPageInitcallback: OnInterceptPageInitCallBack

    override fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
        mOnInterceptPageInitcallback.onViewInit(this)
    }

    // The message view is always hidden in this dialog.
    override fun refreshMsgView(content: String?, highlightColor: String?, contentGravity: Int, contentMaxLineCount: Int, titleViewShown: Boolean): Boolean {
        msgView?.visibility = View.GONE
        return false
    }

    override fun refreshButtonViews(button: List<DialogInfo.DialogButtonInfo>, titleViewShown: Boolean, msgViewShown: Boolean) {
        super.refreshButtonViews(button, titleViewShown, msgViewShown)
        // If the container is null or its params aren't LinearLayout params, the margin stays as
        // the superclass left it.
        val linearLayoutParams = buttonContainer?.layoutParams as? LinearLayout.LayoutParams
        linearLayoutParams?.let {
            it.topMargin = resources.getDimensionPixelSize(if (msgViewShown) R.dimen._34_dp else R.dimen._0_dp)
            // The params are written back so the new margin takes effect.
            buttonContainer?.layoutParams = it
        }
    }

    fun setOnInterceptPageInitCallBack(callback: OnInterceptPageInitCallBack){
        this.mOnInterceptPageInitcallback = callback
    }

    interface OnInterceptPageInitCallBack{
        fun onViewInit(dialog: InterceptDialogWithCheckBox)
    }
}
