/*
 * Stand-in for the HuoUnion channel SDK: guest login always succeeds, pay always answers unpaid,
 * exit shows a plain confirm dialog.
 */
package com.huosdk.huounion.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import com.huosdk.huounion.sdk.domain.pojo.UserToken;
import com.huosdk.huounion.sdk.pay.Order;
import com.huosdk.huounion.sdk.plugin.IHuoUnionSDKCallback;

import java.util.UUID;

public class HuoUnionHelper {
    static final String TAG = "huounion";
    private static final HuoUnionHelper INSTANCE = new HuoUnionHelper();
    private final String guestId = "guest-" + UUID.randomUUID().toString().substring(0, 8);
    private Activity activity;
    public IHuoUnionSDKCallback callback;

    public static HuoUnionHelper getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, IHuoUnionSDKCallback callback, boolean debug) {
        this.activity = activity;
        this.callback = callback;
        callback.onInitResult(IHuoUnionSDKCallback.STATUS_SUCCESS, activity.getPackageName());
    }

    public void login() {
        UserToken token = new UserToken();
        token.cp_mem_id = guestId;
        token.cp_user_token = UUID.randomUUID().toString();
        callback.onLoginSuccess(token);
    }

    public void pay(Order order) {
        callback.onPayFail(IHuoUnionSDKCallback.STATUS_CANCEL, "unpaid " + order.cpOrderId + " " + order.productName + " " + order.productPrice);
    }

    public void exitGame() {
        callback.onExitGameResult(IHuoUnionSDKCallback.STATUS_NO_PROVIDE);
    }

    public void showDefaultExitUI() {
        new AlertDialog.Builder(activity).setMessage("退出游戏？")
                .setPositiveButton("退出", (d, w) -> callback.onExitGameResult(IHuoUnionSDKCallback.STATUS_SUCCESS))
                .setNegativeButton("取消", (d, w) -> callback.onExitGameResult(IHuoUnionSDKCallback.STATUS_CANCEL)).show();
    }

    public void killGame(Activity activity) {
        activity.finish();
    }

    public void showFloatButton() {
        Log.i(TAG, "showFloatButton");
    }

    public void hideFloatButton() {
        Log.i(TAG, "hideFloatButton");
    }

    public void onRestart() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
