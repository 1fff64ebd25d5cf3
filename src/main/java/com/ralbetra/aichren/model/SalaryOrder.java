/*
 * One salary-related order row, used as the element of refund and commission lists; a plain bean
 * whose fields are copied in and out with no validation.
 */
package com.ralbetra.aichren.model;

public class SalaryOrder {
    private String id;
    private String itemOrder; // 订单号
    private String merchantCode;
    /**
     * instalmentMoney is the only numeric field and is a long, so an unset value reads 0; refund
     * sits beside it as text, so the two are not of one type.
     */
    private long instalmentMoney;
    private String orderTime; // 订单时间
    /**
     * Boolean, so absent data reads as false; there is no third state for unknown.
     */
    private boolean authState;
    private String remark;
    private String refund;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemOrder() {
        return itemOrder;
    }

    public void setItemOrder(String itemOrder) {
        this.itemOrder = itemOrder;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public long getInstalmentMoney() {
        return instalmentMoney;
    }

    public void setInstalmentMoney(long instalmentMoney) {
        this.instalmentMoney = instalmentMoney;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public boolean isAuthState() {
        return authState;
    }

    public void setAuthState(boolean authState) {
        this.authState = authState;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }
}
