/*
 * Stand-in for the speech server client that streams the voice assistant's PCM audio to the speech
 * server: there is no server, so it only counts the bytes it is handed.
 */
package com.weltetor.didispeech.client

import android.content.Context

class DriverSpeechServer private constructor() {

    @Volatile
    var bytesSent: Long = 0
        private set

    companion object {
        private val instance = DriverSpeechServer()

        @JvmStatic
        fun getInstance(context: Context?): DriverSpeechServer = instance
    }

    @Synchronized
    fun sendPcmData(data: ByteArray, size: Int) {
        bytesSent += minOf(size, data.size)
    }
}
