package com.didi.sdk.tools.widgets.loading

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import com.didi.sdk.tools.widgets.R

/**
 * A loading dialog: a spinning progress indicator. Its default theme dims the window behind it.
 */
open class KfLoadingDialog @JvmOverloads constructor(context: Context, themeResId: Int = R.style.KfDialog) :
    Dialog(context, themeResId) {

    init {
        setContentView(ProgressBar(context))
    }
}
