/*
 * Runnable that starts the channel's own login through sdk.adapter. The channel's answer is cast
 * to RHUserInfo and passed, with the game's LoginInfo and the same activity, to sdk.loginWithSdk.
 */
package com.dordavex.rh;

import android.app.Activity;

import com.dordavex.rh.entity.RHUserInfo;
import com.galneza.common.ApiListenerInfo;
import com.galneza.user.LoginInfo;

/**
 * 渠道登录，渠道用户交给服务器校验
 */
class LoginTask implements Runnable {
    final RhSdk sdk;
    final Activity activity;
    final ApiListenerInfo listener;
    final LoginInfo loginInfo;

    LoginTask(RhSdk sdk, Activity activity, ApiListenerInfo listener, LoginInfo loginInfo) {
        this.sdk = sdk;
        this.activity = activity;
        this.listener = listener;
        this.loginInfo = loginInfo;
    }

    @Override
    public void run() {
        sdk.adapter.login(activity, obj -> sdk.loginWithSdk(activity, loginInfo, (RHUserInfo) obj));
    }
}
