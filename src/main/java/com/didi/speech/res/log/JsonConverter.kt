package com.didi.speech.res.log

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Reads JSON into the type asked for; "null" gives null and malformed JSON throws.
 */
object JsonConverter {
    /**
     * One Gson instance serves every call; Gson is thread-safe.
     */
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String, type: Type): T? {
        return gson.fromJson<T>(json, type)
    }
}
