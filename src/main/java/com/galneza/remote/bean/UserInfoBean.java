/*
 * Public-field holder for a user's uid and name. Both stay null when the answer has no Data.
 */
package com.galneza.remote.bean;

/**
 * 用户信息
 */
public class UserInfoBean {
    public String uid;
    public String userName;
}
