package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTask

object VoiceAssistantHelper {
    const val TAG = "VoiceAssistantHelper -> "

    /**
     * 创建语音交互任务实体
     *
     * @param callback AssistantRecognizeTask回调
     *
     * @return 创建获得的语音交互任务实体
     */
    fun createAssistantRecognizeTask(callback: IAssistantRecognizeCallback): IAssistantRecognizeTask {
        // Returns the result of build(), not the bare task object.
        return AssistantRecognizeTask(callback).build()
    }

    /**
     * 创建默认声音数据来源
     *
     * @return 创建获得的声音数据来源，可能为 null
     */
    fun createAudioSource(): IVoiceDataSource? {
        // A null result means no audio source could be created.
        return DefaultAudioSource.create()
    }

    /**
     * 启动识别任务
     *
     * @param task IAssistantRecognizeTask 实体
     * @param timestamp Timestamp
     * @param processId ProcessId
     * @param priority Priority
     * @param recognizeTime RecognizeTime
     * @param robotId RobotId
     * @param recognitionList RecognitionList
     */
    fun performStartAsr(
        task: IAssistantRecognizeTask?,
        timestamp: Long,
        processId: String?,
        priority: Int,
        recognizeTime: Int,
        robotId: Int,
        recognitionList: List<String?>?
    ) {
        // A null task makes this a no-op, so callers need not check first.
        task?.startAsr(timestamp, processId, priority, recognizeTime, robotId, recognitionList)
    }

    /**
     * 停止任务
     *
     * @param task RecognizeTask实体
     * @param needCallback isNeedCallBack
     */
    fun performCancelTask(task: IRecognizeTask?, needCallback: Boolean) {
        // needCallback is passed through to decide whether the task reports the cancellation.
        task?.cancelRecognizeTask(needCallback)
    }

    /**
     * 释放任务
     *
     * @param task RecognizeTask实体
     */
    fun performRelease(task: IRecognizeTask?) {
        // A null task is ignored here as well.
        task?.release()
    }
}
