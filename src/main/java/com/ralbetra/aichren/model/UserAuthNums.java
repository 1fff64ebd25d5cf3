/*
 * Groups three counters with plain getters and setters, all starting at 0. authfailnum is an int,
 * so it tops out at 2147483647, while billfinishnum and signsuccnum are longs.
 */
package com.ralbetra.aichren.model;

//用户提交的 进件，成功，失败的数量
public class UserAuthNums {

    private int authfailnum;
    private long billfinishnum;
    private long signsuccnum;

    public int getAuthfailnum() {
        return authfailnum;
    }

    public void setAuthfailnum(int authfailnum) {
        this.authfailnum = authfailnum;
    }

    public long getBillfinishnum() {
        return billfinishnum;
    }

    public void setBillfinishnum(long billfinishnum) {
        this.billfinishnum = billfinishnum;
    }

    public long getSignsuccnum() {
        return signsuccnum;
    }

    public void setSignsuccnum(long signsuccnum) {
        this.signsuccnum = signsuccnum;
    }
}
