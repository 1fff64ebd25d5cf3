/*
 * Holds a staff member's profile: identity card photos, join time, invitation code, role, audit
 * status, upper-level contact and id, school and home address. Each value is stored as given by
 * plain accessors with no logic. Fields whose comments describe yes-or-no questions, such as
 * isfrozen and ismianqian, are Strings, so their values are text and not booleans. Only status is
 * an int, and it reads 0 until set. Implementing Serializable lets the whole record go through
 * Java object serialization.
 */
package com.ralbetra.aichren.model;

import java.io.Serializable;

public class Aichren implements Serializable{
    //身份证背面照片
    private String cardotherpic;
    //手持身份证照
    private String handusercardpic;
    //是否冻结
    private String isfrozen;
    //是否有资格面签
    private String ismianqian;
    //加入时间
    private String jointime;
    //真实姓名
    private String realname;
    //邀请码
    private String reccode;
    //员工角色
    private String role;
    /**
     * schoolssone and schoolsstwo are stored apart from schoolname and schoolid further down; no
     * accessor links or copies one pair into the other.
     */
    private String schoolssone;
    private String schoolsstwo;
    //性别
    private String sex;
    //审核状态
    private int status;
    //上级是否有资格面签
    private String supismianqian;
    //手机号
    private String telphone;
    //上级姓名
    private String upname;
    //上级区域Id
    private String upregionalid;
    //身份证号
    private String usercard;
    //用户id
    private String userid;
    // 支付宝帐号
    private String aliaccount;
    // 上级电话
    private String uptelphone;
    // 上级id
    private String upuserid;
    // 商务所属学校名称
    private String schoolname;
    // 商务所属学校id
    private String schoolid;
    // 家庭住址
    private String familyaddr;

    /**
     * Setters come first and cover the fields down to userid. The accessors for aliaccount,
     * familyaddr, uptelphone, upuserid, schoolname and schoolid come after the getters, as get/set
     * pairs.
     */
    public void setCardotherpic(String cardotherpic) {
        this.cardotherpic = cardotherpic;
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

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setReccode(String reccode) {
        this.reccode = reccode;
    }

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

    /**
     * status holds whatever number the caller passes, with no range check, and starts at 0.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupismianqian(String supismianqian) {
        this.supismianqian = supismianqian;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setUpname(String upname) {
        this.upname = upname;
    }

    public void setUpregionalid(String upregionalid) {
        this.upregionalid = upregionalid;
    }

    public void setUsercard(String usercard) {
        this.usercard = usercard;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCardotherpic() {
        return cardotherpic;
    }

    public String getHandusercardpic() {
        return handusercardpic;
    }

    /**
     * isfrozen comes back as the stored String, or null if it was never set; nothing here turns it
     * into a boolean.
     */
    public String getIsfrozen() {
        return isfrozen;
    }

    /**
     * ismianqian and supismianqian are independent strings; setting one never changes the other.
     */
    public String getIsmianqian() {
        return ismianqian;
    }

    public String getJointime() {
        return jointime;
    }

    public String getRealname() {
        return realname;
    }

    public String getReccode() {
        return reccode;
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

    public int getStatus() {
        return status;
    }

    public String getSupismianqian() {
        return supismianqian;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getUpname() {
        return upname;
    }

    public String getUpregionalid() {
        return upregionalid;
    }

    public String getUsercard() {
        return usercard;
    }

    public String getUserid() {
        return userid;
    }

    /**
     * From here on, each field's getter and setter sit side by side. Like the rest, they copy the
     * reference in and out without checks.
     */
    public String getAliaccount() {
        return aliaccount;
    }

    public void setAliaccount(String aliaccount) {
        this.aliaccount = aliaccount;
    }

    public String getFamilyaddr() {
        return familyaddr;
    }

    public void setFamilyaddr(String familyaddr) {
        this.familyaddr = familyaddr;
    }

    public String getUptelphone() {
        return uptelphone;
    }

    public void setUptelphone(String uptelphone) {
        this.uptelphone = uptelphone;
    }

    public String getUpuserid() {
        return upuserid;
    }

    public void setUpuserid(String upuserid) {
        this.upuserid = upuserid;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }
}
