/* Stand-in: HuoUnion role report, answered with submitRoleEventResult. */
package com.huosdk.huounion.sdk.user;

import com.huosdk.huounion.sdk.HuoUnionHelper;
import com.huosdk.huounion.sdk.plugin.IHuoUnionSDKCallback;

public class HuoUnionUser {
    private static final HuoUnionUser INSTANCE = new HuoUnionUser();

    public static HuoUnionUser getInstance() {
        return INSTANCE;
    }

    public void submitRoleEvent(HuoUnionUserInfo info) {
        HuoUnionHelper.getInstance().callback.submitRoleEventResult(IHuoUnionSDKCallback.STATUS_SUCCESS,
                "role " + info.roleId + " event " + info.event + " level " + info.roleLevel);
    }
}
