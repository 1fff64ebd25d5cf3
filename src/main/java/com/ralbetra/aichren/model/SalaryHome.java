/*
 * Serializable salary summary: totals stored as long amounts, counts and rates stored as text, and
 * two unpaged lists for refund orders and other entries. Nothing here computes one figure from
 * another. totalPay, sendRate, realPay and the deduction fields are each set independently, so any
 * arithmetic link among them holds only if the code filling the object keeps it. Long fields read
 * 0 and object fields null when unset.
 */
package com.ralbetra.aichren.model;

import java.io.Serializable;
import java.util.List;

public class SalaryHome implements Serializable {
    private long totalRefund;//退单总额
    private long totalFloat;//其他总额
    /**
     * Plain List rather than PageList, unlike OrderRefundList and SalaryFloatList, which hold the
     * same row types in paged form; there is no default, so an unset list stays null.
     */
    private List<SalaryOrder> refundList;//退单列表
    private List<SalaryHomeTotalFloatList> salaryList;//其他列表
    private long totalSalary; //工资总和

    public long getTotalSalary() {
        return totalSalary;
    }

    public void setTotalSalary(long totalSalary) {
        this.totalSalary = totalSalary;
    }

    private String currentTime;//当前时间
    private long totalPay;//应发工资
    /**
     * featPrice has no derived relation in this class to totalPay or realPay; it is read and
     * written only through its own accessors.
     */
    private long featPrice;
    /**
     * The rate is text, so any multiplication against totalPay must parse it first; this class
     * does none.
     */
    private String sendRate;//发放比例
    private long realPay;//实发给员工
    private String salaryMark;


    /**
     * totalGrant and totalMark pair a long amount with a text note, the same shape as realPay and
     * salaryMark above.
     */
    private long totalGrant;
    private String totalMark;
    /**
     * Counts are kept as String while their matching grants are long, so a count and its amount
     * cannot be combined without parsing.
     */
    private String selfCreditCount;//自助授信数量
    private String authCount;//总面签数量
    private long selfCreditGrant;//自助授信实发
    private long authGrant;//账期授信实发
    /**
     * Stored directly, not summed from the six deduction fields that follow.
     */
    private long totalDeduct;//授信总计
    /**
     * The six deduction fields form a grid: a nonAuth or alAuth prefix crossed with an Order, Bill
     * or Cash suffix, each with its own getter and setter.
     */
    private long nonAuthOrderDeduct;//未回访（账期授信转单）背调扣除
    private long alAuthOrderDeduct;//已回访（账期授信转单）背调扣除
    private long nonAuthBillDeduct;//未回访（账期授信账单分期）背调扣除
    private long alAuthBillDeduct;//已回访（账期授信账单分期）背调扣除
    private long nonAuthCashDeduct;//未回访（账期授信分期现金）背调扣除
    private long alAuthCashDeduct;//已回访（账期授信分期现金）背调扣除

    public long getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(long totalPay) {
        this.totalPay = totalPay;
    }

    public long getFeatPrice() {
        return featPrice;
    }

    public void setFeatPrice(long featPrice) {
        this.featPrice = featPrice;
    }

    public String getSendRate() {
        return sendRate;
    }

    public void setSendRate(String sendRate) {
        this.sendRate = sendRate;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public long getRealPay() {
        return realPay;
    }

    public void setRealPay(long realPay) {
        this.realPay = realPay;
    }

    public long getTotalGrant() {
        return totalGrant;
    }

    public void setTotalGrant(long totalGrant) {
        this.totalGrant = totalGrant;
    }

    public String getSelfCreditCount() {
        return selfCreditCount;
    }

    public void setSelfCreditCount(String selfCreditCount) {
        this.selfCreditCount = selfCreditCount;
    }

    public String getAuthCount() {
        return authCount;
    }

    public void setAuthCount(String authCount) {
        this.authCount = authCount;
    }

    public long getSelfCreditGrant() {
        return selfCreditGrant;
    }

    public void setSelfCreditGrant(long selfCreditGrant) {
        this.selfCreditGrant = selfCreditGrant;
    }

    public long getAuthGrant() {
        return authGrant;
    }

    public void setAuthGrant(long authGrant) {
        this.authGrant = authGrant;
    }

    public long getTotalDeduct() {
        return totalDeduct;
    }

    public void setTotalDeduct(long totalDeduct) {
        this.totalDeduct = totalDeduct;
    }

    public long getNonAuthOrderDeduct() {
        return nonAuthOrderDeduct;
    }

    public void setNonAuthOrderDeduct(long nonAuthOrderDeduct) {
        this.nonAuthOrderDeduct = nonAuthOrderDeduct;
    }

    public long getAlAuthOrderDeduct() {
        return alAuthOrderDeduct;
    }

    public void setAlAuthOrderDeduct(long alAuthOrderDeduct) {
        this.alAuthOrderDeduct = alAuthOrderDeduct;
    }

    public long getNonAuthBillDeduct() {
        return nonAuthBillDeduct;
    }

    public void setNonAuthBillDeduct(long nonAuthBillDeduct) {
        this.nonAuthBillDeduct = nonAuthBillDeduct;
    }

    public long getAlAuthBillDeduct() {
        return alAuthBillDeduct;
    }

    public void setAlAuthBillDeduct(long alAuthBillDeduct) {
        this.alAuthBillDeduct = alAuthBillDeduct;
    }

    public long getNonAuthCashDeduct() {
        return nonAuthCashDeduct;
    }

    public void setNonAuthCashDeduct(long nonAuthCashDeduct) {
        this.nonAuthCashDeduct = nonAuthCashDeduct;
    }

    public long getAlAuthCashDeduct() {
        return alAuthCashDeduct;
    }

    public void setAlAuthCashDeduct(long alAuthCashDeduct) {
        this.alAuthCashDeduct = alAuthCashDeduct;
    }

    public long getTotalRefund() {
        return totalRefund;
    }

    public void setTotalRefund(long totalRefund) {
        this.totalRefund = totalRefund;
    }

    public long getTotalFloat() {
        return totalFloat;
    }

    public void setTotalFloat(long totalFloat) {
        this.totalFloat = totalFloat;
    }

    /**
     * Returns the stored list itself, so callers that edit it change this summary.
     */
    public List<SalaryOrder> getRefundList() {
        return refundList;
    }

    public void setRefundList(List<SalaryOrder> refundList) {
        this.refundList = refundList;
    }

    public List<SalaryHomeTotalFloatList> getSalaryList() {
        return salaryList;
    }

    public void setSalaryList(List<SalaryHomeTotalFloatList> salaryList) {
        this.salaryList = salaryList;
    }

    public String getTotalMark() {
        return totalMark;
    }

    public void setTotalMark(String totalMark) {
        this.totalMark = totalMark;
    }

    public String getSalaryMark() {
        return salaryMark;
    }

    public void setSalaryMark(String salaryMark) {
        this.salaryMark = salaryMark;
    }
}
