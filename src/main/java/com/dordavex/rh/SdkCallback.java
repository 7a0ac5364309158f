/*
 * Contract between ChannelManager and the SDK for server answers, with one method per request
 * kind. Each method gets the starting context and the parsed answer; init and pay also get the
 * data that was sent.
 */
package com.dordavex.rh;

import android.content.Context;

import com.dordavex.rh.response.CidResponse;
import com.dordavex.rh.response.PayCheckResult;
import com.galneza.pay.SjyxPaymentInfo;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 服务器回答的回调（主线程）
 */
interface SdkCallback {

    void onInit(Context context, JSONObject jo, HashMap<String, Object> param);

    void onLogin(Context context, CidResponse response);

    void onPay(Context context, PayCheckResult result, SjyxPaymentInfo payInfo);
}
