package com.didi.sdk.business.view.dialog.kf.bottom_style

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.dialog.hh.button.highlightButton
import com.didi.sdk.business.view.dialog.hh.button.normalButton
import com.didi.sdk.business.view.dialog.kf.dialogactions.AbsDialogFragment

/**
 * The KF dialog at the bottom of the screen: title, message and up to two buttons from the dialog info; it
 * closes when a button is tapped or its show time runs out.
 */
open class KfDialogFragment(protected val dialogInfo: DialogInfo) : AbsDialogFragment() {

    /**
     * These are set in onCreateView. They are null before then, or when the layout lacks the id.
     */
    var titleView: TextView? = null
        private set
    var msgView: TextView? = null
        private set
    var buttonContainer: ViewGroup? = null
        private set
    private var buttonViews: List<TextView> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it is called here in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.KfDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.hh_intercept_notice_dialog_layout, container, false)
        titleView = view.findViewById(R.id.title)
        msgView = view.findViewById(R.id.content)
        buttonContainer = view.findViewById(R.id.ll_buttons)
        // Views missing from the layout are skipped, so at most this many button infos are shown.
        buttonViews = listOfNotNull(view.findViewById<TextView>(R.id.first_button), view.findViewById<TextView>(R.id.second_button))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleShown = !TextUtils.isEmpty(dialogInfo.title)
        titleView?.visibility = if (titleShown) View.VISIBLE else View.GONE
        titleView?.text = dialogInfo.title
        // Int.MAX_VALUE puts no limit on the message's lines.
        val msgShown = refreshMsgView(dialogInfo.content, null, Gravity.CENTER, Int.MAX_VALUE, titleShown)
        // A null button list counts as empty and hides the button row.
        refreshButtonViews(dialogInfo.button ?: emptyList(), titleShown, msgShown)
        val showTime = dialogInfo.showTime.toLong()
        // A show time of zero or less starts no timer.
        if (showTime > 0) {
            dismissTimer = DismissTimer(showTime, showTime, 1000, this).also { it.start() }
        }
        // The subclass hook runs last, after title, message, buttons and timer, so it can change
        // any of them.
        onViewCreatedImpl(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists only after it is created, so the size, gravity, animation and
        // background are set here rather than in onCreate.
        dialog?.window?.apply {
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
                windowAnimations = R.style.HHBottomDialogAnimStyle
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDestroyView() {
        // The timer is cancelled with the view. A view made again starts a new timer in
        // onViewCreated.
        dismissTimer?.cancel()
        dismissTimer = null
        super.onDestroyView()
    }

    /**
     * Called once the dialog's views are filled.
     */
    open fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {}

    /**
     * Shows the message; an empty one hides the view.
     *
     * @return whether the message view is shown
     */
    open fun refreshMsgView(content: String?, highlightColor: String?, contentGravity: Int, contentMaxLineCount: Int,
                            titleViewShown: Boolean): Boolean {
        // With no message view in the layout, nothing is shown and false is returned.
        val view = msgView ?: return false
        if (TextUtils.isEmpty(content)) {
            view.visibility = View.GONE
            return false
        }
        view.visibility = View.VISIBLE
        view.text = content
        view.gravity = contentGravity
        view.maxLines = contentMaxLineCount
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        highlightColor?.let { view.highlightColor = Color.parseColor(it) }
        return true
    }

    /**
     * Shows one button view per button info (at most two), highlighted or normal; no buttons hides the row.
     */
    open fun refreshButtonViews(button: List<DialogInfo.DialogButtonInfo>, titleViewShown: Boolean, msgViewShown: Boolean) {
        buttonContainer?.visibility = if (button.isEmpty()) View.GONE else View.VISIBLE
        // Button view i shows button info i. Views past the end of the list are hidden, and infos
        // past the number of views are ignored.
        buttonViews.forEachIndexed { index, view ->
            val info = button.getOrNull(index)
            if (info == null) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                view.text = info.text
                if (info.is_highlight) view.highlightButton() else view.normalButton()
                view.setOnClickListener(ButtonClickListener(view, info, this))
            }
        }
    }
}
