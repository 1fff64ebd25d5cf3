/*
 * Holds one row of a statistics detail list: a user name, a phone number, a date kept as
 * preformatted text and a status code.
 */
package com.ralbetra.aichren.model;

/**
 * 面签统计明细
 */
public class BusinessMianq {
    private String username;
    private String phonenumber;
    private String dateStr;
    /**
     * Plain int code that this class never maps to text; an unset value reads 0.
     */
    private int authstatus;//审核状态

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public int getAuthstatus() {
        return authstatus;
    }

    public void setAuthstatus(int authstatus) {
        this.authstatus = authstatus;
    }
}
