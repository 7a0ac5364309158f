/*
 * Asks the server for one user's details. send posts the uid to the user action, turns the
 * answer's Data into a UserInfoBean, logs it, and passes it to the callback along with this
 * context. A failed or refused request still calls back, with a bean whose fields are null.
 */
package com.galneza.module.network.request;

import com.dordavex.rh.utils.RHUtils;
import com.dordavex.rh.utils.SdkLog;
import com.galneza.remote.bean.UserInfoBean;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 向用户服务器查询用户信息：子线程请求，主线程回调
 */
public class RequestContext {
    private final String uid;

    public RequestContext(String uid) {
        this.uid = uid;
    }

    public void send(ResponseCallback callback) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("uid", uid);
        RHUtils.post("user", param, jo -> {
            JSONObject data = jo.optJSONObject("Data");
            UserInfoBean bean = new UserInfoBean();
            if (data != null) {
                bean.uid = data.optString("Uid");
                bean.userName = data.optString("UserName");
            }
            SdkLog.d(callback.getClass().getSimpleName() + " <- " + bean.uid + " " + bean.userName);
            callback.onResponse(this, bean);
        });
    }
}
