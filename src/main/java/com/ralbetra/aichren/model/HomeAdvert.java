/*
 * Pairs an image address with the link it leads to; both are strings stored as given.
 */
package com.ralbetra.aichren.model;

/**
 * 首页广告
 */
public class HomeAdvert {
    private String linkUrl;
    private String picUrl;

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
