/*
 * Holds one education record as a mutable Serializable bean of nineteen String fields, each with a
 * plain getter and setter. Dates, years, sex and status are all raw text, so no parsing, format or
 * range check happens here, and any value, including null, is stored as given. A new instance
 * returns null from every getter until the matching setter runs.
 */
package com.ralbetra.aichren.model;

import java.io.Serializable;

public class XuexinInfo implements Serializable {
    /**
     * birthDate, entranceDate and graduateDate are Strings, so ordering them with String.compareTo
     * goes character by character. For example, "9" sorts after "10", which matches numeric order
     * only when every value has the same zero-padded layout.
     */
    private String birthDate;
    /**
     * cardno and studentNo are text, so leading zeros are kept exactly as supplied.
     */
    private String cardno;
    private String classes;
    private String department;
    private String eduForm;
    private String eduRecord;
    private String eduSchool;
    private String eduType;
    private String entranceDate;
    private String examineeNumber;
    private String graduateDate;
    private String nation;
    private String realname;
    private String schoolPlace;
    private String sex;
    private String specialty;
    private String studentNo;
    /**
     * studentstatus is free text with no enumeration or default; null means it was never set.
     */
    private String studentstatus;
    /**
     * years is also a String, so arithmetic on it needs Integer.parseInt, which throws
     * NumberFormatException for non-numeric text.
     */
    private String years;

    public void setExamineeNumber(String examineeNumber) {
        this.examineeNumber = examineeNumber;
    }

    public void setEduType(String eduType) {
        this.eduType = eduType;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setGraduateDate(String graduateDate) {
        this.graduateDate = graduateDate;
    }

    public void setEduForm(String eduForm) {
        this.eduForm = eduForm;
    }

    public void setSchoolPlace(String schoolPlace) {
        this.schoolPlace = schoolPlace;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setEduRecord(String eduRecord) {
        this.eduRecord = eduRecord;
    }

    public void setEduSchool(String eduSchool) {
        this.eduSchool = eduSchool;
    }

    public void setEntranceDate(String entranceDate) {
        this.entranceDate = entranceDate;
    }

    public void setStudentstatus(String studentstatus) {
        this.studentstatus = studentstatus;
    }

    public String getExamineeNumber() {
        return examineeNumber;
    }

    public String getEduType() {
        return eduType;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getNation() {
        return nation;
    }

    public String getClasses() {
        return classes;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCardno() {
        return cardno;
    }

    public String getYears() {
        return years;
    }

    public String getRealname() {
        return realname;
    }

    public String getGraduateDate() {
        return graduateDate;
    }

    public String getEduForm() {
        return eduForm;
    }

    public String getSchoolPlace() {
        return schoolPlace;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public String getDepartment() {
        return department;
    }

    public String getEduRecord() {
        return eduRecord;
    }

    public String getEduSchool() {
        return eduSchool;
    }

    public String getEntranceDate() {
        return entranceDate;
    }

    public String getStudentstatus() {
        return studentstatus;
    }
}
