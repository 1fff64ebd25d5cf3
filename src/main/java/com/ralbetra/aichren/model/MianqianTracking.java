/*
 * Holds one tracking entry: a creation time kept as text and a result text, both plain properties
 * with no parsing.
 */
package com.ralbetra.aichren.model;

/**
 * 授信跟踪记录
 */
public class MianqianTracking {
    private String createtime;
    private String result;

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
