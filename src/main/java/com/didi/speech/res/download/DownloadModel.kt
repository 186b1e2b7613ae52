package com.didi.speech.res.download

import com.didi.speech.res.consts.SpeechResMode

/**
 * One item of the toggle's resource list: which resource, its version, where to fetch it and
 * when (a SpeechResMode).
 */
data class DownloadModel(
    val type: String = "",
    val version: Int = 0,
    val url: String = "",
    val mode: Int = SpeechResMode.MODE_DEFAULT
)
