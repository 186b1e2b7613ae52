/*
 * Declares the init, cancel and release lifecycle of a recognize task.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IRecognizeTask {
    fun init():IRecognizeTask
    fun cancelRecognizeTask(needCallback: Boolean)

    fun release()
}
