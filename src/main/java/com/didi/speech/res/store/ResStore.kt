package com.didi.speech.res.store

import android.content.Context
import com.didi.speech.res.consts.SpeechResFile
import java.io.File

/**
 * Where each speech resource is kept: one file per resource type under the app's
 * files/speech_res directory.
 */
class ResStore private constructor() {

    /**
     * Set by init; getTTSRes and getAssistantRes throw UninitializedPropertyAccessException before
     * it.
     */
    private lateinit var rootDir: File

    companion object {
        private val instance = ResStore()

        @JvmStatic
        fun getInstance(): ResStore = instance
    }

    fun init(context: Context) {
        rootDir = File(context.applicationContext.filesDir, SpeechResFile.RES_ROOT_DIR)
    }

    /**
     * Both kinds share one directory, so equal type names share one file.
     */
    fun getTTSRes(resType: String): TTSRes = TTSRes(resType, File(rootDir, resType).path)

    fun getAssistantRes(resType: String): AssistantRes = AssistantRes(resType, File(rootDir, resType).path)
}
