/*
 * Sends a download status event for a resource type and version through Tracker, but only when
 * config enables tracking.
 */
package com.didi.speech.res.track

import com.didi.speech.res.config.SpeechResConfig
import com.didi.speech.res.log.Tracker

object SpeechResTrack {

    fun trackDownloadStatus(resType: String, version: Int, downloadStatus: Int) {
        // When tracking is off, no map is built and no event is sent.
        if (SpeechResConfig.enableTrack()) {
            val params = HashMap<String, Any>()
            params["res_type"] = resType
            params["res_version"] = version
            params["download_status"] = downloadStatus
            Tracker.trackEvent(SpeechTrackEvents.TECH_SPEECH_RES_DOWNLOAD_STATUS, params)
        }
    }

}
