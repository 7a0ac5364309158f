/*
 * Wraps the raw login-check JSON so that SdkCallbackImpl can read Result, Message and Data from
 * it.
 */
package com.dordavex.rh.response;

import org.json.JSONObject;

/**
 * 登录校验的回答
 */
public class CidResponse {
    private final JSONObject data;

    public CidResponse(JSONObject data) {
        this.data = data;
    }

    /** 服务器的回答，其 Data 含 SjToken 与平台 Uid */
    public JSONObject getData() {
        return data;
    }
}
