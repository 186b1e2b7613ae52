/*
 * Exposes recording, listener registration and microphone permission checks to the host app, and
 * forwards each call to a recorder controller, a listener dispatcher or a permission checker.
 * Every business dependency is reached through small delegates whose lambdas read
 * `curServiceConfig` at call time, so one `init` call redirects all of them at once. The
 * dispatcher, checker and recorder are created lazily on first use. `init` must run before
 * starting a recording or any permission call does anything; pause, stop, slice, upload and
 * listener calls go through without that check.
 */
package com.didi.sdk.foundation.core.audiorecorder

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordDurationListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.SceneType
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizAudioUploaderDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizTtsServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderController
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 录音服务提供给宿主的 API Impl
 */
@ServiceProvider(AudioRecordServiceProvider::class)
internal class AudioRecordServiceProviderImpl() : AudioRecordServiceProvider {

    /**
     * Stays null until the first `init`. Every delegate lambda below reads it on each call, so
     * before `init` they all yield null.
     */
    private var curServiceConfig: AudioRecordServiceConfig? = null

    // 监听回调分发器
    private val listenerDispatcher by lazy {
        // The acquire lambdas read the config each time they run, not once at construction, so
        // they follow later `init` calls.
        AudioRecordListenerDispatcher(
            _acquirePassportManager = { curServiceConfig?.bizManagers?.passportManager },
            _acquireOnlineStateManager = { curServiceConfig?.bizManagers?.onlineStateManager },
            _acquireOrderServingManager = { curServiceConfig?.bizManagers?.orderServingManager },
            _acquireTtsService = { curServiceConfig?.bizManagers?.ttsService }
        )
    }

    // 事件上报
    private val eventTracker = BizEventTrackerDelegate {
        // Like the other delegate lambdas below, this resolves the host-supplied object on every
        // lookup through `curServiceConfig`.
        curServiceConfig?.bizManagers?.eventTracker
    }

    // 日志上报
    private val logger = BizLoggerDelegate {
        curServiceConfig?.bizManagers?.logger
    }

    // 账户
    private val passportManager = BizPassportManagerDelegate {
        curServiceConfig?.bizManagers?.passportManager
    }

    // 在线状态
    private val onlineStateManager = BizOnlineStateManagerDelegate {
        curServiceConfig?.bizManagers?.onlineStateManager
    }

    // 订单状态
    private val orderServingManager = BizOrderServingManagerDelegate {
        curServiceConfig?.bizManagers?.orderServingManager
    }

    // UI View 服务
    private val bizViewService = BizViewServiceDelegate {
        curServiceConfig?.bizManagers?.bizViewService
    }

    // Tts
    private val ttsService = BizTtsServiceDelegate {
        curServiceConfig?.bizManagers?.ttsService
    }

    // 音频上传
    private val audioUploader = BizAudioUploaderDelegate {
        curServiceConfig?.bizManagers?.audioUploader
    }

    // 麦克风权限检查
    private val permissionChecker by lazy {
        // `curPageProvide` is read per check, so the page comes from whichever config is current
        // at that moment.
        MicPermissionChecker(
            curPageProvide = { curServiceConfig?.curPage },
            passportManager = passportManager,
            onlineStateManager = onlineStateManager,
            orderServingManager = orderServingManager,
            bizViewService = bizViewService
        )
    }

    // 录音器
    private val recorder by lazy {
        // Constructing the recorder also forces `permissionChecker` to be created, since it is
        // passed in here.
        AudioRecorderController(
            permissionChecker,
            passportManager,
            onlineStateManager,
            orderServingManager,
            ttsService
        )
    }

    // 是否已经初始化完成
    private val initFlag = AtomicBoolean(false)

    /**
     * 初始化录音服务配置
     * 同一份 serviceConfig 配置，只初始化一次
     *
     * @param recordConfig 录音配置参数列表
     * @param serviceConfig 业务方的数据提供回调引用
     */
    @Synchronized
    override fun init(
        recordConfig: AudioRecordConfig,
        serviceConfig: AudioRecordServiceConfig
    ) {
        // The comparison uses `equals`. A second call with an equal `serviceConfig` is a full
        // no-op, so a changed `recordConfig` passed with the same service config is ignored.
        if (this.curServiceConfig != serviceConfig) {
            // The field is assigned before the refresh and the init steps, so every delegate used
            // below already resolves to the new config's managers.
            this.curServiceConfig = serviceConfig
            logger.log("录音服务初始化：配置刷新开始：$recordConfig")
            ServiceConfigRefresher.refresh(
                getContext = { serviceConfig.context },
                getEnable = { serviceConfig.isEnabled },
                logger = logger,
                eventTracker = eventTracker,
                listenerDispatcher = listenerDispatcher,
                recordConfig = recordConfig,
                passportManager = passportManager,
                orderServingManager = orderServingManager,
                audioUploader = audioUploader
            )
            // The tracker gets the context from `serviceConfig` itself, not through a delegate
            // lambda.
            eventTracker.setContext(serviceConfig.context)

            eventTracker.init(serviceConfig.context)
            // `deInit` runs before `doInit` so that any registration from the previous config is
            // torn down before it is rebuilt against the new one.
            listenerDispatcher.deInit()
            listenerDispatcher.doInit()
            // `reset` comes before `prepare` so the recorder starts again from a fresh state
            // whenever the config changes.
            recorder.reset()
            recorder.prepare()

            // The tracker is initialised twice: first with the context, then with the recording
            // config once the recorder is prepared.
            eventTracker.init(recordConfig)
            logger.log("录音服务初始化：配置刷新结束")
            // The flag is set last, so `isInitialized` turns true only after the whole sequence
            // has finished. No code here ever sets it back to false.
            initFlag.set(true)
        }
    }

    /**
     * 录音服务是否经过初始化
     */
    override fun isInitialized(): Boolean {
        return initFlag.get()
    }

    /**
     * 获取当前是否正在录音
     */
    override fun isRecording(): Boolean {
        return recorder.isRecording()
    }

    /**
     * 启动录音
     */
    override fun startRecord() {
        // Delegates with a duration of 0L; the recorder decides how it treats that value.
        startRecord(0L)
    }

    /**
     * 启动录音，无麦克风权限时不启动
     *
     * @param durationInMillis 录制时长，单位为毫秒
     */
    override fun startRecord(durationInMillis: Long) {
        // Because `isMicPermissionGranted` returns false before `init`, calling this early only
        // writes the log line and returns.
        if (!isMicPermissionGranted()) {
            logger.log("触发开始录音失败（无麦克风权限）")
            return
        }
        recorder.startRecord(durationInMillis)
    }

    /**
     * 暂停录音
     */
    override fun pauseRecord() {
        // No init or permission check here; the call creates the recorder on first use if it does
        // not exist yet.
        recorder.pauseRecord()
    }

    /**
     * 结束录音
     */
    override fun stopRecord() {
        recorder.stopRecord()
    }

    /**
     * 注册录音时长的监听器
     *
     * @param listener 录音时长的监听器
     */
    override fun registerRecordDurationListener(listener: AudioRecordDurationListener) {
        // Registration works before `init`, because the dispatcher is created lazily on this call.
        listenerDispatcher.registerRecordDurationListener(listener)
    }

    /**
     * 解除注册录音时长的监听器
     *
     * @param listener 录音时长的监听器
     */
    override fun unregisterRecordDurationListener(listener: AudioRecordDurationListener) {
        listenerDispatcher.unregisterRecordDurationListener(listener)
    }

    /**
     * 注册录音错误或异常的回调
     *
     * @param listener 录音错误回调
     */
    override fun registerRecordErrorListener(listener: AudioRecordErrorListener) {
        listenerDispatcher.registerRecordErrorListener(listener)
    }

    /**
     * 反注册录音错误或异常的回调
     *
     * @param listener 录音错误回调
     */
    override fun unregisterRecordErrorListener(listener: AudioRecordErrorListener) {
        listenerDispatcher.unregisterRecordErrorListener(listener)
    }

    /**
     * Like the other register and unregister pairs, this forwards the listener to the dispatcher
     * unchanged.
     */
    override fun registerRecordStateListener(listener: AudioRecordStateListener) {
        listenerDispatcher.registerRecordStateListener(listener)
    }

    override fun unregisterRecordStateListener(listener: AudioRecordStateListener) {
        listenerDispatcher.unregisterRecordStateListener(listener)
    }

    /**
     * 注册音频上传回调
     *
     * @param listener 音频上传回调
     */
    override fun registerRecordUploadListener(listener: AudioRecordUploadListener) {
        listenerDispatcher.registerAudioUploadListener(listener)
    }

    /**
     * 反注册音频上传回调
     *
     * @param listener 音频上传回调
     */
    override fun unregisterRecordUploadListener(listener: AudioRecordUploadListener) {
        listenerDispatcher.unregisterAudioUploadListener(listener)
    }

    /**
     * 按当前的录音文件，切分音频
     */
    override fun sliceAudioFile() {
        // Slicing acts on the recorder's current file; no init check guards it.
        recorder.sliceAudioFile()
    }

    /**
     * 上传录音文件
     */
    override fun resumeUploadTasks() {
        // Passes straight to the recorder, with no init check.
        recorder.resumeUploadTasks()
    }

    override fun isMicPermissionGranted(): Boolean {
        // Returns false before `init` without creating or asking the permission checker.
        if (!isInitialized()) {
            return false
        }
        return permissionChecker.isGranted()
    }

    override fun checkMicPermission(@SceneType scene: Int,
                                    curPage: FragmentActivity?,
                                    callback: MicPermissionCheckCallback?) {
        // When uninitialised the method returns without invoking `callback`, so the caller
        // receives no result at all.
        if (!isInitialized()) {
            return
        }
        permissionChecker.checkMicPermission(scene, curPage, callback)
    }

    override fun requestMicPermission(@SceneType scene: Int, curPage: FragmentActivity?,
                                      callback: MicPermissionCheckCallback?) {
        // Same guard as `checkMicPermission`: before `init` the request is dropped and `callback`
        // is never called.
        if (!isInitialized()) {
            return
        }
        permissionChecker.requestMicPermission(scene, curPage, callback)
    }
}
