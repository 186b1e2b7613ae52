/*
 * Relays audio-recorder, uploader and business events to listeners that register here, and also
 * passes most events on to the shared record controller and reporter. doInit subscribes this
 * object to the passport, online-state, order-serving and TTS managers that the constructor
 * lambdas return, and deInit undoes that. Each incoming callback is logged, usually passed to
 * AudioRecordComponents' recordController() and/or recordReporter() first, and then sent to a copy
 * of one of nine listener sets. Each set is a view over a ConcurrentHashMap, so listeners can
 * register and unregister on any thread while a dispatch copies the set.
 */
package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.audiorecorder.helper.AudioUploader
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder
import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService.TtsListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener.SimpleRecord
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * 音频录制相关监听的分发管理类
 *
 * 【职责描述】音频录制相关监听的分发管理类
 *
 */
internal class AudioRecordListenerDispatcher(
        //passport
        private val _acquirePassportManager: () -> BizPassportManager?,
        //online
        private val _acquireOnlineStateManager :  () -> BizOnlineStateManager?,
        //order
        private val _acquireOrderServingManager: () -> BizOrderServingManager?,
        //tts
        private val _acquireTtsService: () -> TtsService?
) : AudioUploader.UploadListener, AudioRecorder.RecordListener,
        AudioRecorder.OnErrorListener, AudioRecorder.DurationChangedListener,
        OnlineStateChangedListener, LoginStateChangedListener, OrderOrStateChangedListener,
        TravelServingStateChangedListener, TtsListener {

    // ==================================================== init =========================================================
    fun doInit() {
        // Each supplier is called at this moment, so a manager that returns null now is skipped
        // silently and this object never receives its events unless doInit runs again. Whether a
        // repeated doInit subscribes twice depends on each manager's add method.
        _acquirePassportManager.invoke()?.addLoginStateChangedListener(this)
        _acquireOnlineStateManager.invoke()?.addOnlineStateChangedListener(this)
        // The order-serving supplier is called twice because this object subscribes under two
        // interfaces. onTravelBegin/onTravelEnd come through the first subscription and
        // onOrderOrStateChanged through the second.
        _acquireOrderServingManager.invoke()?.addTravelServingStateChangedListener(this)
        _acquireOrderServingManager.invoke()?.addOrderOrStateChangedListener(this)
        _acquireTtsService.invoke()?.addTtsListener(this)
    }

    /**
     * Removal goes to whatever the suppliers return now, so if a supplier returns a different
     * manager than it did at doInit, the old subscription remains. The nine listener sets below
     * are not cleared here.
     */
    fun deInit() {
        _acquirePassportManager.invoke()?.removeLoginStateChangedListener(this)
        _acquireOnlineStateManager.invoke()?.removeOnlineStateChangedListener(this)
        _acquireOrderServingManager.invoke()?.removeTravelServingStateChangedListener(this)
        _acquireOrderServingManager.invoke()?.removeOrderOrStateChangedListener(this)
        _acquireTtsService.invoke()?.removeTtsListener(this)
    }

    // ==================================================== 音频录制状态监听 ===============================================
    // 录音状态监听器集合
    private val _recordStateListeners: MutableSet<AudioRecordStateListener> by lazy {
        // The map-backed set holds each listener once, so a second register call gives no second
        // callback and one unregister call removes it. Iteration order is not defined, so
        // listeners must not rely on being called in any order. Because of lazy, the set is only
        // created on its first register or dispatch.
        Collections.newSetFromMap(ConcurrentHashMap<AudioRecordStateListener, Boolean>())
    }

    /**
     *
     * 注册音频录制状态监听
     *
     */
    fun registerRecordStateListener(listener: AudioRecordStateListener) {
        // Registering does not replay the current state. A listener added mid-recording learns
        // nothing until the next onStart/onPause/onStop/onResume.
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 注册录音状态监听：$listener")
        _recordStateListeners.add(listener)
    }

    /**
     *
     * 反注册音频录制状态监听
     *
     */
    fun unregisterRecordStateListener(listener: AudioRecordStateListener) {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 反注册录音状态监听：$listener")
        _recordStateListeners.remove(listener)
    }

    override fun onStart() {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已开始录音")
        // The controller is updated before any listener runs, so a listener that reads the
        // controller inside its callback sees the call already made.
        AudioRecordComponents.recordController().onRecordStarted()
        // The snapshot lets a listener unregister itself or others during its callback without
        // disturbing this loop. Listeners added during the loop miss this event. If a listener
        // throws, the remaining ones are not called and the exception reaches the recorder.
        val listeners = ArrayList(_recordStateListeners)
        listeners.forEach {
            it.onAudioRecordStart()
        }
    }

    override fun onResume() {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已继续开始录音")
        // The controller gets the same onRecordStarted for resume as for start. Only the listeners
        // can tell the two apart.
        AudioRecordComponents.recordController().onRecordStarted()
        val listeners = ArrayList(_recordStateListeners)
        listeners.forEach {
            it.onAudioRecordResume()
        }
    }

    override fun onPause() {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已暂停录音")
        // Pause and stop both reach the controller as onRecordStopped. The difference is kept only
        // in the listener callbacks.
        AudioRecordComponents.recordController().onRecordStopped()
        val listeners = ArrayList(_recordStateListeners)
        listeners.forEach {
            it.onAudioRecordPause()
        }
    }

    override fun onStop() {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 分发录音状态变化事件：已停止录音")
        AudioRecordComponents.recordController().onRecordStopped()
        val listeners = ArrayList(_recordStateListeners)
        listeners.forEach {
            it.onAudioRecordStop()
        }
    }

    // ==================================================== 音频录制启动报错事件监听 =========================================
    // 录音启动报错监听集合
    private val _recordErrorListeners: MutableSet<AudioRecordErrorListener> by lazy {
        // This set is fed only by onError and is separate from the state listeners. A state
        // listener gets no onAudioRecordStop when recording fails to start.
        Collections.newSetFromMap(ConcurrentHashMap<AudioRecordErrorListener, Boolean>())
    }

    /**
     *
     * 注册音频录制启动报错监听
     *
     */
    fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 注册录音启动报错监听：$listener")
        _recordErrorListeners.add(listener)
    }

    /**
     *
     * 反注册音频录制启动报错监听
     *
     */
    fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 反注册录音启动报错监听：$listener")
        _recordErrorListeners.remove(listener)
    }

    override fun onError(errCode: Int) {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 分发录音启动报错事件：$errCode")
        // A start error also marks recording stopped in the controller, the same call that onPause
        // and onStop make.
        AudioRecordComponents.recordController().onRecordStopped()
        val listeners = ArrayList(_recordErrorListeners)
        listeners.forEach {
            it.onAudioRecordError(errCode)
        }
    }

    // ==================================================== 音频录制时长监听 =========================================
    // 录音状态录制时长监听集合
    private val _recordDurationListeners: MutableSet<AudioRecordDurationListener> by lazy {
        // These listeners are fed only by onTimeTick.
        Collections.newSetFromMap(ConcurrentHashMap<AudioRecordDurationListener, Boolean>())
    }

    /**
     *
     * 注册音频录制时长监听
     *
     */
    fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 注册录音时长监听：$listener")
        _recordDurationListeners.add(listener)
    }

    /**
     *
     * 反注册音频录制时长监听
     *
     */
    fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 反注册录音时长监听：$listener")
        _recordDurationListeners.remove(listener)
    }

    /**
     * Unlike the other recorder events, a tick is neither logged nor passed to the controller. The
     * duration value goes to each listener unchanged.
     */
    override fun onTimeTick(duration: Int) {
        val listeners = ArrayList(_recordDurationListeners)
        listeners.forEach {
            it.onAudioRecordDurationChanged(duration)
        }
    }

    // ==================================================== 麦克风权限变化监听器============================================
    // 麦克风权限是否被授予的监听集合
    private val _micPermissionChangedListeners: MutableSet<MicPermissionCheckCallback> by lazy {
        // Nothing in the recorder interfaces fills this set. It is served only by the two notify
        // methods below, which outside code must call when the permission result is known.
        Collections.newSetFromMap(ConcurrentHashMap<MicPermissionCheckCallback, Boolean>())
    }

    /**
     *
     * 注册麦克风权限授予状态变化的监听
     *
     */
    fun registerMicPermissionGrantListener(listener: MicPermissionCheckCallback) {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 注册麦克风授权状态变化监听：${listener}")
        _micPermissionChangedListeners.add(listener)
    }

    /**
     *
     * 反注册麦克风权限授予状态变化的监听
     *
     */
    fun unregisterMicPermissionGrantListener(listener: MicPermissionCheckCallback) {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 反注册麦克风授权状态变化监听：${listener}")
        _micPermissionChangedListeners.remove(listener)
    }

    /**
     *
     * 通知：麦克风已被授予权限时触发
     *
     */
    fun notifyMicPermissionGranted(){
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 分发麦克风权限已授予事件")
        // Granting permission calls the same controller method as going online in
        // onOnlineStateChanged. Both feed the same record-condition switch, and the controller
        // decides how they combine.
        AudioRecordComponents.recordController().onRecordConditionEnabled()
        AudioRecordComponents.recordReporter().reportMicPermission(true)
        val listeners = ArrayList(_micPermissionChangedListeners)
        listeners.forEach {
            it.onGranted()
        }
    }

    /**
     *
     * 通知：麦克风权限已被禁止时触发
     *
     */
    fun notifyMicPermissionDenied(){
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 分发麦克风权限已禁止事件")
        // Denial uses the same disable call as going offline. For example, permission denied while
        // online still sends onRecordConditionDisabled. The report goes out before any listener
        // runs.
        AudioRecordComponents.recordController().onRecordConditionDisabled()
        AudioRecordComponents.recordReporter().reportMicPermission(false)
        val listeners = ArrayList(_micPermissionChangedListeners)
        listeners.forEach {
            it.onDenied()
        }
    }

    // ==================================================== 录音上传监听 =========================================================
    // 录音上传结果监听器集合
    private val _audioUploadListeners: MutableSet<AudioRecordUploadListener> by lazy {
        // This set is fed by the AudioUploader.UploadListener callbacks onSuccess and onFail.
        Collections.newSetFromMap(ConcurrentHashMap<AudioRecordUploadListener, Boolean>())
    }

    /**
     *
     * 注册录音上传监听
     *
     */
    fun registerAudioUploadListener(listener: AudioRecordUploadListener) {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 注册录音上传结果监听：$listener")
        _audioUploadListeners.add(listener)
    }

    /**
     *
     * 反注册录音上传监听
     *
     */
    fun unregisterAudioUploadListener(listener: AudioRecordUploadListener) {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 反注册录音上传结果监听：$listener")
        _audioUploadListeners.remove(listener)
    }

    /**
     * The reporter gets the full RecordResult, while listeners only see the reduced SimpleRecord.
     */
    override fun onSuccess(recordResult: RecordResult) {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 录音上传成功：$recordResult")
        AudioRecordComponents.recordReporter().reportUploadSuccess(recordResult)
        val listeners = ArrayList(_audioUploadListeners)
        listeners.forEach {
            // convert2Simple runs inside the loop, so each listener gets its own SimpleRecord
            // built from the same RecordResult.
            it.onUploadSuccess(recordResult.convert2Simple())
        }
    }

    override fun onFail(recordResult: RecordResult, errNo: Int, throwable: Throwable?) {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 录音上传失败：errNo = $errNo, $recordResult")
        // errNo and the nullable throwable pass unchanged to the reporter and to every listener.
        AudioRecordComponents.recordReporter().reportUploadFail(recordResult, errNo, throwable)
        val listeners = ArrayList(_audioUploadListeners)
        listeners.forEach {
            it.onUploadFail(recordResult.convert2Simple(), errNo, throwable)
        }
    }

    /**
     *
     * 将[RecordResult]对象，转换为简单的录音文件对象[SimpleRecord]
     *
     */
    private fun RecordResult.convert2Simple(): SimpleRecord {
        // Arguments are positional in this order: id, path, start, end, order ids, duration, size.
        // If neighbouring SimpleRecord constructor parameters share a type, changing their order
        // would still compile but would swap values.
        return SimpleRecord(
                getRecordId(),
                getFilePath(),
                getStartTime(),
                getEndTime(),
                getOrderIds(),
                getDuration(),
                getFileSize()
        )
    }

    // ==================================================== 登录状态监听 =========================================================
    // 登录状态监听器集合
    private val _loginStateListeners: MutableSet<LoginStateChangedListener> by lazy {
        // These are listeners registered with this dispatcher, distinct from the passport manager
        // this object itself subscribes to in doInit. They receive the login value exactly as it
        // arrives.
        Collections.newSetFromMap(ConcurrentHashMap<LoginStateChangedListener, Boolean>())
    }

    /**
     *
     * 注册登录状态变化监听
     *
     */
    fun registerLoginStateChangedListener(listener: LoginStateChangedListener) {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 注册登录状态变化监听：$listener")
        _loginStateListeners.add(listener)
    }

    /**
     *
     * 反注册登录状态变化监听
     *
     */
    fun unregisterLoginStateChangedListener(listener: LoginStateChangedListener) {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 反注册登录状态变化监听：$listener")
        _loginStateListeners.remove(listener)
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> ${if (isLogin) "已登录" else "已登出"}")
        // true maps to onLogin and false to onLogout. The reporter is told in both cases, after
        // the controller and before the listeners.
        if (isLogin) {
            AudioRecordComponents.recordController().onLogin()
        } else {
            AudioRecordComponents.recordController().onLogout()
        }
        AudioRecordComponents.recordReporter().reportLoginState(isLogin)
        val listeners = ArrayList(_loginStateListeners)
        listeners.forEach {
            it.onLoginStateChanged(isLogin)
        }
    }

    // ==================================================== 出/收车状态变化监听 =========================================================
    // 出/收车状态监听集合
    private val _onlineStateListeners: MutableSet<OnlineStateChangedListener> by lazy {
        // Filled by registerOnlineStateChangedListener and fed only by onOnlineStateChanged, which
        // arrives from the online-state manager.
        Collections.newSetFromMap(ConcurrentHashMap<OnlineStateChangedListener, Boolean>())
    }

    /**
     *
     * 注册出/收车状态监听
     *
     */
    fun registerOnlineStateChangedListener(listener: OnlineStateChangedListener) {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 注册出收车状态变化监听：$listener")
        _onlineStateListeners.add(listener)
    }

    /**
     *
     * 反注册出/收车状态监听
     *
     */
    fun unregisterOnlineStateChangedListener(listener: OnlineStateChangedListener) {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 反注册出收车状态变化监听：$listener")
        _onlineStateListeners.remove(listener)
    }

    override fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean) {
        // triggeredBySetOnline only changes the log wording (manual or passive). It does not
        // change the controller call, but it is passed on to the reporter and the listeners.
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> ${(if (triggeredBySetOnline) "手动" else "被动")}${if (isOnline) "出车" else "收车"}成功")
        // Online enables and offline disables the record condition, the same two controller calls
        // the microphone notify methods use.
        if (isOnline) {
            AudioRecordComponents.recordController().onRecordConditionEnabled()
        } else {
            AudioRecordComponents.recordController().onRecordConditionDisabled()
        }
        AudioRecordComponents.recordReporter().reportOnlineState(isOnline, triggeredBySetOnline)
        val listeners = ArrayList(_onlineStateListeners)
        listeners.forEach {
            it.onOnlineStateChanged(isOnline, triggeredBySetOnline)
        }
    }

    // ==================================================== 订单状态变化监听 =========================================================
    // 订单状态监听集合
    private val _servingStateListeners: MutableSet<TravelServingStateChangedListener> by lazy {
        // Despite sharing the order-serving manager, this set is kept separate from the
        // order-or-state set. Each listener type receives only its own callbacks.
        Collections.newSetFromMap(ConcurrentHashMap<TravelServingStateChangedListener, Boolean>())
    }

    /**
     *
     * 注册订单状态变化监听
     *
     */
    fun registerTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 注册订单状态变化监听：$listener")
        _servingStateListeners.add(listener)
    }

    /**
     *
     * 反注册订单状态变化监听
     *
     */
    fun unregisterTravelServingStateChangedListener(listener: TravelServingStateChangedListener) {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 反注册订单状态变化监听：$listener")
        _servingStateListeners.remove(listener)
    }

    override fun onTravelBegin() {    //行程开始
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 行程开始服务")
        // The controller learns the trip began before any listener is told. onTravelEnd below
        // follows the same order.
        AudioRecordComponents.recordController().onTravelBegin()
        val listeners = ArrayList(_servingStateListeners)
        listeners.forEach {
            it.onTravelBegin()
        }
    }

    override fun onTravelEnd() {    //行程结束
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 行程停止服务")
        AudioRecordComponents.recordController().onTravelEnd()
        val listeners = ArrayList(_servingStateListeners)
        listeners.forEach {
            it.onTravelEnd()
        }
    }

    // ==================================================== 行程状态/订单变化监听 =========================================================
    // 行程状态/订单变化监听器集合
    private val _orderOrStateListeners: MutableSet<OrderOrStateChangedListener> by lazy {
        // Filled by registerOrderOrStateChangeListener and fed only by onOrderOrStateChanged, the
        // second subscription to the order-serving manager made in doInit.
        Collections.newSetFromMap(ConcurrentHashMap<OrderOrStateChangedListener, Boolean>())
    }

    /**
     *
     * 注册行程状态或订单变化监听
     *
     */
    fun registerOrderOrStateChangeListener(listener: OrderOrStateChangedListener) {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 注册订单或其状态变化监听：$listener")
        _orderOrStateListeners.add(listener)
    }

    /**
     *
     * 反注册行程状态或订单变化监听
     *
     */
    fun unregisterOrderOrStateChangeListener(listener: OrderOrStateChangedListener) {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 反注册订单或其状态变化监听：$listener")
        _orderOrStateListeners.remove(listener)
    }

    /**
     * Order changes reach neither the controller nor the reporter. They are only logged and sent
     * to listeners, and the same BizOrder instance goes to every listener.
     */
    override fun onOrderOrStateChanged(order: BizOrder) {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 订单或其状态已变化：${order.getOrderInfo()}")
        val listeners = ArrayList(_orderOrStateListeners)
        listeners.forEach {
            it.onOrderOrStateChanged(order)
        }
    }

    // ==================================================== TTS播报 =========================================================
    // tts 播报监听集合
    private val _ttsListeners: MutableSet<TtsListener> by lazy {
        // Filled by registerTtsListener and fed by onTtsStart and onTtsStop, which arrive from the
        // TTS service this object subscribes to in doInit.
        Collections.newSetFromMap(ConcurrentHashMap<TtsListener, Boolean>())
    }

    /**
     *
     * 注册TTS播报监听器
     *
     */
    fun registerTtsListener(listener: TtsListener) {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 注册TTS播报监听：$listener")
        _ttsListeners.add(listener)
    }

    /**
     *
     * 反注册TTS播报监听器
     *
     */
    fun unregisterTtsListener(listener: TtsListener) {
        AudioRecordComponents.logger().info("AudioRecordListenerDispatcher -> 反注册TTS播报监听：$listener")
        _ttsListeners.remove(listener)
    }

    /**
     * TTS events pass straight through with no log, controller or reporter step. ttsData may be
     * null, and the same array reference goes to every listener, so a listener that changes its
     * bytes alters what later listeners receive. len is forwarded unchecked.
     */
    override fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int) {
        val listeners = ArrayList(_ttsListeners)
        listeners.forEach {
            it.onTtsStart(taskId, ttsData, len)
        }
    }

    /**
     * Stop carries only the taskId, so a listener that needs the audio data has to keep its own
     * state from onTtsStart, keyed by taskId.
     */
    override fun onTtsStop(taskId: Int) {
        val listeners = ArrayList(_ttsListeners)
        listeners.forEach {
            it.onTtsStop(taskId)
        }
    }

}
