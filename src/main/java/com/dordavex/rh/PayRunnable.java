/*
 * Acts on a payment-check result. On failure it shows the returned message as a toast and reports
 * "close" to the game's payment listener. On success it hands the order data to the SDK's current
 * channel adapter. The adapter, listener and role info are read through callback.sdk when run()
 * executes, not when the task is built.
 */
package com.dordavex.rh;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dordavex.rh.config.Constants;
import com.dordavex.rh.response.PayCheckResult;
import com.galneza.pay.SjyxPaymentInfo;

class PayRunnable implements Runnable {
    final SdkCallbackImpl callback;
    final PayCheckResult result;
    final Context context;
    final SjyxPaymentInfo payInfo;

    PayRunnable(SdkCallbackImpl callback, PayCheckResult result, Context context, SjyxPaymentInfo payInfo) {
        this.callback = callback;
        this.result = result;
        this.context = context;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        if (!result.isSuccess()) {
            Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();

            if (callback.sdk.apiListener != null) {
                callback.sdk.apiListener.onSuccess("close");
            }
        } else if (callback.sdk.apiListener != null) {

            if ("1".equals(result.getChannelFlag())) {
                if (Constants.platform == "") {
                }
            } else {
                // The cast requires context to be an Activity; the adapter gets result.getData()
                // as the order JSON.
                callback.sdk.adapter.pay((Activity) context, result.getData(), payInfo, callback.sdk.gameRoleInfo, callback.sdk.apiListener);
            }

        }
    }
}
