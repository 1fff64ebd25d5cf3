/*
 * Holds one page of contract rows along with the current page number, the total page count and the
 * total record count, each set separately.
 */
package com.ralbetra.aichren.model;

import java.util.List;

/**
 * 合同管理分页数据：page当前页，total总页数，records总条数
 */
public class ContractManagementList {
    private int page;
    private int total;
    private int records;
    /**
     * May be null if never set, and its size is only this page's count, not the overall total held
     * in records.
     */
    private List<ContractManagementItem> rows;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getRecords() {
        return records;
    }

    public void setRecords(int records) {
        this.records = records;
    }

    public List<ContractManagementItem> getRows() {
        return rows;
    }

    public void setRows(List<ContractManagementItem> rows) {
        this.rows = rows;
    }
}
