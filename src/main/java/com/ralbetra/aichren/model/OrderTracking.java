/*
 * Holds one tracking entry: a creation time kept as text and a remark, both stored as given with
 * no checks.
 */
package com.ralbetra.aichren.model;

/**
 * 订单跟踪记录
 */
public class OrderTracking {
    private String createtime;
    private String remark;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
