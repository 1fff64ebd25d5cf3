/*
 * Holds a school id with two name fields, schoolname and name, that are set independently; nothing
 * here keeps them equal or chooses between them. It implements Serializable.
 */
package com.ralbetra.aichren.model;

import java.io.Serializable;

/**
 * 学校
 */
public class School implements Serializable {
    private String schoolid;
    private String schoolname;
    private String name;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
