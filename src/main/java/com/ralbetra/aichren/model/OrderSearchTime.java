/*
 * Holds the start and end of a search range as text; nothing checks the format or that the start
 * comes before the end.
 */
package com.ralbetra.aichren.model;

import java.io.Serializable;

/**
 * 订单查询的起止时间
 */
public class OrderSearchTime implements Serializable {
    private String startTime;
    private String endTime;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
