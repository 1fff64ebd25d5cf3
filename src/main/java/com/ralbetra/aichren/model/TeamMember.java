/*
 * Describes one team member as a mutable bean whose fields are all Strings except the int type,
 * each with a plain getter and setter and no checks. Every String starts as null and type as 0
 * until set. It does not implement Serializable, so writing an instance with ObjectOutputStream
 * fails with NotSerializableException, unlike TeamDxcsInfo.
 */
package com.ralbetra.aichren.model;

/**
 * 我的团队  团队成员
 */
public class TeamMember {
    private String cardotherpic;
    private String familyaddr;
    private String id;//成员ID
    private String realname;//成员名字
    private String ruleschoolids;
    private String schoolid;
    private String schoolssone;
    private String schoolsstwo;
    private String telauthpic;
    private String telphone;//注册手机
    /**
     * type defaults to 0, so an instance never given a type cannot be told apart from one
     * explicitly set to 0.
     */
    private int type;
    /**
     * Kept as a String here, while TeamDxcsInfo and XyjlDetail hold a field of the same name as an
     * int; moving a value across needs parsing such as Integer.parseInt.
     */
    private String upregionalid;//直接上级区域ID
    private String usercard;//身份证号码

    public String getFamilyaddr() {
        return familyaddr;
    }

    public void setFamilyaddr(String familyaddr) {
        this.familyaddr = familyaddr;
    }

    public String getUsercard() {
        return usercard;
    }

    public void setUsercard(String usercard) {
        this.usercard = usercard;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public String getUpregionalid() {
        return upregionalid;
    }

    public void setUpregionalid(String upregionalid) {
        this.upregionalid = upregionalid;
    }

    public String getRuleschoolids() {
        return ruleschoolids;
    }

    public void setRuleschoolids(String ruleschoolids) {
        this.ruleschoolids = ruleschoolids;
    }

    public String getSchoolssone() {
        return schoolssone;
    }

    public void setSchoolssone(String schoolssone) {
        this.schoolssone = schoolssone;
    }

    public String getSchoolsstwo() {
        return schoolsstwo;
    }

    public void setSchoolsstwo(String schoolsstwo) {
        this.schoolsstwo = schoolsstwo;
    }

    public String getCardotherpic() {
        return cardotherpic;
    }

    public void setCardotherpic(String cardotherpic) {
        this.cardotherpic = cardotherpic;
    }

    public String getTelauthpic() {
        return telauthpic;
    }

    public void setTelauthpic(String telauthpic) {
        this.telauthpic = telauthpic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
