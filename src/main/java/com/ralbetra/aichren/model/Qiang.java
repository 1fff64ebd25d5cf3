/*
 * Holds one claimable application: id, applicant name, school, sex, a source message and three
 * flags kept as strings. According to the field comments only "y" means present, so null or any
 * other text reads as absent.
 */
package com.ralbetra.aichren.model;

/**
 * 可抢的面签申请
 */
public class Qiang {
    private String id;
    private String username;
    private String schoolname;
    /**
     * Kept as free text, and no set of allowed values is enforced here.
     */
    private String sex;
    private String createfrommsg;
    /**
     * Null when the value is missing, so compare it as "y".equals(value) rather than calling
     * equals on the field itself.
     */
    private String hasfirstpay;//"y"表示有
    private String hasjnh;//"y"表示有
    private String hasorder;//"y"表示有

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCreatefrommsg() {
        return createfrommsg;
    }

    public void setCreatefrommsg(String createfrommsg) {
        this.createfrommsg = createfrommsg;
    }

    public String getHasfirstpay() {
        return hasfirstpay;
    }

    public void setHasfirstpay(String hasfirstpay) {
        this.hasfirstpay = hasfirstpay;
    }

    public String getHasjnh() {
        return hasjnh;
    }

    public void setHasjnh(String hasjnh) {
        this.hasjnh = hasjnh;
    }

    public String getHasorder() {
        return hasorder;
    }

    public void setHasorder(String hasorder) {
        this.hasorder = hasorder;
    }
}
