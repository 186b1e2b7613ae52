/*
 * Adds startAsr, taking timing, priority, robot and recognition-list arguments, to the
 * IRecognizeTask lifecycle.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IAssistantRecognizeTask : IRecognizeTask {

    /**
     * 执行录音和录音上传
     */
    fun startAsr(
        timestamp: Long,
        processId: String?,
        priority: Int,
        recognizeTime: Int,
        robotId: Int,
        recognitionList: List<String?>?
    )
}
