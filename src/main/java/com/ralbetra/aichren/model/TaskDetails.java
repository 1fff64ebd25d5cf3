/*
 * Holds the details of one task: title, end and receive times as text, a uv value, a remark, a
 * result state and a url. Every field is a string stored as given.
 */
package com.ralbetra.aichren.model;

/**
 * 任务详情
 */
public class TaskDetails {
    private String taskTitle;
    private String endTime;
    private String receiveTime;
    /**
     * Kept as a string, and this class never parses it as a number.
     */
    private String uv;
    private String remark;
    /**
     * Takes the same view, start or finish values as the list item's result, and nothing here
     * enforces them.
     */
    private String result;//view/start/finish
    private String url;

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getUv() {
        return uv;
    }

    public void setUv(String uv) {
        this.uv = uv;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
