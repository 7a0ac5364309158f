/*
 * Reads fields from the pay-check JSON on demand. A missing key gives false, an empty string or
 * null instead of throwing.
 */
package com.dordavex.rh.response;

import org.json.JSONObject;

/**
 * 订单校验的回答
 */
public class PayCheckResult {
    private final JSONObject jo;

    public PayCheckResult(JSONObject jo) {
        this.jo = jo;
    }

    public boolean isSuccess() {
        return jo.optBoolean("Result");
    }

    public String getMessage() {
        return jo.optString("Message");
    }

    public String getChannelFlag() {
        return jo.optString("ChannelFlag");
    }

    public JSONObject getData() {
        return jo.optJSONObject("Data");
    }
}
