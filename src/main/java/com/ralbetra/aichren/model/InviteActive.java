/*
 * Wraps a single status code for an invitation result; it reads 0 when unset.
 */
package com.ralbetra.aichren.model;

/**
 * 邀请面签结果
 */
public class InviteActive {
    private int userStatus;//7表示成功

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}
