package com.didi.sdk.business.core.home.component.widgets.banner

import android.app.Dialog
import android.view.LayoutInflater
import android.view.Window
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.core.home.binding.CenterPopupDialogBinding
import com.didi.sdk.business.core.home.model.HomeCenterDialogModel
import com.didi.sdk.tools.utils.ThreadUtils

/**
 * Shows the center popup (icon, title, content, button) over the activity in front, one at a time: the button
 * opens the popup's url and closes it, the close icon closes it.
 */
object HomeCenterDialogManager {

    /**
     * Holding the shown dialog lets a new popup or dismiss() close it, so at most one is open.
     */
    private var dialog: Dialog? = null

    /** A null popup (none came, or it could not be read) shows nothing. */
    @JvmStatic
    fun show(model: HomeCenterDialogModel?) {
        model ?: return
        // Showing is posted, and the model is captured for when the post runs.
        ThreadUtils.post { showNow(model) }
    }

    @JvmStatic
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    private fun showNow(model: HomeCenterDialogModel) {
        // With no activity nothing is shown, and any open popup stays open.
        val activity = ContextProviderService.getInstance().activity ?: return
        // The previous popup is closed before the new one is built.
        dismiss()
        val binding = CenterPopupDialogBinding.inflate(LayoutInflater.from(activity))
        binding.centerDialogBgIcon.loadImage(model.icon)
        binding.centerDialogTitleTv.text = model.title
        binding.centerDialogContentTv.text = model.content
        binding.centerDialogButton.text = model.buttonText
        binding.centerDialogButton.setOnClickListener {
            // The popup is closed before the url opens. jumpUrl is passed as it stands.
            dismiss()
            BusinessApi.getInstance().openUrl(activity, model.jumpUrl)
        }
        binding.centerDialogCloseIv.setOnClickListener { dismiss() }
        dialog = Dialog(activity).apply {
            // requestWindowFeature must come before setContentView, or Android throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            show()
        }
    }
}
