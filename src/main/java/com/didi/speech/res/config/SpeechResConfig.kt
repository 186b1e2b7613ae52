/*
 * Reads the speech resource download settings from one Apollo config and turns the resource list
 * JSON into DownloadModel objects. getDownloadResList fetches the JSON, falling back to
 * SpeechResDefaultConfig when nothing is configured, and hands it to convertJSON.
 */
package com.didi.speech.res.config

import android.text.TextUtils
import android.util.Log
import com.didi.speech.res.download.DownloadModel
import com.didi.speech.res.log.JsonConverter
import com.didi.speech.res.log.ApolloUtil
import com.didi.speech.res.log.SpeechLog
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.ArrayList

object SpeechResConfig {
    private const val SPEECH_RES_CONFIG = "Android_detect_res_download"
    private const val KEY_ENABLE_TRACK = "resEnableTrack"
    private const val KEY_RES_LIST = "resList"

    fun allow() = ApolloUtil.getConfig(SPEECH_RES_CONFIG)

    fun enableTrack(): Boolean {
        // True only when the value read for the tracking key equals 1; any other number disables
        // tracking.
        return ApolloUtil.getConfig(SPEECH_RES_CONFIG, KEY_ENABLE_TRACK, 1) == 1
    }

    fun getDownloadResList(): List<DownloadModel> {
        val config = ApolloUtil.getConfig(
            SPEECH_RES_CONFIG,
            KEY_RES_LIST,
            SpeechResDefaultConfig.defaultResListConfig
        )

        // Gson needs an anonymous TypeToken subclass to keep the List<DownloadModel> element type,
        // which generic erasure would otherwise lose.
        val type = object : TypeToken<List<DownloadModel>>() {}.type

        val list = convertJSON<DownloadModel>(config, type)
        SpeechLog.info("download res list:${list}")

        return list
    }

    private fun <T> convertJSON(
        json: String,
        type: Type
    ): List<T> {
        // An empty or null config string gives an empty list without calling the parser.
        if (TextUtils.isEmpty(json)) {
            return ArrayList<T>()
        }

        var result: List<T>? = null

        // Malformed JSON is logged, not thrown, so callers always get a list back.
        try {
            result = JsonConverter.fromJson<List<T>>(json, type)
        } catch (throwable: Throwable) {
            SpeechLog.error("config json error:${Log.getStackTraceString(throwable)}")
        }

        // A parse that yields null is also turned into an empty list, so the return is never null.
        if (null == result) {
            result = ArrayList<T>()
        }

        return result
    }
}
