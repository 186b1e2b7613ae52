/*
 * Picks the dialog by dimEnable: true uses KfLoadingDialog's default constructor, and false passes
 * the KfDialogWithoutDim style resource.
 */
package com.didi.sdk.tools.widgets.loading

import android.content.Context
import com.didi.sdk.tools.widgets.R

class DefaultKfLoadingDialogFactory : KfLoadingDialogFactory {

    override fun create(context: Context, dimEnable: Boolean): KfLoadingDialog {
        return if (dimEnable) KfLoadingDialog(context) else KfLoadingDialog(context,R.style.KfDialogWithoutDim)
    }

}
