/*
 * Factory abstraction that supplies a loading dialog; callers must handle a null result.
 */
package com.didi.sdk.business.api.upgrade

import android.app.Dialog

interface ILoadingDialogFactory {

    /**
     * 创建LoadingDialog
     * @return 可能为null
     */
    fun create(): Dialog?

}
