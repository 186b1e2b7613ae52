/*
 * Plain mutable holder pairing a string tag with a raw byte payload passed through BridgeCallback.
 */
package com.didi.payment.base.bridge;

public class BridgeMessage {
    private String tag;
    private byte[] payload;

    /**
     * The payload array is stored by reference, not copied.
     */
    public BridgeMessage(String tag, byte[] message) {
        this.tag = tag;
        this.payload = message;
    }

    public BridgeMessage(){
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

}
