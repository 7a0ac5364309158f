/* Stand-in: HuoUnion callback. */
package com.huosdk.huounion.sdk.plugin;

import com.huosdk.huounion.sdk.domain.pojo.UserToken;

public interface IHuoUnionSDKCallback {
    int STATUS_CANCEL = 0;
    int STATUS_SUCCESS = 1;
    int STATUS_NO_PROVIDE = 2;

    void onExitGameResult(int status);

    void onInitResult(int status, String msg);

    void onLoginFail(int status, String msg);

    void onLoginSuccess(UserToken token);

    void onLogoutFinished(int status);

    void onPayFail(int status, String msg);

    void onPaySuccess();

    void submitRoleEventResult(int status, String msg);
}
