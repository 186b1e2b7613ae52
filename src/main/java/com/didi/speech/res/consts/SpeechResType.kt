/*
 * Holds resource type strings and sorts a type into the TTS or assistant group by substring
 * matching.
 */
package com.didi.speech.res.consts

object SpeechResType {
    const val RES_TTS_MODEL_NEW = "tts_new"
    const val RES_ASSISTANT_WORD = "assistant_word"
    const val RES_ASSISTANT_WAKEUP = "assistant_wakeup"
    const val RES_TTS_MODEL_HTS = "tts_hts"
    private const val RES_ASSISTANT_PREFIX = "assistant"
    private const val RES_TTS_MODEL_PREFIX = "tts"

    fun isTTSRes(resType: String): Boolean {
        // This matches anywhere in the string, not only at the start, so both tts_new and tts_hts
        // return true.
        return resType.contains(RES_TTS_MODEL_PREFIX)
    }


    fun isAssistantRes(resType: String): Boolean {
        return resType.contains(RES_ASSISTANT_PREFIX)
    }
}
