/*
 * Groups one refund page: a total, a date string and a paged list of SalaryOrder rows. None of the
 * three is derived from another, so the total need not match the listed rows.
 */
package com.ralbetra.aichren.model;

import com.ralbetra.aichren.http.PageList;

public class OrderRefundList{
    private long totalRefund;
    private String date;
    private PageList<SalaryOrder> list;

    public long getTotalRefund() {
        return totalRefund;
    }

    public void setTotalRefund(long totalRefund) {
        this.totalRefund = totalRefund;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public PageList<SalaryOrder> getList() {
        return list;
    }

    public void setList(PageList<SalaryOrder> list) {
        this.list = list;
    }
}
