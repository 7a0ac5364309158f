/*
 * Order details the game fills in before paying. All fields are Strings, so an amount such as 6 or
 * 6.5 is sent exactly as written. ChannelManager.pay copies each field into the request, and a
 * null field becomes an empty value.
 */
package com.galneza.pay;

/**
 * 支付信息，由游戏填写
 */
public class SjyxPaymentInfo {
    /**
     * GameActivity leaves this unset, so its pay request carries an empty uid.
     */
    private String uid;
    private String billNo;
    private String amount;
    private String productname;
    private String productId;
    private String extraInfo;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
