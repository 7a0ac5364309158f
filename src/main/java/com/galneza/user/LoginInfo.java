/*
 * Holds only a server id; if it is left null, it is posted as an empty serverid field.
 */
package com.galneza.user;

/**
 * 游戏登录时传入的信息，随登录请求交给服务器
 */
public class LoginInfo {
    private String serverId;

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }
}
