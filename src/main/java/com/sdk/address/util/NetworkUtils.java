/*
 * Answers two network questions for the SDK: whether the device has an active connection over a
 * usable transport, and whether a thrown error was caused by a connection failure. Both are
 * stateless static checks.
 */
package com.sdk.address.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.peltelin.driver.util.ServiceUtil;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connMgr = (ConnectivityManager) ServiceUtil.getSystemService(context, Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            // From API 23 the active network counts only if it reports Wi-Fi, cellular or Ethernet
            // transport. Other transports, or no active network, give false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = connMgr.getActiveNetwork();
                NetworkCapabilities capabilities = connMgr.getNetworkCapabilities(network);
                return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
            } else {
                // Older releases rely on NetworkInfo.isConnected for the active network.
                NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Only the direct cause is examined, not the throwable itself or deeper causes. An IOException
     * wrapping java.net.UnknownHostException matches through the class name in toString, but a
     * bare ConnectException with no cause returns false.
     */
    public static boolean isNetworkException(Throwable throwable) {
        if (throwable == null) {
            return false;
        }

        Throwable cause = throwable.getCause();
        if (cause == null) {
            return false;
        }

        String message = cause.toString();
        if (TextUtils.isEmpty(message)) {
            return false;
        }

        return message.contains("ConnectException")
                || message.contains("SocketTimeoutException")// 连接超时
                || message.contains("UnknownHostException") // 网络未连接
                ;
    }
}
