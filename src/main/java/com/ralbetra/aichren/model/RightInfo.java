/*
 * Serializable pair of permission flags read through is-getters; both default to false, so an
 * object built without calling the setters grants neither right.
 */
package com.ralbetra.aichren.model;

import java.io.Serializable;

public class RightInfo
        implements Serializable {
    private boolean canApplyMianqian; // 能申请面签
    private boolean canApplyLeave; // 能申请请假

    public void setCanApplyLeave(boolean canApplyLeave) {
        this.canApplyLeave = canApplyLeave;
    }

    public void setCanApplyMianqian(boolean canApplyMianqian) {
        this.canApplyMianqian = canApplyMianqian;
    }

    public boolean isCanApplyLeave() {
        return canApplyLeave;
    }

    public boolean isCanApplyMianqian() {
        return canApplyMianqian;
    }
}
