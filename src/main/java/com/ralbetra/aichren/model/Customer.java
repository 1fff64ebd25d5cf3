/*
 * Holds one customer record as a mutable bean of private fields, each reached only through its own
 * getter and setter with no logic, checks or derived values between them. Setters store the
 * argument as given, so null, empty or malformed strings pass through unchanged. A field that was
 * never set reads back as null if it is a String and 0 if it is an int. Most times and identifiers
 * are kept as strings, and a few ids and counters are ints. The class is Serializable with no
 * transient fields, so every field below goes into its serialized form.
 */
package com.ralbetra.aichren.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping any field below changes it, and Customer objects serialized before that
 * change can no longer be read back.
 */
public class Customer implements Serializable{

    /**
     * No format is enforced: setId stores null or an empty string as readily as a real value, and
     * the class never compares two records by it.
     */
    private String id;
    private String msgcode;
    private String createfrommsg;
    private String reviewresult;
    private String sqclosereason;
    private String sqclosestat;

    /**
     * Personal and contact details are plain strings, so phone numbers and card values keep
     * leading zeros, spaces and separators exactly as supplied, and nothing checks their length or
     * characters.
     */
    private String username;
    private String sex;
    private String phonenumber;
    private String schoolid;
    private String schoolname;
    private String graduationtime;
    private String usercard;
    private String schoolss;
    private String qq;
    /**
     * Each contact is split over separate name, ref and tel fields that are set one by one, so
     * nothing keeps the three values of one contact filled together or consistent.
     */
    private String familyonename;
    private String familyoneref;
    private String familyonetel;
    private String classmate;
    private String classmatetel;
    private String edudepth;
    private String years;

    /**
     * These and the other pic fields hold strings only; the class does no loading, parsing or
     * checking of what they contain.
     */
    private String creditpic;
    private String credithandpic;
    private String datestr;

    private String alipay;
    private String faculty;
    private String specialty;
    private String stucode;

    private String usercardoption;
    private String usercardpic;
    private String stucardpic;
    private String schoolnetpic;
    private String creditnetpic;
    private String serialnumpic;
    private String bankpic;
    private String htcode;

    /**
     * An int that defaults to 0 when never set, so a stored 0 cannot be told apart from an unset
     * status by this class alone.
     */
    private int authstatus;

    private String createtime;

    /**
     * Plain ints: the setters accept negatives and any int value, and the default of 0 reads the
     * same as an explicit 0.
     */
    private int creditlimit;
    private int failtime;
    /**
     * dxcjlid is an int while its name partner dxcjlname is a String. mqrid is also an int, but
     * qdrid, reviewerid, yyrid and othermqrid are Strings, so code that moves ids between these
     * fields must convert them.
     */
    private int dxcjlid;
    private String dxcjlname;

    private int mqrid;
    private String mqrname;
    /**
     * Times such as mqtime, qdtime, reviewtime and yymqtime are stored as text with no parsing.
     * Their format is whatever the setter received, and sorting them as strings gives time order
     * only if that format sorts character by character.
     */
    private String mqtime;
    private String qdrid;
    private String qdrname;
    private String qdtime;
    private String reviewerid;
    private String reviewername;
    private String reviewtime;

    /**
     * The only int among the yy-prefixed fields; it starts at 0 and changes only through
     * setTjyytimenum.
     */
    private int tjyytimenum;
    private String yymqtime;
    private String yyrid;
    private String yyrname;


    /**
     * A second contact triple that mirrors the familyone fields, again with no link enforced
     * between its three values.
     */
    private String otherfamilyname;
    private String otherfamilyref;
    private String otherfamilytel;

    /**
     * A String, whereas mqrid is an int, even though the names pair up.
     */
    private String othermqrid;

    private String schooltime;

    /**
     * The accessors are declared in a different order from the fields. Each pair only reads or
     * writes its own field and has no side effects, so they may be called in any order and any
     * number of times.
     */
    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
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

    public String getSqclosereason() {
        return sqclosereason;
    }

    public void setSqclosereason(String sqclosereason) {
        this.sqclosereason = sqclosereason;
    }

    public String getSqclosestat() {
        return sqclosestat;
    }

    public void setSqclosestat(String sqclosestat) {
        this.sqclosestat = sqclosestat;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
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

    public String getGraduationtime() {
        return graduationtime;
    }

    public void setGraduationtime(String graduationtime) {
        this.graduationtime = graduationtime;
    }

    public String getUsercard() {
        return usercard;
    }

    public void setUsercard(String usercard) {
        this.usercard = usercard;
    }

    public String getSchoolss() {
        return schoolss;
    }

    public void setSchoolss(String schoolss) {
        this.schoolss = schoolss;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getFamilyonename() {
        return familyonename;
    }

    public void setFamilyonename(String familyonename) {
        this.familyonename = familyonename;
    }

    public String getFamilyoneref() {
        return familyoneref;
    }

    public void setFamilyoneref(String familyoneref) {
        this.familyoneref = familyoneref;
    }

    public String getFamilyonetel() {
        return familyonetel;
    }

    public void setFamilyonetel(String familyonetel) {
        this.familyonetel = familyonetel;
    }

    public String getClassmate() {
        return classmate;
    }

    public void setClassmate(String classmate) {
        this.classmate = classmate;
    }

    public String getClassmatetel() {
        return classmatetel;
    }

    public void setClassmatetel(String classmatetel) {
        this.classmatetel = classmatetel;
    }

    public String getEdudepth() {
        return edudepth;
    }

    public void setEdudepth(String edudepth) {
        this.edudepth = edudepth;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getCreditpic() {
        return creditpic;
    }

    public void setCreditpic(String creditpic) {
        this.creditpic = creditpic;
    }

    public String getCredithandpic() {
        return credithandpic;
    }

    public void setCredithandpic(String credithandpic) {
        this.credithandpic = credithandpic;
    }

    public String getDatestr() {
        return datestr;
    }

    public void setDatestr(String datestr) {
        this.datestr = datestr;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getFaculty() {
        return faculty;
    }

    public void setFaculty(String faculty) {
        this.faculty = faculty;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public String getStucode() {
        return stucode;
    }

    public void setStucode(String stucode) {
        this.stucode = stucode;
    }

    public String getUsercardoption() {
        return usercardoption;
    }

    public void setUsercardoption(String usercardoption) {
        this.usercardoption = usercardoption;
    }

    public String getUsercardpic() {
        return usercardpic;
    }

    public void setUsercardpic(String usercardpic) {
        this.usercardpic = usercardpic;
    }

    public String getStucardpic() {
        return stucardpic;
    }

    public void setStucardpic(String stucardpic) {
        this.stucardpic = stucardpic;
    }

    public String getSchoolnetpic() {
        return schoolnetpic;
    }

    public void setSchoolnetpic(String schoolnetpic) {
        this.schoolnetpic = schoolnetpic;
    }

    public String getCreditnetpic() {
        return creditnetpic;
    }

    public void setCreditnetpic(String creditnetpic) {
        this.creditnetpic = creditnetpic;
    }

    public String getSerialnumpic() {
        return serialnumpic;
    }

    public void setSerialnumpic(String serialnumpic) {
        this.serialnumpic = serialnumpic;
    }

    public String getBankpic() {
        return bankpic;
    }

    public void setBankpic(String bankpic) {
        this.bankpic = bankpic;
    }

    public String getHtcode() {
        return htcode;
    }

    public void setHtcode(String htcode) {
        this.htcode = htcode;
    }

    /**
     * Returns the primitive directly, so unlike the String getters this one never yields null.
     */
    public int getAuthstatus() {
        return authstatus;
    }

    /**
     * Accepts any int; the class defines no valid range or set of status codes.
     */
    public void setAuthstatus(int authstatus) {
        this.authstatus = authstatus;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getCreditlimit() {
        return creditlimit;
    }

    public void setCreditlimit(int creditlimit) {
        this.creditlimit = creditlimit;
    }

    /**
     * Only returns the stored number. Nothing in this class increments it, so a new count must be
     * written back through setFailtime.
     */
    public int getFailtime() {
        return failtime;
    }

    public void setFailtime(int failtime) {
        this.failtime = failtime;
    }

    public int getDxcjlid() {
        return dxcjlid;
    }

    public void setDxcjlid(int dxcjlid) {
        this.dxcjlid = dxcjlid;
    }

    public String getDxcjlname() {
        return dxcjlname;
    }

    public void setDxcjlname(String dxcjlname) {
        this.dxcjlname = dxcjlname;
    }

    public int getMqrid() {
        return mqrid;
    }

    /**
     * Takes an int while setOthermqrid takes a String. A value copied between them needs
     * Integer.parseInt or String.valueOf, and parseInt throws NumberFormatException on null or
     * non-numeric text.
     */
    public void setMqrid(int mqrid) {
        this.mqrid = mqrid;
    }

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

    public String getQdrid() {
        return qdrid;
    }

    public void setQdrid(String qdrid) {
        this.qdrid = qdrid;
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

    public String getReviewerid() {
        return reviewerid;
    }

    public void setReviewerid(String reviewerid) {
        this.reviewerid = reviewerid;
    }

    public String getReviewername() {
        return reviewername;
    }

    public void setReviewername(String reviewername) {
        this.reviewername = reviewername;
    }

    public String getReviewtime() {
        return reviewtime;
    }

    public void setReviewtime(String reviewtime) {
        this.reviewtime = reviewtime;
    }

    public int getTjyytimenum() {
        return tjyytimenum;
    }

    public void setTjyytimenum(int tjyytimenum) {
        this.tjyytimenum = tjyytimenum;
    }

    public String getYymqtime() {
        return yymqtime;
    }

    public void setYymqtime(String yymqtime) {
        this.yymqtime = yymqtime;
    }

    public String getYyrid() {
        return yyrid;
    }

    public void setYyrid(String yyrid) {
        this.yyrid = yyrid;
    }

    public String getYyrname() {
        return yyrname;
    }

    public void setYyrname(String yyrname) {
        this.yyrname = yyrname;
    }


    public String getOtherfamilyname() {
        return otherfamilyname;
    }

    public void setOtherfamilyname(String otherfamilyname) {
        this.otherfamilyname = otherfamilyname;
    }

    public String getOtherfamilyref() {
        return otherfamilyref;
    }

    public void setOtherfamilyref(String otherfamilyref) {
        this.otherfamilyref = otherfamilyref;
    }

    public String getOtherfamilytel() {
        return otherfamilytel;
    }

    public void setOtherfamilytel(String otherfamilytel) {
        this.otherfamilytel = otherfamilytel;
    }


    public String getOthermqrid() {
        return othermqrid;
    }

    public void setOthermqrid(String othermqrid) {
        this.othermqrid = othermqrid;
    }

    /**
     * Kept separately from graduationtime; the class stores both without relating or checking them
     * against each other.
     */
    public String getSchooltime() {
        return schooltime;
    }

    public void setSchooltime(String schooltime) {
        this.schooltime = schooltime;
    }
}
