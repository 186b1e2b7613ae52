/*
 * Receives SDK messages, either as raw text or as parsed JSON; SafetyGod forwards only the text
 * form here.
 */
package com.didi.safety.god;

import org.json.JSONObject;

public interface MessageListener {
    void onMessage(String msg);
    void onMessage(JSONObject msg);
}
