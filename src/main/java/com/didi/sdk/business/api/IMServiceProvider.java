package com.didi.sdk.business.api;

/**
 * The instant-message module's contract: the state of the service a conversation belongs to.
 */
public interface IMServiceProvider {

    interface ServiceEvents {
        int getState();
    }
}
