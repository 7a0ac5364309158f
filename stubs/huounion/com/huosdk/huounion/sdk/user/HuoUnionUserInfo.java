/* Stand-in: HuoUnion role. */
package com.huosdk.huounion.sdk.user;

public class HuoUnionUserInfo {
    String event, roleId;
    int roleLevel;

    public void setEvent(String v) { event = v; }

    /**
     * The server, online-time, role-name and VIP setters drop their argument in this stub, unlike
     * the real class, which keeps each value.
     */
    public void setServerId(String v) { }

    public void setServerName(String v) { }

    public void setOnlineTime(long v) { }

    public void setRoleId(String v) { roleId = v; }

    public void setRoleName(String v) { }

    public void setRoleLevel(int v) { roleLevel = v; }

    public void setRoleVip(int v) { }
}
