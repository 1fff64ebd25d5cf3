/*
 * Holds one list entry as a Serializable bean of String fields plus the int authstatus. Each field
 * is reached through a plain getter and setter with no checks or logic. Unset Strings read back as
 * null and authstatus as 0. Many field names match fields in Customer, but neither class copies or
 * converts values into the other.
 */
package com.ralbetra.aichren.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field list or field types changes the derived
 * one and breaks reading objects serialized before that change.
 */
public class MianqianItem implements Serializable{

    private String mqrname;
    private String mqtime;
    /**
     * createfrom exists here but not in Customer, which keeps only createfrommsg.
     */
    private String createfrom;
    private String createfrommsg;

    private String reviewresult;
    private String reviewtime;
    private String sqclosereason;
    /**
     * Here the close fields are sqclosereason and sqclosetime, while Customer has sqclosereason
     * and sqclosestat instead.
     */
    private String sqclosetime;
    private String reviewerid;
    /**
     * The only primitive field; it defaults to 0, so an unset status and a status of 0 look the
     * same.
     */
    private int authstatus;

    /**
     * Held as text like Customer's id, with no format enforced and null accepted.
     */
    private String id;
    private String phonenumber;
    private String qdrname;
    private String qdtime;
    private String schoolid;
    private String schoolname;
    private String schoolss;
    private String sex;
    private String username;

    /**
     * Stored as raw strings with no parsing, so the time format is whatever the setter received.
     */
    private String yymqtime;
    private String yyrname;


    public String getMqrname() {
        return mqrname;
    }

    public void setMqrname(String mqrname) {
        this.mqrname = mqrname;
    }

    public String getMqtime() {
        return mqtime;
    }

    public void setMqtime(String mqtime) {
        this.mqtime = mqtime;
    }

    public String getCreatefrom() {
        return createfrom;
    }

    public void setCreatefrom(String createfrom) {
        this.createfrom = createfrom;
    }

    public String getCreatefrommsg() {
        return createfrommsg;
    }

    public void setCreatefrommsg(String createfrommsg) {
        this.createfrommsg = createfrommsg;
    }

    public String getReviewresult() {
        return reviewresult;
    }

    public void setReviewresult(String reviewresult) {
        this.reviewresult = reviewresult;
    }

    public String getReviewtime() {
        return reviewtime;
    }

    public void setReviewtime(String reviewtime) {
        this.reviewtime = reviewtime;
    }

    public String getSqclosereason() {
        return sqclosereason;
    }

    public void setSqclosereason(String sqclosereason) {
        this.sqclosereason = sqclosereason;
    }

    public String getSqclosetime() {
        return sqclosetime;
    }

    public void setSqclosetime(String sqclosetime) {
        this.sqclosetime = sqclosetime;
    }

    public String getReviewerid() {
        return reviewerid;
    }

    public void setReviewerid(String reviewerid) {
        this.reviewerid = reviewerid;
    }

    public int getAuthstatus() {
        return authstatus;
    }

    public void setAuthstatus(int authstatus) {
        this.authstatus = authstatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getQdrname() {
        return qdrname;
    }

    public void setQdrname(String qdrname) {
        this.qdrname = qdrname;
    }

    public String getQdtime() {
        return qdtime;
    }

    public void setQdtime(String qdtime) {
        this.qdtime = qdtime;
    }

    public String getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getSchoolss() {
        return schoolss;
    }

    public void setSchoolss(String schoolss) {
        this.schoolss = schoolss;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getYymqtime() {
        return yymqtime;
    }

    public void setYymqtime(String yymqtime) {
        this.yymqtime = yymqtime;
    }

    public String getYyrname() {
        return yyrname;
    }

    public void setYyrname(String yyrname) {
        this.yyrname = yyrname;
    }
}
