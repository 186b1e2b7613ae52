package com.peltelin.driver.order_serving.voiceassistant.interfaces

/**
 * Hears how a recognize task of the voice assistant ends.
 */
interface IAssistantRecognizeCallback {

    /** The driver's reply was recorded for the whole recognize time and sent to the speech server. */
    fun onRecognizeFinish(processId: String?)

    /** The task was cancelled by its owner. */
    fun onRecognizeCancel(processId: String?)

    /** The reply could not be recorded: no audio source, or no audio came. */
    fun onRecognizeError(processId: String?, errorCode: Int)
}
