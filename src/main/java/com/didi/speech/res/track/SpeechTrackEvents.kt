/*
 * Holds the event name that the download status tracker sends.
 */
package com.didi.speech.res.track

object SpeechTrackEvents {
    const val TECH_SPEECH_RES_DOWNLOAD_STATUS = "tech_speech_res_download_status"
}
