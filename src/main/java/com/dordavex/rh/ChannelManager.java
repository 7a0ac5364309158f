/*
 * Builds the form parameters for the init, login and pay requests and posts them through
 * RHUtils.post. Each map first goes through the matching RhSdk apply...Map call, and the map it
 * returns is what is actually sent. Each answer is handed on the main thread to the SdkCallback,
 * so setCallback must run before any request.
 */
package com.dordavex.rh;

import android.app.Activity;
import android.content.Context;

import com.dordavex.rh.config.Constants;
import com.dordavex.rh.entity.RHUserInfo;
import com.dordavex.rh.response.CidResponse;
import com.dordavex.rh.response.PayCheckResult;
import com.dordavex.rh.utils.RHUtils;
import com.galneza.pay.SjyxPaymentInfo;
import com.galneza.user.LoginInfo;

import java.util.HashMap;

/**
 * 渠道管理：初始化、登录、支付交给 SDK 服务器，回答交给 SdkCallback
 */
class ChannelManager {

    private SdkCallback callback;

    void setCallback(SdkCallback callback) {
        this.callback = callback;
    }

    void init(Context context, int rhAppId, String agent, String appKey) {
        // RHUtils.post puts Constants.server in front of every action, so this assignment sets the
        // address for every later request.
        Constants.server = RHUtils.getMetaString(context, "rhserver");
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("rhappid", rhAppId);
        param.put("appid", RhSdk.getInstance().configMap.get("appid"));
        param.put("appkey", appKey);
        param.put("agent", agent);
        // initMap, the map that is actually sent, is also given to onInit, which passes it on to
        // the adapter's init.
        HashMap<String, Object> initMap = RhSdk.getInstance().applyInitMap(param);
        RHUtils.post("init", initMap, jo -> callback.onInit(context, jo, initMap));
    }

    void login(Context context, int rhAppId, RHUserInfo userInfo, LoginInfo loginInfo) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("rhappid", rhAppId);
        param.put("appid", RhSdk.getInstance().configMap.get("appid"));
        // The uid, token and username come from the channel's RHUserInfo. The server's answer is
        // wrapped in a CidResponse for onLogin.
        param.put("uid", userInfo.getUid());
        param.put("token", userInfo.getToken());
        param.put("username", userInfo.getUserName());
        param.put("serverid", loginInfo.getServerId());
        RHUtils.post("login", RhSdk.getInstance().applyLoginMap(param), jo -> callback.onLogin(context, new CidResponse(jo)));
    }

    void pay(Activity activity, int rhAppId, SjyxPaymentInfo payInfo) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("rhappid", rhAppId);
        // Any of these values may be null; RHUtils.post then sends it as an empty string.
        param.put("uid", payInfo.getUid());
        param.put("billno", payInfo.getBillNo());
        param.put("amount", payInfo.getAmount());
        param.put("productname", payInfo.getProductname());
        param.put("productid", payInfo.getProductId());
        param.put("extrainfo", payInfo.getExtraInfo());
        // payInfo travels with the answer, so onPay still knows which order the check was for.
        RHUtils.post("pay", RhSdk.getInstance().applyPayMap(param), jo -> callback.onPay(activity, new PayCheckResult(jo), payInfo));
    }
}
