/*
 * Holds help-center contact data (qq, tinkle, schoolurl, customertel, servicetime, email and
 * helpurl) as plain strings with get/set accessors and no logic. Being Serializable, it can go
 * through Java object serialization.
 */
package com.ralbetra.aichren.model;

import java.io.Serializable;

public class CenterHelp implements Serializable {
    private String qq;
    private String tinkle;

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setTinkle(String tinkle) {
        this.tinkle = tinkle;
    }

    public void setSchoolurl(String schoolurl) {
        this.schoolurl = schoolurl;
    }

    public void setCustomertel(String customertel) {
        this.customertel = customertel;
    }

    public void setServicetime(String servicetime) {
        this.servicetime = servicetime;
    }

    /**
     * These fields are declared after the setters that use them. Java allows this, and declaration
     * order has no effect on the accessors.
     */
    private String schoolurl;
    private String customertel;
    private String servicetime;

    public String getQq() {
        return qq;
    }

    public String getTinkle() {
        return tinkle;
    }

    public String getSchoolurl() {
        return schoolurl;
    }

    public String getCustomertel() {
        return customertel;
    }

    public String getServicetime() {
        return servicetime;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    private String email;
    private String helpurl;

    public String getHelpurl() {
        return helpurl;
    }

    public void setHelpurl(String helpurl) {
        this.helpurl = helpurl;
    }
}
