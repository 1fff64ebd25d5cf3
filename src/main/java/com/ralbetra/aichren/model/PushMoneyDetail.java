/*
 * Carries a commission summary with a paged SalaryOrder list and turns the counts and totals into
 * styled text for display through Html.fromHtml. The two Spanned builders read the fields at call
 * time, so they should run after the setters have filled the object.
 */
package com.ralbetra.aichren.model;

import android.text.Html;
import android.text.Spanned;

import com.ralbetra.aichren.util.MoneyUtils;
import com.ralbetra.aichren.http.PageList;

public class PushMoneyDetail {
    private String orderCount;
    private String username;
    private String date;
    private long totalFeat;
    private long totalPrice;
    private String title;
    private PageList<SalaryOrder> list;

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getTotalFeat() {
        return totalFeat;
    }

    public void setTotalFeat(long totalFeat) {
        this.totalFeat = totalFeat;
    }

    public long getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(long totalPrice) {
        this.totalPrice = totalPrice;
    }

    public PageList<SalaryOrder> getList() {
        return list;
    }

    public void setList(PageList<SalaryOrder> list) {
        this.list = list;
    }

    /**
     * Wraps orderCount in a colored font tag; a null count is concatenated as the text null.
     * Example: orderCount 3 gives the label followed by a colored 3.
     */
    public Spanned getOrderCountText() {
        return Html.fromHtml("订单数: " + "<font color=\"#ec752e\">" + orderCount + "</font>");
    }

    /**
     * Builds two lines split by the br tag: the order count and totalPrice on the first, totalFeat
     * on the second. Both long amounts pass through MoneyUtils.formatAmount before being colored.
     */
    public Spanned getPushMoneyDetail() {
        return Html.fromHtml("共" + "<font color=\"#ec752e\">" + orderCount + "</font>"
                + "笔订单,总金额" + ": " + "<font color=\"#ec752e\"> " + MoneyUtils.formatAmount(totalPrice) + "</font>"
                + "元<br>总提成:" + "<font color=\"#ec752e\"> " + MoneyUtils.formatAmount(totalFeat)  + "</font>" + "元");
    }
}
