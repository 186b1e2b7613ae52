/*
 * Checks NFC hardware through the default adapter; enabled implies supported, since a null adapter
 * returns false.
 */
package com.didichuxing.security.eid.util;

import android.content.Context;
import android.nfc.NfcAdapter;

public class NfcUtils {

    public static boolean isNfcSupported(Context context) {
        return NfcAdapter.getDefaultAdapter(context) != null;
    }

    public static boolean isNfcEnabled(Context context) {
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }
}
