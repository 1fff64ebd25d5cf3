/*
 * Holds one announcement: id, title, content, publish time as text, a type code and a read flag.
 * It implements Serializable, so the whole record can be written out and read back in one piece.
 */
package com.ralbetra.aichren.model;

import java.io.Serializable;

/**
 * 公告
 */
public class Notice implements Serializable {
    private String id;
    private String title;
    private String content;
    private String publishtime;
    private int type;//2为工作公告，其他为系统公告
    /**
     * As an int it defaults to 0, so a Notice whose flag was never set counts as unread.
     */
    private int isread;//0为未读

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public void setPublishtime(String publishtime) {
        this.publishtime = publishtime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }
}
