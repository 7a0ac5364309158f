/*
 * Single-method listener, so game code can pass a lambda or a method reference.
 */
package com.galneza.common;

/**
 * 登录与支付回调：登录成功得到 RHUserInfo，支付结束得到 "close"
 */
public interface ApiListenerInfo {
    void onSuccess(Object obj);
}
