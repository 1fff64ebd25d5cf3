/*
 * Holds one page of rows plus a flag for whether a further page exists; both are set through
 * setters, and nothing is checked or derived.
 */
package com.ralbetra.aichren.http;

import java.util.List;

/**
 * 分页数据：本页的行和是否还有下一页
 */
public class PageList<T> {

    private List<T> rows;
    private boolean haveNextPage;

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public boolean isHaveNextPage() {
        return haveNextPage;
    }

    public void setHaveNextPage(boolean haveNextPage) {
        this.haveNextPage = haveNextPage;
    }
}
