/*
 * Sets up the face verification service and reports its outcomes to the backend. init registers a
 * config whose callback object forwards each driver face result and each car face result to its
 * own endpoint. init has to run before any report can reach this callback. Both requests read the
 * host and the city id when they are sent. A failed car face report switches the online state to
 * offline, while a failed driver face report is only logged.
 */
package com.peltelin.driver.app.third.face

import android.app.Application
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.FaceVerifyConfig
import com.didi.sdk.business.api.FaceVerifyService
import com.didi.sdk.business.api.FaceVerifyServiceProvider
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateService
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetService

/**
 * Desc: 人脸识别
 */
object FaceInitHelper {
    private const val TAG = "FaceInitHelper"

    /**
     * 初始化人脸识别
     */
    @JvmStatic
    fun init(app: Application) {
        // The callback object keeps no state, so every report it receives is handled the same way,
        // whatever init call created it.
        FaceVerifyService.getInstance()
            .init(
                FaceVerifyConfig.Builder()
                    .setApplication(app)
                    .setBizCode(3) //设置biz code
                    .setServerUrl("https://security.example")
                    .setCallback(FaceVerifyCallbackImpl())
                    .build()
            )


    }

    /**
     * 人脸校验结果上报回调
     */
    private class FaceVerifyCallbackImpl : FaceVerifyConfig.Callback {
        /**
         * Hands on both the session id passed by the service and the session id carried inside the
         * result, each under its own parameter name.
         */
        override fun reportFaceVerifyResult(bizCode: Int, sessionId: String?, result: FaceVerifyServiceProvider.UserFaceVerifyResult) {
            dNotifyFaceServiceStatus(bizCode,sessionId,result.sessionId,result.uniCode,
                result.resultCode,result.subCode,result.message,object : NetRequestCallback<BaseNetResponse>{
                    override fun onReceiveResponse(id: String?, result: BaseNetResponse?) {
                        BusinessLogger.getInstance().info(TAG, "Succeed in reportVerifyResult. $result")
                    }

                    // Here a failure is only logged and nothing is retried; the online state stays
                    // as it was, unlike the car face path below.
                    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                        BusinessLogger.getInstance().error(TAG, "Failed to reportVerifyResult")
                    }

                })
        }

        override fun reportFaceVerifyServerError(bizCode: Int, code: Int, sessionId: String) {
        }

        /**
         * resultUniCode is sent as face_ret_code and greatId as great_id, together with the biz
         * code and the current city id.
         */
        override fun reportCarFaceResult(bizCode: Int, resultUniCode: Int?, greatId: String?) {
            dNotifyCarFaceServiceStatus(bizCode,resultUniCode,greatId,object : NetRequestCallback<BaseNetResponse>{
                override fun onReceiveResponse(id: String?, result: BaseNetResponse?) {
                    // The log text is the same as in the driver face callback, so the message
                    // alone does not show which of the two reports succeeded.
                    BusinessLogger.getInstance().info(TAG, "Succeed in reportVerifyResult. $result")
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    BusinessLogger.getInstance().error(TAG, "Failed to reportVerifyResult")
                    // Only a failed car face report changes the online state, and it always goes
                    // to offline; a successful report leaves the state untouched.
                    OnlineStateService.getInstance().changeState(
                        OnlineStateBusinessServiceProvider.StateParams.offline()
                    )
                }

            })
        }

        /**
         * 司机活体人脸对接
         *
         * @param bizCode 业务码
         */
        private fun dNotifyFaceServiceStatus(bizCode:Int,sessionId: String?,resultSessionId: String?,faceRetCode:Int?,
                                             resultCode:Int?,subCode:Int?,msg:String?,callback: NetRequestCallback<BaseNetResponse>){
            // The host comes from RequestEnvService when the request is sent, so a change of
            // environment applies to the next report without calling init again.
            NetService.getInstance().request(
                NetRequest.Builder()
                    .setHost(RequestEnvService.getInstance().getHost())
                    .setPath("dNotifyFaceServiceStatus/index")
                    .addParam("biz_code",bizCode)
                    .addParam("session_id",sessionId)
                    .addParam("face_ret_session_id",resultSessionId)
                    .addParam("face_ret_code",faceRetCode)
                    .addParam("face_ret_result_code",resultCode)
                    .addParam("face_ret_result_sub_code",subCode)
                    .addParam("face_ret_result_msg",msg)
                    .addParam("city_id",LocationService.getInstance().getCityId())
                    .build()
                ,callback)
        }

        /**
         * 车检对接
         *
         * @param bizCode 业务码
         * @param resultCode unicode结果码
         * @param greatId unicode返回的业务标
         */
        private fun dNotifyCarFaceServiceStatus(bizCode:Int,resultCode:Int?,greatId:String?,callback: NetRequestCallback<BaseNetResponse>){
            // Goes to a different path than the driver face report and sends no session ids or
            // result message, only the biz code, the result code, great_id and the city id.
            NetService.getInstance().request(
                NetRequest.Builder()
                    .setHost(RequestEnvService.getInstance().getHost())
                    .setPath("dNotifyCarFaceServiceStatus/index")
                    .addParam("biz_code",bizCode)
                    .addParam("face_ret_code",resultCode)
                    .addParam("great_id",greatId)
                    .addParam("city_id",LocationService.getInstance().getCityId())
                    .build()
                ,callback)
        }

    }

}
