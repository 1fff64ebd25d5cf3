/*
 * Holds five String fields with plain getters and setters and no checks, all null until set. It
 * shares these field names with XyjlDetail, but there upregionalid is an int, so copying between
 * the two needs Integer.parseInt.
 */
package com.ralbetra.aichren.model;

import java.io.Serializable;

public class Xyjl implements Serializable {

    private String realname;
    private String regionalid;
    private String telphone;
    private String upregionalid;

    private String userid;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getRegionalid() {
        return regionalid;
    }

    public void setRegionalid(String regionalid) {
        this.regionalid = regionalid;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getUpregionalid() {
        return upregionalid;
    }

    public void setUpregionalid(String upregionalid) {
        this.upregionalid = upregionalid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
