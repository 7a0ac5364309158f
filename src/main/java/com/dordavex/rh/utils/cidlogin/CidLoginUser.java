/*
 * Mutable holder for a cid and its token, plus two app ids.
 */
package com.dordavex.rh.utils.cidlogin;

/**
 * 用服务器返回的 cid 登录的用户
 */
public class CidLoginUser {
    public String appId;
    public String cid;
    public String cidToken;
    public String rhAppId;
}
