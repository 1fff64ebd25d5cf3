/*
 * Holds one contract row: contract number, school, people, logistics state, re-signing details and
 * approval times from the server, plus a selection flag used only on the client. Every field is a
 * plain property with no checks. Because it implements Serializable, all fields, including that
 * flag, are part of its serialized form.
 */
package com.ralbetra.aichren.model;

import java.io.Serializable;

/**
 * 合同管理列表项
 */
public class ContractManagementItem implements Serializable {
    /**
     * Boxed Integer, so it stays null when the server leaves it out instead of reading 0 as an int
     * would.
     */
    private Integer id;
    private String contractNo;//合同编号
    /**
     * The school's code and name are separate fields, and nothing here keeps them consistent.
     */
    private String schoolCode;
    private String schoolName;
    private String userName;
    private String logisticsStatus;//物流状态
    private String authName;//合同签订负责人
    /**
     * Kept as text exactly as received; no date parsing or format check happens in this class.
     */
    private String auditPassTime;//合同生效时间
    /**
     * Id of the re-sign handler; the matching name is a separate field and must be set on its own.
     */
    private String buqianOperId;
    private String buqianOperName;
    private String buqianReason;//补签原因
    private String buqianStatus;//补签状态
    private String authPassTime;//面签审核通过时间
    /**
     * Not transient, so it travels with the item when serialized; it defaults to false.
     */
    private boolean checked;//列表中是否选中，仅客户端使用

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLogisticsStatus() {
        return logisticsStatus;
    }

    public void setLogisticsStatus(String logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public String getAuditPassTime() {
        return auditPassTime;
    }

    public void setAuditPassTime(String auditPassTime) {
        this.auditPassTime = auditPassTime;
    }

    public String getBuqianOperId() {
        return buqianOperId;
    }

    public void setBuqianOperId(String buqianOperId) {
        this.buqianOperId = buqianOperId;
    }

    public String getBuqianOperName() {
        return buqianOperName;
    }

    public void setBuqianOperName(String buqianOperName) {
        this.buqianOperName = buqianOperName;
    }

    public String getBuqianReason() {
        return buqianReason;
    }

    public void setBuqianReason(String buqianReason) {
        this.buqianReason = buqianReason;
    }

    public String getBuqianStatus() {
        return buqianStatus;
    }

    public void setBuqianStatus(String buqianStatus) {
        this.buqianStatus = buqianStatus;
    }

    public String getAuthPassTime() {
        return authPassTime;
    }

    public void setAuthPassTime(String authPassTime) {
        this.authPassTime = authPassTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
