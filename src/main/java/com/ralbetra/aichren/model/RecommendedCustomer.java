/*
 * Plain bean for one row of a recommended-customer list, filled through setters and read through
 * getters with no checks; SelfCreditDetail pages these rows.
 */
package com.ralbetra.aichren.model;

public class RecommendedCustomer {

    /**
     * uid defaults to 0 while the four String fields default to null; authState is text here but a
     * boolean in SalaryOrder.
     */
    private int uid;
    private String username;
    private String telephone;
    private String authState;
    private String checkTime;

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAuthState(String authState) {
        this.authState = authState;
    }

    public int getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getAuthState() {
        return authState;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
