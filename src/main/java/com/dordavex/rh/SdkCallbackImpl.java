/*
 * Turns server answers into SDK actions. A refused init goes to the game's InitListener, while an
 * accepted one picks the channel by the returned Tag and initialises it with the returned Config.
 * A login answer either completes through cidLogin and loginResult or shows the server's message
 * as a toast. Pay results are sent to the main thread as a PayRunnable.
 */
package com.dordavex.rh;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dordavex.rh.config.Constants;
import com.dordavex.rh.response.CidResponse;
import com.dordavex.rh.response.PayCheckResult;
import com.galneza.pay.SjyxPaymentInfo;

import java.util.HashMap;

import org.json.JSONObject;

class SdkCallbackImpl implements SdkCallback {
    final RhSdk sdk;

    SdkCallbackImpl(RhSdk sdk) {
        this.sdk = sdk;
    }

    /**
     * 初始化成功后按服务器给的渠道标识选择渠道并初始化渠道
     */
    @Override
    public void onInit(Context context, JSONObject jo, HashMap<String, Object> param) {
        // optBoolean gives false when Result is absent, so the Message-only JSON from a failed
        // post counts as a refusal and its text is passed on.
        if (!jo.optBoolean("Result")) {
            sdk.initListener.Fail(jo.optString("Message"));
            return;
        }
        JSONObject data = jo.optJSONObject("Data");
        // sdk.adapter is read only after selectChannel has seen the Tag.
        sdk.selectChannel(data.optString("Tag"));
        // context is cast to Activity, so init must have started from an Activity.
        sdk.adapter.init((Activity) context, Constants.platform, data.optJSONObject("Config"), param, sdk.initListener);
    }

    @Override
    public void onLogin(Context context, CidResponse response) {
        JSONObject jo = response.getData();
        if (jo.optBoolean("Result")) {
            sdk.cidLogin(context, response);
            // The game receives the Uid from the server's Data. RhSdkTest checks it by its rh
            // prefix.
            sdk.loginResult(jo.optJSONObject("Data").optString("Uid"), sdk.apiListener);
        } else {
            Toast.makeText(context, jo.optString("Message"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPay(Context context, PayCheckResult result, SjyxPaymentInfo payInfo) {
        sdk.runOnMainThread(new PayRunnable(this, result, context, payInfo));
    }
}
