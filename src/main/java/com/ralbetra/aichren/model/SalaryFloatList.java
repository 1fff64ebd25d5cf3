/*
 * Holds one page of SalaryHomeTotalFloatList rows with a long total and a date string; the total
 * is stored as given and is not summed from the rows, so the two can differ.
 */
package com.ralbetra.aichren.model;

import com.ralbetra.aichren.http.PageList;

public class SalaryFloatList {
    private long totalFloat;
    private String date;
    private PageList<SalaryHomeTotalFloatList> list;

    public long getTotalFloat() {
        return totalFloat;
    }

    public void setTotalFloat(long totalFloat) {
        this.totalFloat = totalFloat;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public PageList<SalaryHomeTotalFloatList> getList() {
        return list;
    }

    public void setList(PageList<SalaryHomeTotalFloatList> list) {
        this.list = list;
    }
}
