/*
 * Turns dispatch push payloads into dialog content and shows either a common dialog or a
 * red-packet popup fragment. getDmcHookInfo parses the message's JSON string with Gson and returns
 * its dialogInfo, or null when the string is empty or malformed. That result can go straight into
 * showCommonDialog, which edits the DialogInfo in place: it raises showTime to the buttons'
 * countdown and adds a default button when the list is empty, then passes it to DialogService. No
 * state is kept between calls.
 */
package com.didi.sdk.business.core.dispatch.util

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.push.DmcMsg
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.component.DispatchPopFragment
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.view.FragmentDialogManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

object DispatchDialogUtils {

    /**
     * get DialogInfo from push messages
     *
     * @param dmcMsg 推送消息
     * @return DialogInfo
     */
    fun getDmcHookInfo(dmcMsg: DmcMsg<DispatchDmcData.Data>): DialogServiceProvider.DialogInfo? {
        // Stays null when the JSON string is empty or parsing fails, so callers must handle a null
        // result.
        var dialogInfo: DialogServiceProvider.DialogInfo? = null
        try {
            if (!TextUtils.isEmpty(dmcMsg.data.json)) {
                val content = Gson().fromJson(
                    dmcMsg.data?.json, DispatchDmcData.ExceptionInfo::class.java
                )
                dialogInfo = content.dialogInfo
            }
        } catch (e: JsonSyntaxException) {
            BusinessLogger.getInstance().error(
                "DispatchDialogUtils", "解析DMC HookInfo失败"
            )
        }
        return dialogInfo
    }

    /**
     * Dialog展示，showTime取原值与按钮倒计时中的较大值；没有按钮时补一个默认按钮
     *
     * @param context  context
     * @param hookInfo dialog内容
     */
    fun showCommonDialog(context: Context, hookInfo: DialogServiceProvider.DialogInfo?) {
        // A null hookInfo or an empty title shows nothing at all.
        if (hookInfo != null && !TextUtils.isEmpty(hookInfo.title)) {
            val btnCountDown: Int
            // A null button list gives a null size, which falls to the else branch. Two buttons
            // use the larger countdown scaled by 1000, so countdowns of 3 and 5 give 5000.
            when (hookInfo.button?.size) {
                2 -> {
                    btnCountDown = Math.max(
                        hookInfo.button[0].btnCountDown, hookInfo.button[1].btnCountDown
                    ) * 1000
                }

                1 -> btnCountDown = hookInfo.button[0].btnCountDown * 1000
                // An empty button list gets one highlighted default button with type 2 and the
                // hh_dispatch_know string, so the dialog always has a button to press.
                0 -> {
                    btnCountDown = -1
                    val buttonList = ArrayList<DialogServiceProvider.DialogInfo.DialogButtonInfo>()
                    val dialogButtonInfo = DialogServiceProvider.DialogInfo.DialogButtonInfo()
                    dialogButtonInfo.text = context.getString(R.string.hh_dispatch_know)
                    dialogButtonInfo.is_highlight = true
                    dialogButtonInfo.type = 2
                    buttonList.add(dialogButtonInfo)
                    hookInfo.button = buttonList
                }

                else -> btnCountDown = -1
            }
            // 两者取最大
            hookInfo.showTime = Math.max(hookInfo.showTime, btnCountDown)
            // hookInfo has been changed in place by now, so the caller's object carries the new
            // showTime and any added button. For example, a showTime of 3000 with a countdown of
            // 5000 becomes 5000, while a countdown of -1 leaves any showTime of -1 or more
            // unchanged.
            DialogService.getInstance().showCommonDialog(context, hookInfo)
        }
    }

    /**
     * 红包弹窗
     */
    fun showEnvelopeDialog(
        supportFragmentManager: FragmentManager,
        context: Context,
        popInfo: DispatchDmcData.PopInfo?
    ) {
        // Shows the popup only for a popInfo with a non-empty title; a null popInfo or an empty
        // title shows nothing.
        if (popInfo != null && !TextUtils.isEmpty(popInfo.title)) {
            FragmentDialogManager.getInstance().show(
                supportFragmentManager, DispatchPopFragment(context, popInfo), 0
            )
        }
    }
}
