/*
 * Runnable that ends a successful login. It records uid in sdk.gameRoleInfo before notifying, so
 * code reacting in onSuccess already sees it. The RHUserInfo it passes on carries only result true
 * and the uid.
 */
package com.dordavex.rh;

import com.dordavex.rh.entity.RHUserInfo;
import com.galneza.common.ApiListenerInfo;

/**
 * 记下平台 uid（支付使用），并通知游戏登录成功
 */
class LoginSuccessTask implements Runnable {
    final RhSdk sdk;
    final String uid;
    final ApiListenerInfo listener;

    LoginSuccessTask(RhSdk sdk, String uid, ApiListenerInfo listener) {
        this.sdk = sdk;
        this.uid = uid;
        this.listener = listener;
    }

    @Override
    public void run() {
        sdk.gameRoleInfo.setSJ_uid(uid);
        RHUserInfo userInfo = new RHUserInfo();
        userInfo.setResult(true);
        userInfo.setUid(uid);
        listener.onSuccess(userInfo);
    }
}
