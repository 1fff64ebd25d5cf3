/*
 * Holds one pay change record: id, time as text, amount and reason. It implements Serializable, so
 * the record can be written out as a whole.
 */
package com.ralbetra.aichren.model;

import java.io.Serializable;

/**
 * 工资增减记录
 */
public class SalaryHomeTotalFloatList implements Serializable {
    private String id;
    private String createTime;//增减时间
    /**
     * As a long it defaults to 0 when absent, and this class fixes neither its sign nor its unit.
     */
    private long changeValue;//增减金额
    private String changeReason;//增减原因

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getChangeValue() {
        return changeValue;
    }

    public void setChangeValue(long changeValue) {
        this.changeValue = changeValue;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public void setChangeReason(String changeReason) {
        this.changeReason = changeReason;
    }
}
