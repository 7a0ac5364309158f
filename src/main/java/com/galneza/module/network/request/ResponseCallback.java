/*
 * Receives the RequestContext that asked and a bean, which send never passes as null.
 */
package com.galneza.module.network.request;

import com.galneza.remote.bean.UserInfoBean;

/**
 * 请求的回答，在主线程回调
 */
public interface ResponseCallback {
    void onResponse(RequestContext context, UserInfoBean response);
}
