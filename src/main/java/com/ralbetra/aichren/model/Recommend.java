/*
 * Serializable record of a person: user id, real-name fields, role, an int province id and a
 * boolean self flag, with no logic beyond getters and setters.
 */
package com.ralbetra.aichren.model;

import java.io.Serializable;

public class Recommend implements Serializable {

    /**
     * userid is text here, unlike the int uid in RecommendedCustomer.
     */
    private String userid;
    private String realname;
    private String realnum;
    private String role;
    private int provinceId;
    private boolean isself; //true为自己

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setRealnum(String realnum) {
        this.realnum = realnum;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getRealname() {
        return realname;
    }

    public String getRealnum() {
        return realnum;
    }

    public String getRole() {
        return role;
    }

    public String getUserid() {
        return userid;
    }

    /**
     * Returns false unless setIsself(true) was called; provinceId likewise reads 0 until set.
     */
    public boolean isself() {
        return isself;
    }

    public void setIsself(boolean isself) {
        this.isself = isself;
    }
}
