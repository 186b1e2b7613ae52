/*
 * Declares one accessor that returns a channel as a String.
 */
package com.didi.ph.foundation.api.model;

public interface ChannelProvider {

    String getChannel();
}
