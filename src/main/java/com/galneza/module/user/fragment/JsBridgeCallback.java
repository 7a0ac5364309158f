/*
 * Receives a UserInfoBean response through ResponseCallback while keeping a reference to the
 * fragment's JavaScript interface, and does nothing when that response arrives.
 */
package com.galneza.module.user.fragment;

import com.galneza.module.network.request.RequestContext;
import com.galneza.module.network.request.ResponseCallback;
import com.galneza.remote.bean.UserInfoBean;

class JsBridgeCallback implements ResponseCallback {
    /**
     * Final, so the callback keeps the interface instance it was built with.
     */
    final UserWebfragmentV2.SjJavaScriptInterface jsInterface;

    JsBridgeCallback(UserWebfragmentV2.SjJavaScriptInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    public void onResponse(RequestContext context, UserInfoBean response) {
        // The response is ignored.
    }
}
