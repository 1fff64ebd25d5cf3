/*
 * Holds a fuller Serializable record of twenty-two fields, including all five fields of Xyjl by
 * name, each read and written through a plain getter and setter that neither checks nor converts.
 * Every field is a String except upregionalid, an int, so a fresh instance returns 0 from
 * getUpregionalid and null from every other getter.
 */
package com.ralbetra.aichren.model;

import java.io.Serializable;

public class XyjlDetail implements Serializable {
    private String aliaccount;
    private String cardotherpic;
    private String creditpic;
    private String familyaddr;
    /**
     * isfrozen and ismianqian are Strings, as in TeamDxcsInfo and User, and are stored without
     * interpretation, so an unset flag reads as null, not false.
     */
    private String isfrozen;
    private String ismianqian;
    private String jointime;
    private String qq;
    private String realname;
    private String reccode;
    /**
     * regionalid is a String while upregionalid is an int, so comparing the two needs one of them
     * converted first.
     */
    private String regionalid;
    private String role;
    /**
     * schoolssone and schoolsstwo are separate Strings, as in TeamMember; nothing here combines or
     * validates them.
     */
    private String schoolssone;
    private String schoolsstwo;
    private String sex;
    private String telauthpic;
    private String telphone;
    private String upname;
    /**
     * A String id such as "12" from Xyjl or TeamMember must go through Integer.parseInt before
     * setUpregionalid. Non-numeric text makes that call throw NumberFormatException, and an unset
     * value reads as 0 rather than null.
     */
    private int upregionalid;
    private String uptelphone;
    private String usercard;
    private String userid;

    public void setAliaccount(String aliaccount) {
        this.aliaccount = aliaccount;
    }

    public void setCreditpic(String creditpic) {
        this.creditpic = creditpic;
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

    /**
     * role arrives as a String here, while User stores it as an int.
     */
    public void setRole(String role) {
        this.role = role;
    }

    public void setSchoolssone(String schoolssone) {
        this.schoolssone = schoolssone;
    }

    public void setSchoolsstwo(String schoolsstwo) {
        this.schoolsstwo = schoolsstwo;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTelauthpic(String telauthpic) {
        this.telauthpic = telauthpic;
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

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getAliaccount() {
        return aliaccount;
    }

    public String getCreditpic() {
        return creditpic;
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

    public String getSchoolssone() {
        return schoolssone;
    }

    public String getSchoolsstwo() {
        return schoolsstwo;
    }

    public String getSex() {
        return sex;
    }

    public String getTelauthpic() {
        return telauthpic;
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

    public String getUserid() {
        return userid;
    }

    public String getCardotherpic() {
        return cardotherpic;
    }

    public void setCardotherpic(String cardotherpic) {
        this.cardotherpic = cardotherpic;
    }

    public String getFamilyaddr() {
        return familyaddr;
    }

    public void setFamilyaddr(String familyaddr) {
        this.familyaddr = familyaddr;
    }
}
