/*
 * Caches a register-push switch: stored boolean read once at first use, and a listener on the
 * remote toggle writes allow or deny back into the same storage.
 */
package com.didi.sdk.business.core.msg.msghandle

import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.api.ToggleService
import com.didi.sdk.business.api.ToggleServiceProvider

object RegisterPushControlApollo {
    // 本地存储开关值的 key
    private const val REGISTER_PUSH_PARAM = "REGISTER_PUSH_PARAM"
    private val registerPushStorage = KVStorageService.getInstance().getStorage("register_push_switch")
    /**
     * Initialized before the init block registers the listener, with false as default, so toggle
     * writes here only show on the next initialization.
     */
    private val registerPushParam : Boolean = registerPushStorage.getBoolean(REGISTER_PUSH_PARAM,false)

    /**
     * 获取 Apollo 的注册推送的开关
     */
    fun getRegisterPushParamControl():Boolean {
        return registerPushParam
    }

    /**
     * 接入 Apollo
     */
    init {
       ToggleService.getInstance().addToggleChangedListener("hhdriver_register_push_switch", ToggleServiceProvider.OnToggleChangedListener { toggle ->
           if (toggle != null && toggle.allow()) {
               registerPushStorage.putBoolean(REGISTER_PUSH_PARAM,true)
           } else {
               registerPushStorage.putBoolean(REGISTER_PUSH_PARAM,false)
           }
       })
    }
}
