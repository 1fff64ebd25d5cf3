/*
 * Holds marketing figures for yesterday and for this month, with each period and metric in its own
 * field and plain get/set accessors that do no arithmetic between them. Counts of registrations,
 * mianqian and orders are Strings, so they keep whatever text the source sends. Order and
 * recommend amounts are longs, so they default to 0. Being Serializable, a whole snapshot can go
 * through Java object serialization.
 */
package com.ralbetra.aichren.model;

import java.io.Serializable;

/**
 * 营销数据
 */
public class BusinessStatistics implements Serializable{

    //昨日注册人数
    private String yesterday_register_num;

    //本月注册人数
    private String month_register_num;

    //昨日面签数
    private String yesterday_mianqian_num;

    //本月面签数
    private String month_mianqian_num;

    //昨日订单数
    private String yesterday_order_num;

    //昨日放款额
    private long yesterday_order_amt;

    //本月订单数
    private String month_order_num;

    //本月放款额
    private long month_order_amt;

    //本月放款推荐额
    private long month_order_recommend_amt;

    //昨日放款推荐额
    private long yesterday_order_recommend_amt;

    public String getYesterday_register_num() {
        return yesterday_register_num;
    }

    public void setYesterday_register_num(String yesterday_register_num) {
        this.yesterday_register_num = yesterday_register_num;
    }

    public String getMonth_register_num() {
        return month_register_num;
    }

    public void setMonth_register_num(String month_register_num) {
        this.month_register_num = month_register_num;
    }

    public String getYesterday_mianqian_num() {
        return yesterday_mianqian_num;
    }

    public void setYesterday_mianqian_num(String yesterday_mianqian_num) {
        this.yesterday_mianqian_num = yesterday_mianqian_num;
    }

    public String getMonth_mianqian_num() {
        return month_mianqian_num;
    }

    public void setMonth_mianqian_num(String month_mianqian_num) {
        this.month_mianqian_num = month_mianqian_num;
    }

    public String getYesterday_order_num() {
        return yesterday_order_num;
    }

    public void setYesterday_order_num(String yesterday_order_num) {
        this.yesterday_order_num = yesterday_order_num;
    }

    /**
     * The amount fields are long and returned unscaled; this class applies no unit or rounding.
     */
    public long getYesterday_order_amt() {
        return yesterday_order_amt;
    }

    public void setYesterday_order_amt(long yesterday_order_amt) {
        this.yesterday_order_amt = yesterday_order_amt;
    }

    /**
     * Monthly and daily figures are independent fields; nothing checks that a monthly value covers
     * the matching daily one.
     */
    public String getMonth_order_num() {
        return month_order_num;
    }

    public void setMonth_order_num(String month_order_num) {
        this.month_order_num = month_order_num;
    }

    public long getMonth_order_amt() {
        return month_order_amt;
    }

    public void setMonth_order_amt(long month_order_amt) {
        this.month_order_amt = month_order_amt;
    }

    /**
     * month_order_recommend_amt is a separate total from month_order_amt; neither is derived from
     * the other.
     */
    public long getMonth_order_recommend_amt() {
        return month_order_recommend_amt;
    }

    public void setMonth_order_recommend_amt(long month_order_recommend_amt) {
        this.month_order_recommend_amt = month_order_recommend_amt;
    }

    /**
     * Like its monthly counterpart, yesterday_order_recommend_amt reads 0 until it is set.
     */
    public long getYesterday_order_recommend_amt() {
        return yesterday_order_recommend_amt;
    }

    public void setYesterday_order_recommend_amt(long yesterday_order_recommend_amt) {
        this.yesterday_order_recommend_amt = yesterday_order_recommend_amt;
    }
}
