/*
 * Mutable holder the game fills before recharge. Setters store values as given, with no checks,
 * and every field stays null until set. The example fills the amount, server, role, level and
 * product fields, pext and outOrderid, and leaves initBean and mPayway unset.
 */
package com.android.splus.sdk.apiinterface;

/**
 * 游戏填写的充值信息
 */
public class RechargeBean {

    /**
     * Boxed Float, so an unset amount reads back as null; unboxing it into a float would throw
     * NullPointerException.
     */
    private Float money;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    /**
     * The level is kept as text, e.g. "12", like the other ids and names.
     */
    private String levelRole;
    private String productId;
    private String productName;
    private String productDetail;
    private String pext;
    /**
     * The example builds it as "game-" plus the Unix seconds, e.g. "game-1234".
     */
    private String outOrderid;
    /**
     * Holds a reference to the caller's InitBean; it is not copied.
     */
    private InitBean initBean;
    private String mPayway;

    public Float getMoney() {
        return money;
    }

    /**
     * Takes a Float, so a literal like 6f is autoboxed, and null is accepted.
     */
    public void setMoney(Float money) {
        this.money = money;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getLevelRole() {
        return levelRole;
    }

    public void setLevelRole(String levelRole) {
        this.levelRole = levelRole;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(String productDetail) {
        this.productDetail = productDetail;
    }

    public String getPext() {
        return pext;
    }

    public void setPext(String pext) {
        this.pext = pext;
    }

    public String getOutOrderid() {
        return outOrderid;
    }

    public void setOutOrderid(String outOrderid) {
        this.outOrderid = outOrderid;
    }

    public InitBean getInitBean() {
        return initBean;
    }

    public void setInitBean(InitBean initBean) {
        this.initBean = initBean;
    }

    public String getmPayway() {
        return mPayway;
    }

    public void setmPayway(String mPayway) {
        this.mPayway = mPayway;
    }
}
