/*
 * Stand-in for the eidlink NFC ID-card reader SDK: a reader is a device and is not rebuilt; this
 * one reads no card, and can be released.
 */
package com.eidlink.idocr.sdk;

public class EidReader {

    public void release() {
    }
}
