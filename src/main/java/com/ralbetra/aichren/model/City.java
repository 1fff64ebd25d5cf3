/*
 * Pairs a city id with its display name; both are strings stored exactly as given.
 */
package com.ralbetra.aichren.model;

/**
 * 城市
 */
public class City {
    private String cityid;
    private String cityname;

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }
}
