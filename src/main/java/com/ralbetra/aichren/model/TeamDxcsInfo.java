/*
 * Holds one team record as a mutable Serializable bean: identity, contact and status fields kept
 * as Strings, four int counters and a list of Dxc entries. Each field is read and written through
 * a plain getter and setter that neither checks nor converts its argument. Because nothing is
 * derived or defaulted, a fresh instance reports 0 for every counter and null for every String and
 * for the list until a setter runs. Serializing an instance also writes the Dxc list and every
 * element in it.
 */
package com.ralbetra.aichren.model;

import java.io.Serializable;
import java.util.List;

/**
 * 我的团队
 */
public class TeamDxcsInfo implements Serializable {

    /**
     * acrNum, dxcNum, schoolNum and xyregionalNum are independent ints; no method here computes
     * one from another or from the list.
     */
    private int acrNum;
    private String aliaccount;
    private String cardotherpic;
    private int dxcNum;
    /**
     * Nothing ties dxcNum to dxcs.size(): a list of 3 entries can sit beside dxcNum 0 unless the
     * caller sets both. For Java serialization, the List implementation and each Dxc must be
     * Serializable, or ObjectOutputStream throws NotSerializableException.
     */
    private List<Dxc> dxcs;
    private String familyaddr;
    private String handusercardpic;
    /**
     * Flags are Strings rather than booleans and are stored without parsing, so an unset flag
     * reads as null, not false.
     */
    private String isfrozen;
    private String ismianqian;//是否免签
    private String jointime;//加入时间
    private String password;
    private String qq;
    private String realname;
    private String reccode;
    private String regionalid;
    private String role;
    private int schoolNum;
    private String sex;
    private String telphone;
    private String upname;
    /**
     * upregionalid is an int while regionalid is a String, so comparing the two needs the caller
     * to convert one first, e.g. Integer.parseInt("12") to match 12.
     */
    private int upregionalid;
    private String uptelphone;
    private String usercard;
    private String usercardpic;
    private String userid;
    private int xyregionalNum;

    public void setAcrNum(int acrNum) {
        this.acrNum = acrNum;
    }

    public void setAliaccount(String aliaccount) {
        this.aliaccount = aliaccount;
    }

    public void setDxcNum(int dxcNum) {
        this.dxcNum = dxcNum;
    }

    public void setFamilyaddr(String familyaddr) {
        this.familyaddr = familyaddr;
    }

    public void setHandusercardpic(String handusercardpic) {
        this.handusercardpic = handusercardpic;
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

    public void setPassword(String password) {
        this.password = password;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setReccode(String reccode) {
        this.reccode = reccode;
    }

    public void setRegionalid(String regionalid) {
        this.regionalid = regionalid;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSchoolNum(int schoolNum) {
        this.schoolNum = schoolNum;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setUpname(String upname) {
        this.upname = upname;
    }

    public void setUpregionalid(int upregionalid) {
        this.upregionalid = upregionalid;
    }

    public void setUptelphone(String uptelphone) {
        this.uptelphone = uptelphone;
    }

    public void setUsercard(String usercard) {
        this.usercard = usercard;
    }

    public void setUsercardpic(String usercardpic) {
        this.usercardpic = usercardpic;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setXyregionalNum(int xyregionalNum) {
        this.xyregionalNum = xyregionalNum;
    }

    public int getAcrNum() {
        return acrNum;
    }

    public String getAliaccount() {
        return aliaccount;
    }

    public int getDxcNum() {
        return dxcNum;
    }

    public String getFamilyaddr() {
        return familyaddr;
    }

    public String getHandusercardpic() {
        return handusercardpic;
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

    public String getPassword() {
        return password;
    }

    public String getQq() {
        return qq;
    }

    public String getRealname() {
        return realname;
    }

    public String getReccode() {
        return reccode;
    }

    public String getRegionalid() {
        return regionalid;
    }

    public String getRole() {
        return role;
    }

    public int getSchoolNum() {
        return schoolNum;
    }

    public String getSex() {
        return sex;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getUpname() {
        return upname;
    }

    public int getUpregionalid() {
        return upregionalid;
    }

    public String getUptelphone() {
        return uptelphone;
    }

    public String getUsercard() {
        return usercard;
    }

    public String getUsercardpic() {
        return usercardpic;
    }

    public String getUserid() {
        return userid;
    }

    public int getXyregionalNum() {
        return xyregionalNum;
    }

    public List<Dxc> getDxcs() {
        return dxcs;
    }

    /**
     * Stores the caller's list reference without a copy, so later edits to that list show through
     * getDxcs, which also hands out the same reference.
     */
    public void setDxcs(List<Dxc> dxcs) {
        this.dxcs = dxcs;
    }

    public String getCardotherpic() {
        return cardotherpic;
    }

    public void setCardotherpic(String cardotherpic) {
        this.cardotherpic = cardotherpic;
    }

}
