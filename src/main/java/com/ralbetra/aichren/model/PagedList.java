/*
 * Extends ArrayList, so the list itself holds the rows while page, records and total sit
 * alongside; those three are set separately and never derived from the list size.
 */
package com.ralbetra.aichren.model;

import java.util.ArrayList;

/**
 * 带分页信息的列表：page当前页，total总页数，records总条数
 */
public class PagedList<T> extends ArrayList<T> {

    private int page;
    private int records;
    private int total;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRecords() {
        return records;
    }

    public void setRecords(int records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
