package com.didi.speech.res.store

/**
 * A TTS model resource: its type and the file it is kept in, which may not exist yet.
 */
data class TTSRes(val type: String, val path: String)
