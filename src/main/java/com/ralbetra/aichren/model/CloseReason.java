/*
 * Pairs a reason id with its display title, both strings stored as given with no checks.
 */
package com.ralbetra.aichren.model;

/**
 * 关闭原因，id为"7"时由用户自行填写
 */
public class CloseReason {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
