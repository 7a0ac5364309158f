/*
 * Plain bean describing a player's role as the game reports it. Every value, including level and
 * balance, is a String, and all start as null. RhSdk keeps one instance, and LoginSuccessTask
 * writes SJ_uid into it after login.
 */
package com.dordavex.rh.entity;

/**
 * 游戏角色信息
 */
public class GameRoleInfo {
    private String agent;
    private String balance;
    private String partyName;
    private String roleId;
    /**
     * Kept as text. In RhSdkTest an empty level reaches the channel log as level 0.
     */
    private String roleLevel;
    private String roleName;
    /**
     * Scene name passed by the callers, such as enterServer or createRole. RhSdkTest shows
     * createRole reaching the channel as event 2.
     */
    private String scene_Id;
    private String vip;
    private String zoneId;
    private String zoneName;
    /**
     * Set by LoginSuccessTask to the uid from the server's login answer, not by the game.
     */
    private String SJ_uid;

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getScene_Id() {
        return scene_Id;
    }

    public void setScene_Id(String scene_Id) {
        this.scene_Id = scene_Id;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getSJ_uid() {
        return SJ_uid;
    }

    public void setSJ_uid(String SJ_uid) {
        this.SJ_uid = SJ_uid;
    }
}
