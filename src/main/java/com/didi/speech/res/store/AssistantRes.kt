package com.didi.speech.res.store

/**
 * A voice-assistant model resource: its type and the file it is kept in, which may not exist yet.
 */
data class AssistantRes(val type: String, val path: String)
