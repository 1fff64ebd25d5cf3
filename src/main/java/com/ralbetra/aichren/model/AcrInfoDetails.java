/*
 * Holds the details of one user record: contact fields, an identity card string, an upper-level
 * user's name, phone and id, a numeric status and four boolean flags. Each private field is
 * written and read only through its own setter and getter. No method checks or converts a value,
 * so any string, including null, is stored as given. Implementing Serializable lets an instance
 * and its string fields go through Java object serialization as a whole.
 */
package com.ralbetra.aichren.model;

import java.io.Serializable;

public class AcrInfoDetails implements Serializable{
    private String aliaccount;
    /**
     * The four flags are primitive booleans, so they read false until their setter is called.
     * Their getters are named with is plus the full field name, such as isIsAcr().
     */
    private boolean isAcr;
    private boolean isMianQianCheck;
    private boolean isMianqian;
    private boolean isOnWork;
    private String qq;
    private String realname;
    private String schoolname;
    private String sex;
    /**
     * status is a primitive int and reads 0 until set; the code gives no meaning to particular
     * values.
     */
    private int status;
    private String telphone;
    private String upname;
    private String uptel;
    /**
     * userid and upuserid are kept as strings, so ids are held as text rather than numbers.
     */
    private String upuserid;
    private String usercard;
    private String userid;
    //家庭地址
    private String familyaddr;
    //上级区域Id
    private String upregionalid;

    public void setAliaccount(String aliaccount) {
        this.aliaccount = aliaccount;
    }

    public void setIsAcr(boolean isAcr) {
        this.isAcr = isAcr;
    }

    public void setIsMianQianCheck(boolean isMianQianCheck) {
        this.isMianQianCheck = isMianQianCheck;
    }

    public void setIsMianqian(boolean isMianqian) {
        this.isMianqian = isMianqian;
    }

    public void setIsOnWork(boolean isOnWork) {
        this.isOnWork = isOnWork;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setUpname(String upname) {
        this.upname = upname;
    }

    public void setUptel(String uptel) {
        this.uptel = uptel;
    }

    public void setUpuserid(String upuserid) {
        this.upuserid = upuserid;
    }

    public void setUsercard(String usercard) {
        this.usercard = usercard;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getAliaccount() {
        return aliaccount;
    }

    public boolean isIsAcr() {
        return isAcr;
    }

    public boolean isIsMianQianCheck() {
        return isMianQianCheck;
    }

    public boolean isIsMianqian() {
        return isMianqian;
    }

    public boolean isIsOnWork() {
        return isOnWork;
    }

    public String getQq() {
        return qq;
    }

    public String getRealname() {
        return realname;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public String getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getUpname() {
        return upname;
    }

    public String getUptel() {
        return uptel;
    }

    public String getUpuserid() {
        return upuserid;
    }

    public String getUsercard() {
        return usercard;
    }

    public String getUserid() {
        return userid;
    }

    /**
     * familyaddr and upregionalid have their accessors here, after the rest, but they behave like
     * the others: plain stores with no checks.
     */
    public String getFamilyaddr() {
        return familyaddr;
    }

    public void setFamilyaddr(String familyaddr) {
        this.familyaddr = familyaddr;
    }

    public String getUpregionalid() {
        return upregionalid;
    }

    public void setUpregionalid(String upregionalid) {
        this.upregionalid = upregionalid;
    }
}
