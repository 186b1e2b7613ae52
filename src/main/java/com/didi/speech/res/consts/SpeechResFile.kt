/*
 * Holds a single shared string constant for the speech resource root directory name.
 */
package com.didi.speech.res.consts

object SpeechResFile {
     const val RES_ROOT_DIR = "speech_res"
}
