/*
 * Connects the permission screen back to the SDK. Once PermissionActivity reports it is done, init
 * resumes through sdk.initSdk with the context captured when the screen was requested.
 */
package com.dordavex.rh;

import android.content.Context;

import com.dordavex.rh.component.PermissionActivity;

/**
 * 权限申请结束后继续初始化
 */
class PermissionCallback implements PermissionActivity.Callback {
    final RhSdk sdk;
    final Context context;

    PermissionCallback(RhSdk sdk, Context context) {
        this.sdk = sdk;
        this.context = context;
    }

    @Override
    public void onPermissionsDone() {
        sdk.initSdk(context);
    }
}
