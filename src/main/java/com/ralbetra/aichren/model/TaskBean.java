/*
 * Holds one task list entry: an id, a title and a result string that, according to its field
 * comment, takes the values view, start or finish; nothing enforces that set.
 */
package com.ralbetra.aichren.model;

/**
 * 任务列表项
 */
public class TaskBean {
    private String id;
    private String taskTitle;
    private String result;//view/start/finish

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
