/*
 * Receives logout notices; RhSdkTest gets an empty string from switchUser.
 */
package com.galneza.common;

/**
 * 登录状态回调
 */
public interface UserApiListenerInfo {
    void onLogout(Object obj);
}
