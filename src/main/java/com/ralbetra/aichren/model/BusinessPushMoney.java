/*
 * Holds one salesperson's commission summary: date, title, name, an order list, a list of Lower
 * entries and the totals. It builds two HTML-styled Spanned texts from those totals for display.
 * Both texts are rebuilt from the current fields on every call, so the setters must run before the
 * texts are read.
 */
package com.ralbetra.aichren.model;

import android.text.Html;
import android.text.Spanned;

import com.ralbetra.aichren.util.MoneyUtils;

import java.util.List;

/**
 * 业务员提成金额列表
 */
public class BusinessPushMoney {

    //订单数
    private String orderCount;

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    // 日期
    private String date;
    // 标题
    private String title;
    //  用户姓名
    private String username;

    //  下级列表
    private List<Lower> downList;

    //用户订单列表
    private List<SalaryOrder> list;
    /**
     * totalFeat and totalPrice are long amounts that pass through MoneyUtils.formatAmount before
     * display; totalCount and orderCount are Strings inserted unchanged.
     */
    private long totalFeat;
    private long totalPrice;
    private String totalCount;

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

    public List<Lower> getDownList() {
        return downList;
    }

    public void setDownList(List<Lower> downList) {
        this.downList = downList;
    }

    public List<SalaryOrder> getList() {
        return list;
    }

    public void setList(List<SalaryOrder> list) {
        this.list = list;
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

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Joins totalCount, the formatted totalPrice and the formatted totalFeat into one HTML string,
     * with a <br> before the commission line. Html.fromHtml then turns the font tags into colored
     * spans. A null totalCount appears as the text null, because string concatenation renders null
     * that way.
     */
    public Spanned getPushMoneyDetail() {
        return Html.fromHtml("共" + "<font color=\"#ec752e\">" + totalCount + "</font>" + "笔订单,总金额: <font color=\"#ec752e\"> " + MoneyUtils.formatAmount(totalPrice) + "</font>元" + "<br>总提成:<font color=\"#ec752e\"> " + MoneyUtils.formatAmount(totalFeat) + "</font>元");
    }

    public Spanned getItsOrderNum() {
        return Html.fromHtml("订单数: <font color=\"#ec752e\"> " + orderCount + "</font>");
    }
}
