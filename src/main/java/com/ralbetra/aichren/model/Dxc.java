/*
 * A Serializable bean holding three strings, areaid, dxcid and name, each null until its setter is
 * called; the getters return them unchanged.
 */
package com.ralbetra.aichren.model;

import java.io.Serializable;

public class Dxc implements Serializable{
    private String areaid;
    private String dxcid;
    private String name;

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public String getDxcid() {
        return dxcid;
    }

    public void setDxcid(String dxcid) {
        this.dxcid = dxcid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
