package com.didi.cardscan.result;

import android.graphics.Bitmap;

/**
 * Holds one card scan outcome; both fields are public and may be left null by whoever fills them.
 */
public class ScanResult {

    public String  text;            //Scan result text
    public Bitmap  image;           //Scanned bitmap
}
