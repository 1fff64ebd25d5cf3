/*
 * Holds one registration detail row: a phone number and a creation time kept as text, with no
 * parsing or checks.
 */
package com.ralbetra.aichren.model;

/**
 * 实名注册统计明细
 */
public class BusinessRegister {
    private String phonenumber;
    private String createtime;

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
