package com.didi.speech.res.download

import android.content.Context
import com.didi.speech.res.config.SpeechResConfig
import com.didi.speech.res.consts.SpeechResMode
import com.didi.speech.res.consts.SpeechResType
import com.didi.speech.res.log.SpeechLog
import com.didi.speech.res.logger.log
import com.didi.speech.res.store.ResStore
import com.didi.speech.res.track.SpeechResTrack
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

/**
 * Fetches the speech resources that the toggle "Android_detect_res_download" lists, one at a
 * time on its own thread, into the files ResStore gives. Nothing is fetched while the toggle is
 * off; each fetch is tracked as started, then succeeded or failed.
 */
class DownloadManager private constructor() {

    companion object {
        const val STATUS_START = 0
        const val STATUS_SUCCESS = 1
        const val STATUS_FAIL = 2

        private val instance = DownloadManager()

        @JvmStatic
        fun getInstance(): DownloadManager = instance
    }

    private lateinit var context: Context
    private val executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "speech-res-download").apply { isDaemon = true }
    }
    private val queued = ConcurrentHashMap.newKeySet<String>()

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * Queues the resources listed for loading at launch whose files are missing.
     */
    fun start() {
        if (!SpeechResConfig.allow()) {
            return
        }
        SpeechResConfig.getDownloadResList()
            .filter { it.mode == SpeechResMode.MODE_LAUNCH }
            .forEach { enqueue(it) }
    }

    /**
     * Queues the listed resource of this type, unless its file is there or it is already queued.
     */
    fun download(resType: String) {
        if (!SpeechResConfig.allow()) {
            log.d("$resType: download not allowed")
            return
        }
        val model = SpeechResConfig.getDownloadResList().firstOrNull { it.type == resType }
        if (model == null) {
            log.d("$resType: not in the download list")
            return
        }
        enqueue(model)
    }

    private fun enqueue(model: DownloadModel) {
        val file = File(targetPath(model.type))
        if (file.exists() || !queued.add(model.type)) {
            return
        }
        executor.execute {
            try {
                fetch(model, file)
            } finally {
                queued.remove(model.type)
            }
        }
    }

    private fun targetPath(resType: String): String {
        return if (SpeechResType.isTTSRes(resType)) {
            ResStore.getInstance().getTTSRes(resType).path
        } else {
            ResStore.getInstance().getAssistantRes(resType).path
        }
    }

    /**
     * Writes to a temporary file first, so a broken fetch never leaves a partial resource behind.
     */
    private fun fetch(model: DownloadModel, file: File) {
        SpeechResTrack.trackDownloadStatus(model.type, model.version, STATUS_START)
        val temp = File(file.path + ".tmp")
        val succeeded = try {
            file.parentFile?.mkdirs()
            val connection = URL(model.url).openConnection()
            connection.connectTimeout = 10_000
            connection.readTimeout = 30_000
            if (connection is HttpURLConnection && connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP ${connection.responseCode}")
            }
            connection.getInputStream().use { input -> temp.outputStream().use { input.copyTo(it) } }
            temp.renameTo(file)
        } catch (e: Exception) {
            SpeechLog.error("${model.type}: download failed: $e")
            temp.delete()
            false
        }
        log.d("${model.type}: downloaded $succeeded")
        SpeechResTrack.trackDownloadStatus(model.type, model.version, if (succeeded) STATUS_SUCCESS else STATUS_FAIL)
    }
}
