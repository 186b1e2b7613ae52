package com.kf.universal.base.http.model;

import com.google.gson.JsonElement;

/**
 * The envelope of every universal-pay answer: errno 0 is success, and data holds the answer's
 * own JSON.
 */
public class BaseResponse {
    public int errno;
    public String errmsg;
    public JsonElement data;
}
