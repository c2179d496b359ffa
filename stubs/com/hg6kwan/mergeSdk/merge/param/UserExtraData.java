/*
 * Stand-in for the channel SDK (com.hg6kwan.mergeSdk), which can't be had here: a role report as
 * the game hands it to the channel.
 */
package com.hg6kwan.mergeSdk.merge.param;

public class UserExtraData {

    private int dataType;
    private String userID;
    private String roleID;
    private String roleName;
    private String roleLevel;
    private int roleCTime;
    private String payLevel;
    private int serverID;
    private String serverName;
    private String userName;
    private String extension;

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleCTime(int roleCTime) {
        this.roleCTime = roleCTime;
    }

    public void setPayLevel(String payLevel) {
        this.payLevel = payLevel;
    }

    public int getServerID() {
        return serverID;
    }

    public void setServerID(int serverID) {
        this.serverID = serverID;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
