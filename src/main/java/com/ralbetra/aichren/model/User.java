/*
 * Carries one user's data as a mutable Serializable bean of Strings, ints and a list of area
 * Strings, each read and written through a plain getter and setter with no checks. A fresh
 * instance reports 0 for every int and null for every String and for areas until a setter runs.
 */
package com.ralbetra.aichren.model;

import java.io.Serializable;
import java.util.List;

public class User implements Serializable {

    private String aliaccount;
    /**
     * authfailnum, billfinishnum and signsuccnum are ints here, while UserAuthNums keeps the last
     * two as long. Moving a value from there needs an explicit cast that keeps only the low 32
     * bits, so 2147483648L becomes -2147483648.
     */
    private int authfailnum;
    private int billfinishnum;
    private String downloadurl;
    /**
     * isbanned is an int while isfrozen and ismianqian are Strings; no code here maps one form
     * onto another.
     */
    private int isbanned;
    private String isfrozen;
    private String ismianqian;//是否免签
    private String jointime;
    private String mallurl;
    private String positionid;
    private String realname;
    private String reccode;
    /**
     * role is an int here but a String in TeamDxcsInfo and XyjlDetail, so the same role needs
     * converting when copied between them.
     */
    private int role;
    private int signsuccnum;
    private String telphone;
    /**
     * The token is stored and returned unchanged; nothing here clears or expires it, and as a
     * non-transient field it is serialized with the rest of the object.
     */
    private String token;
    private String usercard;
    private String userid;
    private String username;
    private String userposition;
    private int yqmqnum;
    /**
     * applyurl and resulturl are plain Strings with no format check; any text, or null, is stored
     * as given.
     */
    private String applyurl;//进件免签的地址
    private String resulturl;//免签结果地址
    private List<String> areas;
    /**
     * viewFlag is a String with no default, so it reads as null until setViewFlag runs.
     */
    private String viewFlag;
    private String zuozhanUrl;

    public void setAliaccount(String aliaccount) {
        this.aliaccount = aliaccount;
    }

    public void setAuthfailnum(int authfailnum) {
        this.authfailnum = authfailnum;
    }

    public void setBillfinishnum(int billfinishnum) {
        this.billfinishnum = billfinishnum;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public void setIsbanned(int isbanned) {
        this.isbanned = isbanned;
    }

    public void setIsfrozen(String isfrozen) {
        this.isfrozen = isfrozen;
    }

    public void setIsmianqian(String ismianqian) {
        this.ismianqian = ismianqian;
    }

    public void setJointime(String jointime) {
        this.jointime = jointime;
    }

    public void setMallurl(String mallurl) {
        this.mallurl = mallurl;
    }

    public void setPositionid(String positionid) {
        this.positionid = positionid;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setReccode(String reccode) {
        this.reccode = reccode;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSignsuccnum(int signsuccnum) {
        this.signsuccnum = signsuccnum;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsercard(String usercard) {
        this.usercard = usercard;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserposition(String userposition) {
        this.userposition = userposition;
    }

    public void setYqmqnum(int yqmqnum) {
        this.yqmqnum = yqmqnum;
    }

    /**
     * Keeps the caller's list reference without copying, so changes to that list show through
     * getAreas. For serialization, the list implementation must be Serializable.
     */
    public void setAreas(List<String> areas) {
        this.areas = areas;
    }

    public String getAliaccount() {
        return aliaccount;
    }

    public int getAuthfailnum() {
        return authfailnum;
    }

    public int getBillfinishnum() {
        return billfinishnum;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public int getIsbanned() {
        return isbanned;
    }

    public String getIsfrozen() {
        return isfrozen;
    }

    public String getIsmianqian() {
        return ismianqian;
    }

    public String getJointime() {
        return jointime;
    }

    public String getMallurl() {
        return mallurl;
    }

    public String getPositionid() {
        return positionid;
    }

    public String getRealname() {
        return realname;
    }

    public String getReccode() {
        return reccode;
    }

    public int getRole() {
        return role;
    }

    public int getSignsuccnum() {
        return signsuccnum;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getToken() {
        return token;
    }

    public String getUsercard() {
        return usercard;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getUserposition() {
        return userposition;
    }

    public int getYqmqnum() {
        return yqmqnum;
    }

    public String getApplyurl() {
        return applyurl;
    }

    public void setApplyurl(String applyurl) {
        this.applyurl = applyurl;
    }

    public String getResulturl() {
        return resulturl;
    }

    public void setResulturl(String resulturl) {
        this.resulturl = resulturl;
    }

    public List<String> getAreas() {
        return areas;
    }

    public String getViewFlag() {
        return viewFlag;
    }

    public void setViewFlag(String viewFlag) {
        this.viewFlag = viewFlag;
    }

    public String getZuozhanUrl() {
        return zuozhanUrl;
    }

    public void setZuozhanUrl(String zuozhanUrl) {
        this.zuozhanUrl = zuozhanUrl;
    }
}
