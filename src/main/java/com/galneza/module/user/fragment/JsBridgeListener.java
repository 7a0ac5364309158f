/*
 * Implements ResponseCallback for a UserInfoBean result, holding the web fragment's JavaScript
 * interface, and takes no action on the delivered response.
 */
package com.galneza.module.user.fragment;

import com.galneza.module.network.request.RequestContext;
import com.galneza.module.network.request.ResponseCallback;
import com.galneza.remote.bean.UserInfoBean;

class JsBridgeListener implements ResponseCallback {
    /**
     * Assigned once by the constructor and final, so the reference never changes afterwards.
     */
    final UserWebfragmentV2.SjJavaScriptInterface jsInterface;

    JsBridgeListener(UserWebfragmentV2.SjJavaScriptInterface jsInterface) {
        this.jsInterface = jsInterface;
    }

    public void onResponse(RequestContext context, UserInfoBean response) {
        // The response is ignored.
    }
}
