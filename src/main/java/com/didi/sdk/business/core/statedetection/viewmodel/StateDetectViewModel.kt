/*
 * Runs one state-detection cycle and publishes its results through three LiveData streams.
 * startDetect registers this model for pushes, arms a 20-second timeout and sends the request; the
 * detection result arrives later through handlePush, which parses the push JSON into
 * StateDetectBean and cancels the timeout. requestCyborgOrderAndHotMapRecommend fetches two extra
 * results in parallel into the common data, and it sets Success only when detection data already
 * exists. mTimeoutRunnable is shared by startDetect, the failure callbacks, handlePush and
 * onCleared, and each of them cancels it by removing that same instance.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.core.statedetection.data.CommonDataBean
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectPushBean
import com.didi.sdk.business.core.statedetection.data.StatusResult
import com.didi.sdk.business.core.statedetection.net.StateDetectRequest
import com.didi.sdk.business.core.statedetection.push.StateDetectPushListener
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ThreadUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class StateDetectViewModel : ViewModel() {
    companion object {
        /**
         * Delay in milliseconds before a detection with no push or failure is reported as Timeout.
         */
        private const val TIME_OUT = 20000L
        private const val TAG = "StateDetectViewModel"
    }

    // MutableLiveData for internal use
    private val _stateDetectData = MutableLiveData<StateDetectBean>()

    private val _stateDetectCommonData = MutableLiveData<CommonDataBean>()
    private val _stateDetectStatus = MutableLiveData<StatusResult>()


    // Public LiveData for observing UI changes
    val stateDetectData: LiveData<StateDetectBean> = _stateDetectData
    val stateDetectCommonData: LiveData<CommonDataBean> = _stateDetectCommonData
    val stateDetectStatus: LiveData<StatusResult> = _stateDetectStatus

    /**
     * Must stay one field: removeCallbacks only cancels the exact instance that was posted, so a
     * fresh lambda at each call site would never cancel anything.
     */
    private val mTimeoutRunnable = Runnable {
        BusinessLogger.getInstance().info(TAG, "mTimeoutRunnable")
        _stateDetectStatus.value = StatusResult.Timeout
    }

    /**
     * Start state detection and send request
     */
    fun startDetect() {
        BusinessLogger.getInstance().info(TAG, "startDetect")
        // the result comes back pushed, to this view model
        StateDetectPushListener.listen(this)
        // Arms the Timeout status before the request goes out; handlePush cancels it when a push
        // arrives, a failed request when it fails, otherwise it fires after 20000 ms.
        ThreadUtils.postDelayed(mTimeoutRunnable, TIME_OUT)
        // Both callbacks write status with setValue, which LiveData accepts only on the main
        // thread.
        StateDetectRequest().requestStateDetect(object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                // A successful response only acknowledges the request; the detection data itself
                // arrives later through handlePush, so only errors set a status here, and they end
                // the pending timeout.
                if (response == null || response.errno != 0) {
                    ThreadUtils.removeCallbacks(mTimeoutRunnable)
                    _stateDetectStatus.value = StatusResult.Fail
                }
            }

            // A transport error is treated the same as a non-zero errno: the timeout is dropped
            // and the status becomes Fail.
            override fun onReceiveError(id: String?, baseNetResponse: BaseNetResponse?) {
                ThreadUtils.removeCallbacks(mTimeoutRunnable)
                _stateDetectStatus.value = StatusResult.Fail
            }
        })
    }

    /**
     * Cancels a still-pending timeout so it cannot write Timeout into a model that has been
     * cleared.
     */
    override fun onCleared() {
        ThreadUtils.removeCallbacks(mTimeoutRunnable)
        super.onCleared()
    }

    /**
     * Sets the status to loading
     */
    fun startLoading() {
        // Called by the screen, not by startDetect, so the status stays unset until this is
        // called.
        _stateDetectStatus.value = StatusResult.Loading
    }

    /**
     * Sets the status to success
     */
    fun successStatus() {
        // Sets Success unconditionally, unlike requestCyborgOrderAndHotMapRecommend, which first
        // checks that detection data exists.
        _stateDetectStatus.value = StatusResult.Success
    }

    /**
     * Handle push result
     */
    fun handlePush(msg: String) {
        try {
            BusinessLogger.getInstance().info(TAG, "handlePush msg: ${msg}")
            // Malformed JSON throws here and is caught below, which leaves the data and the
            // pending timeout untouched, so Timeout can still fire.
            val pushBean = Gson().fromJson(msg, StateDetectPushBean::class.java)
            // Fields are passed by position into a copy of a default bean, so their order must
            // follow StateDetectBean's constructor. The strong and weak lists arrive as JSON
            // strings inside the push and are parsed a second time with TypeToken to keep their
            // element types.
            _stateDetectData.value =
                StateDetectBean()
                    .copy(
                        pushBean.status,
                        pushBean.title,
                        pushBean.type,
                        Gson().fromJson<List<StateDetectBean.StrongInfo>>(
                            pushBean.strongInfoJson,
                            object : TypeToken<List<StateDetectBean.StrongInfo>?>() {}.getType()
                        ),
                        pushBean.duration,
                        pushBean.message,
                        Gson().fromJson<List<StateDetectBean.WeakInfo>>(
                            pushBean.weakInfoJson,
                            object : TypeToken<List<StateDetectBean.WeakInfo>?>() {}.getType()
                        ),
                        pushBean.count
                    )
            BusinessLogger.getInstance().info(
                TAG,
                "handlePush _stateDetectData.value:" + _stateDetectData.value
            )
            // The timeout is cancelled only after parsed data has been stored, so a push that
            // fails to parse leaves the 20-second timeout running.
            if (_stateDetectData.value != null) {
                ThreadUtils.removeCallbacks(mTimeoutRunnable)
                BusinessLogger.getInstance().info(TAG, "handlePush removeTimeoutRunnable")
            }
        } catch (e: Exception) {
            BusinessLogger.getInstance().info(TAG, "parse error")
            e.printStackTrace()
        }
    }

    /**
     * Requests the cyborg orders and the hot map recommendations
     */
    fun requestCyborgOrderAndHotMapRecommend(needRequest: Boolean) {
        BusinessLogger.getInstance()
            .info(TAG, "requestCyborgOrderAndHotMapRecommend needRequest:" + needRequest)
        if (needRequest) {
            // viewModelScope cancels both requests if the model is cleared before they finish.
            viewModelScope.launch {
                // supervisorScope keeps a failure in one async from cancelling the other, and each
                // await is wrapped so that a failed call becomes null instead of ending the block.
                supervisorScope {
                    val cyBorgOrderJob = async {
                        StateDetectRequest().cyBorgOrder()
                    }
                    val hotMapRecommendJob = async {
                        StateDetectRequest().hotMapRecommend()
                    }
                    val cyBorgOrderResult = try {
                        cyBorgOrderJob.await()
                    } catch (e: Exception) {
                        BusinessLogger.getInstance().error(TAG, "cyBorgOrder:" + e.toString())
                        null
                    }
                    val hotMapRecommendResult = try {
                        hotMapRecommendJob.await()
                    } catch (e: Exception) {
                        BusinessLogger.getInstance().error(TAG, "hotMapRecommend:" + e.toString())
                        null
                    }
                    // Published even when one or both calls failed; for example, if
                    // hotMapRecommend throws, the bean holds the cyborg data and a null second
                    // field.
                    _stateDetectCommonData.value = CommonDataBean()
                        .copy(cyBorgOrderResult?.data, hotMapRecommendResult?.data)
                    BusinessLogger.getInstance().info(
                        TAG,
                        "handlePush _stateDetectCommonData.value:" + _stateDetectCommonData.value
                    )

                    // Success requires detection data from handlePush; without it the status stays
                    // where it was, such as Loading, and the timeout can still move it to Timeout.
                    if (_stateDetectData.value != null) {
                        _stateDetectStatus.value = StatusResult.Success
                    }
                }
            }

        } else {
            // With no extra requests needed, the same rule decides Success right away.
            if (_stateDetectData.value != null) {
                _stateDetectStatus.value = StatusResult.Success
            }
        }

    }

    /**
     * Updates the driver features
     * @param updateFeature update characteristic list
     * @param callback callback function
     */
    fun requestUpdateDriverFeature(
        updateFeature: List<StateDetectBean.WeakInfo.DriverFeature>?,
        callback: NetRequestCallback<BaseNetResponse>
    ) {
        // The result goes only to the caller's callback; none of this model's LiveData changes.
        viewModelScope.launch {
            StateDetectRequest().updateDriverFeature(updateFeature, callback)
        }
    }
}
