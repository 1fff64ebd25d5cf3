/*
 * Carries the update notes and the download address of a newer build as two plain string
 * properties, stored as given with no checks.
 */
package com.ralbetra.aichren.model;

/**
 * 版本更新信息
 */
public class AppUpdate {
    private String updatedescription;//更新说明
    private String downloadurl;//新版本安装包下载地址

    public String getUpdatedescription() {
        return updatedescription;
    }

    public void setUpdatedescription(String updatedescription) {
        this.updatedescription = updatedescription;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }
}
