package com.didi.sdk.business.core.dispatch.component

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.google.gson.Gson

/**
 * The red-envelope pop of a dispatch: its title, text and a button that closes it ("know" when it names none).
 */
class DispatchPopFragment() : DialogFragment() {

    /**
     * Kept in the arguments, so the pop that the system makes again after a rotation or a restore, through the
     * constructor without arguments, shows the same info.
     */
    private val popInfo: DispatchDmcData.PopInfo? by lazy {
        // This is read lazily on first use. requireArguments throws if the fragment was made
        // without the second constructor. A null popInfo is stored as the JSON "null" and reads
        // back as null, so every field shows empty.
        Gson().fromJson(requireArguments().getString(KEY_POP_INFO), DispatchDmcData.PopInfo::class.java)
    }

    constructor(context: Context, popInfo: DispatchDmcData.PopInfo?) : this() {
        arguments = Bundle().apply { putString(KEY_POP_INFO, Gson().toJson(popInfo)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mContext = requireContext()
        // The view is not attached here; the DialogFragment attaches the returned view itself.
        val view = LayoutInflater.from(mContext).inflate(R.layout.hh_dispatch_pop_fragment, container, false)
        view.requireViewById<TextView>(R.id.hh_dispatch_pop_title).text = popInfo?.title
        view.requireViewById<TextView>(R.id.hh_dispatch_pop_content).text = popInfo?.content
        view.requireViewById<TextView>(R.id.hh_dispatch_pop_button).apply {
            // Both an empty and a null button text fall back to the default string.
            text = popInfo?.buttonText?.takeIf { it.isNotEmpty() } ?: mContext.getString(R.string.hh_dispatch_know)
            setOnClickListener { dismiss() }
        }
        return view
    }

    companion object {
        private const val KEY_POP_INFO = "pop_info"
    }
}
