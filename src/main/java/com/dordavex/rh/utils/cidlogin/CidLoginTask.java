/*
 * Posts a cidlogin request with the task's two app ids and the user's cid and token. The answer is
 * dropped because no callback is passed, and the user's own app id fields are not read.
 */
package com.dordavex.rh.utils.cidlogin;

import com.dordavex.rh.utils.RHUtils;

import java.util.HashMap;

/**
 * 把 cid 登录发给服务器
 */
public class CidLoginTask {
    private final String appId;
    private final String rhAppId;

    public CidLoginTask(String appId, String rhAppId) {
        this.appId = appId;
        this.rhAppId = rhAppId;
    }

    public void login(CidLoginUser user) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("appid", appId);
        param.put("rhappid", rhAppId);
        param.put("cid", user.cid);
        param.put("token", user.cidToken);
        RHUtils.post("cidlogin", param, null);
    }
}
