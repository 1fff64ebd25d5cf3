/*
 * Holds a bind status flag together with the phone number, name and card number that go with it;
 * all four are plain properties with no validation.
 */
package com.ralbetra.aichren.model;

/**
 * 绑定状态
 */
public class BindAxd {
    /**
     * As an int it reads 0 until set, so an instance that was never filled looks unbound.
     */
    private int bindstatus;//0未绑定 1已绑定
    private String telephone;
    private String username;
    private String usercard;

    public int getBindstatus() {
        return bindstatus;
    }

    public void setBindstatus(int bindstatus) {
        this.bindstatus = bindstatus;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsercard() {
        return usercard;
    }

    public void setUsercard(String usercard) {
        this.usercard = usercard;
    }
}
