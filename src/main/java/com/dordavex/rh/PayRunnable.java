package com.dordavex.rh;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dordavex.rh.config.Constants;
import com.dordavex.rh.response.PayCheckResult;
import com.galneza.pay.SjyxPaymentInfo;

class PayRunnable implements Runnable {
    final SdkCallbackImpl outer;
    final PayCheckResult result;
    final Context context;
    final SjyxPaymentInfo payInfo;

    PayRunnable(SdkCallbackImpl outer, PayCheckResult result, Context context, SjyxPaymentInfo payInfo) {
        this.outer = outer;
        this.result = result;
        this.context = context;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        if (!(result.isSuccess())) {
            Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();

            if (outer.sdk.apiListener != null) {
                outer.sdk.apiListener.onSuccess("close");
            }
        } else if (outer.sdk.apiListener != null) {

            if ("1".equals(result.getChannelFlag())) {
                if (Constants.platform == "") {
                }
            } else {
                outer.sdk.adapter.pay((Activity) context, result.getData(), payInfo, outer.sdk.gameRoleInfo, outer.sdk.apiListener);
            }

        }
    }
}
