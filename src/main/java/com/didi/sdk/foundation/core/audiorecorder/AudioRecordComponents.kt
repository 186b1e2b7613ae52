package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizLogger
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizEventTrackerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizLoggerDelegate
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecordReporter
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecorderController

/**
 * The pieces of the recording service that its parts reach one another through. ServiceConfigRefresher sets the
 * context, logger, reporter and dispatcher of the current config; the recorder controller registers itself when
 * it is made. Before that the logger writes to the Android log and the reporter tracks nowhere.
 */
internal object AudioRecordComponents {

    /**
     * Every field is volatile with no lock. Each is read on its own, so a read during setUp may
     * see the new logger next to the old context.
     */
    @Volatile
    private var context: Context? = null

    /**
     * The defaults have null suppliers: lines go to the Android log and events are dropped.
     */
    @Volatile
    private var logger: BizLogger = BizLoggerDelegate { null }

    @Volatile
    private var reporter = AudioRecordReporter(BizEventTrackerDelegate { null })

    @Volatile
    private var dispatcher: AudioRecordListenerDispatcher? = null

    @Volatile
    private var controller: AudioRecorderController? = null

    fun setUp(context: Context, logger: BizLogger, reporter: AudioRecordReporter, dispatcher: AudioRecordListenerDispatcher) {
        this.context = context
        this.logger = logger
        this.reporter = reporter
        this.dispatcher = dispatcher
    }

    fun setRecordController(controller: AudioRecorderController) {
        this.controller = controller
    }

    fun context(): Context? = context

    fun logger(): BizLogger = logger

    fun recordReporter(): AudioRecordReporter = reporter

    fun listenerDispatcher(): AudioRecordListenerDispatcher? = dispatcher

    /**
     * Throws IllegalStateException until a controller has registered itself.
     */
    fun recordController(): AudioRecorderController =
        checkNotNull(controller) { "the recording service is not initialised" }
}
