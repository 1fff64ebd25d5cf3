/*
 * Pairs a province id with its display name; both are strings stored as given without checks.
 */
package com.ralbetra.aichren.model;

/**
 * 省份
 */
public class Province {
    private String proid;
    private String proname;

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getProname() {
        return proname;
    }

    public void setProname(String proname) {
        this.proname = proname;
    }
}
