package com.peltelin.driver.order_serving.voiceassistant.model

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * The answer to a voice-assistant interaction.
 */
class VoiceAssistantInteractResponse : BaseNetResponse()
