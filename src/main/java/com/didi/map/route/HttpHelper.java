/*
 * Static wrappers that send a POST or GET through NetUtil and hand back only the raw response
 * bytes.
 */
package com.didi.map.route;

import com.didi.hawaii.net.NetUtil;

/**
 * 网络请求处理
 */
public class HttpHelper {

    public static byte[] postData(String url, byte[] body) throws Exception {
        NetUtil.NetResponse data = NetUtil.doPost(url, body);
        // A missing response object yields null instead of an exception.
        if (data == null) {
            return null;
        }
        return data.bytResponse;
    }

    public static byte[] getData(String url) throws Exception {
        NetUtil.NetResponse data = NetUtil.doGet(url);
        if (data == null) {
            return null;
        }
        return data.bytResponse;
    }

}
