/*
 * Singleton entry point for speech resources: it looks up TTS and assistant entries in ResStore
 * and asks DownloadManager to fetch any whose file is absent. init prepares the store and the
 * downloader that the getters use.
 */
package com.didi.speech.res

import android.content.Context
import com.didi.speech.res.download.DownloadManager
import com.didi.speech.res.logger.log
import com.didi.speech.res.store.AssistantRes
import com.didi.speech.res.store.ResStore
import com.didi.speech.res.store.TTSRes
import java.io.File

class SpeechResManager private constructor() {

    private lateinit var context: Context

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
         */
        val instance: SpeechResManager by lazy { SpeechResManager() }
    }

    fun init(context: Context) {
        // Holding the application context avoids keeping a short-lived Activity alive.
        this.context = context.applicationContext

        log.setEnabled(true)
        ResStore.getInstance().init(this.context)
        log.d("speech res init")
        // The downloader is initialized before start is called.
        DownloadManager.getInstance().init(this.context)
        DownloadManager.getInstance().start()
    }

    // Starts a download when the resource file is missing and needDownload is set
    fun getTTSRes(resType: String, needDownload: Boolean = true): TTSRes {
        val startTime = System.currentTimeMillis()
        val ttsRes = ResStore.getInstance().getTTSRes(resType)
        val file = File(ttsRes.path)
        // The returned entry carries its path whether or not the file exists yet.
        if (!file.exists() && needDownload) {
            DownloadManager.getInstance().download(resType)
        }
        val endTime = System.currentTimeMillis()
        // Logs the lookup time in milliseconds, including any download request.
        log.d("$resType: get tts res cost:${(endTime - startTime)}")
        return ttsRes
    }

    // Starts a download when the resource file is missing and needDownload is set
    fun getAssistantRes(resType: String, needDownload: Boolean = true): AssistantRes {
        val startTime = System.currentTimeMillis()
        val assistantRes = ResStore.getInstance().getAssistantRes(resType)
        val file = File(assistantRes.path)
        if (!file.exists() && needDownload) {
            DownloadManager.getInstance().download(resType)
        }
        val endTime = System.currentTimeMillis()
        log.d("$resType: get assistant res cost:${(endTime - startTime)}")
        return assistantRes
    }
}
