/*
 * Holds one order row: an auth flag, an int status, a phone, a date string, two long amounts for
 * money and commission, apr and order strings, a reccode and an mqname. All are plain get/set
 * fields with no logic.
 */
package com.ralbetra.aichren.model;

public class Business {
    private boolean isauth;
    // 订单状态
    private int status;
    private String phone;
    /**
     * dateStr keeps the date as text; nothing here parses it.
     */
    private String dateStr;
    /**
     * money and commission_money are longs. The model does not scale or round them, so they hold
     * whatever integer the source gives.
     */
    private long money;
    private String apr;
    private String order;
    private long commission_money;
    private String reccode;
    private String mqname;
    /**
     * The flag's getter is named isauth(), matching the field, while its setter is named
     * setIsauth.
     */
    public boolean isauth() {
        return isauth;
    }
    public void setIsauth(boolean isauth) {
        this.isauth = isauth;
    }
    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getDateStr() {
        return dateStr;
    }
    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }
    public long getMoney() {
        return money;
    }
    public void setMoney(long money) {
        this.money = money;
    }
    public String getApr() {
        return apr;
    }
    public void setApr(String apr) {
        this.apr = apr;
    }
    public String getOrder() {
        return order;
    }
    public void setOrder(String order) {
        this.order = order;
    }

    public long getCommission_money() {
        return commission_money;
    }

    public void setCommission_money(long commission_money) {
        this.commission_money = commission_money;
    }

    public String getReccode() {
        return reccode;
    }

    public void setReccode(String reccode) {
        this.reccode = reccode;
    }

    public String getMqname() {
        return mqname;
    }

    public void setMqname(String mqname) {
        this.mqname = mqname;
    }
}
