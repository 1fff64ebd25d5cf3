/*
 * Holds one order record as a plain serializable bean: scalar order and loan figures, names and
 * ids of the people attached to it, two string maps, and two parallel groups of staff ids and
 * names prefixed tj and mq. No method computes or checks anything; every getter returns the stored
 * field and every setter overwrites it. Any relation between fields, such as between loanmoney,
 * firstpay and monthpay, therefore holds only if whoever fills the object keeps it. Unset int
 * fields read as 0 and unset object fields as null.
 */
package com.ralbetra.aichren.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements Serializable with no custom hooks, so default Java serialization writes every field
 * listed here, including the objects both maps refer to.
 */
public class Order implements Serializable {
    /**
     * Numeric key of the order, stored as int, while itemorder below keeps the order number as
     * text; an unset value reads as 0, which callers cannot tell apart from a real id of 0.
     */
    private int orderid;//订单id
    private String orderstat;//订单状态
    private String ordertime;//订单生成时间
    private String itemname;//订单标题
    private String itemorder;//订单编号
    /**
     * Kept as an int while loanmoney and monthpay are Double and firstpay is text, so the
     * money-like fields do not share one type and must each be converted before they are compared.
     */
    private int price;
    private String reccode;
    private String userid; // 用户Id
    private String reccodename;//类型
    /**
     * Boxed Double, so it is null when never set; unboxing it into a double in that case throws
     * NullPointerException.
     */
    private Double loanmoney;//金额
    private String firstpay;//首付金额
    private String firstpaybl;//首付比例
    /**
     * Held as text rather than a number, like firstpay and firstpaybl, so any arithmetic on these
     * needs parsing by the caller.
     */
    private String monthday;//还款天数
    private Double monthpay; // 每月的还款金额
    private String finishtime;
    private String username;//用户名
    private String qdrname;//签单人
    private String yyrname;//营业人
    private String mqrname;//面签人
    private String recommname;//推荐人
    /**
     * The recommender id is an int and so defaults to 0 when absent, unlike recommname, which
     * stays null.
     */
    private int recommid;//推荐人ID
    private String telphone;//手机号码
    /**
     * Starts as an empty HashMap so getItemattribute never returns null on a fresh object; only
     * passing null to the setter makes it null.
     */
    private Map<String, String> itemattribute = new HashMap<String, String>(); // 商品属性
    /**
     * Same empty-map start as itemattribute; this class itself never reads or writes any entries.
     */
    private Map<String, String>show = new HashMap<String, String>();
    //提成大区
    private int tjacrid;
    private String tjacrname;
    private int tjxyjlid;
    private String tjxyjlname;
    private int tjdxcjlid;
    private String tjdxcjlname;
    private int tjsqjlid;
    private String tjsqjlname;
    private String tjdqzjid;
    private String tjdqzjname;
    //面签大区
    private int mqrid;
    private String mqacrid;
    private String mqacrname;
    private int mqxyjlid;
    private String mqxyjlname;
    private int mqdxcjlid;
    private String mqdxcjlname;
    private int mqsqjlid;
    private String mqsqjlname;
    private String mqdqzjid;
    private String mqdqzjname;
    private String itemid;//商品id
    private String closereason;

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    /**
     * Returns the live map, not a copy, so entries a caller adds or removes change this order
     * directly.
     */
    public Map<String, String> getItemattribute() {
        return itemattribute;
    }

    /**
     * Stores the caller's map reference as given, so the order and the caller then share one map;
     * passing null replaces the default empty map with null.
     */
    public void setItemattribute(Map<String, String> itemattribute) {
        this.itemattribute = itemattribute;
    }

    public String getReccodename() {
        return reccodename;
    }


    public void setReccodename(String reccodename) {
        this.reccodename = reccodename;
    }

    /**
     * Like getItemattribute, hands out the shared map itself.
     */
    public Map<String, String> getShow() {
        return show;
    }

    public void setShow(Map<String, String> show) {
        this.show = show;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getFirstpaybl() {
        return firstpaybl;
    }

    public void setFirstpaybl(String firstpaybl) {
        this.firstpaybl = firstpaybl;
    }

    public String getMonthday() {
        return monthday;
    }

    public void setMonthday(String monthday) {
        this.monthday = monthday;
    }

    public String getFinishtime() {
        return finishtime;
    }

    public void setFinishtime(String finishtime) {
        this.finishtime = finishtime;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public String getItemorder() {
        return itemorder;
    }

    public void setItemorder(String itemorder) {
        this.itemorder = itemorder;
    }

    public int getMqrid() {
        return mqrid;
    }

    public void setMqrid(int mqrid) {
        this.mqrid = mqrid;
    }

    public int getMqdxcjlid() {
        return mqdxcjlid;
    }

    public void setMqdxcjlid(int mqdxcjlid) {
        this.mqdxcjlid = mqdxcjlid;
    }

    public int getMqsqjlid() {
        return mqsqjlid;
    }

    public void setMqsqjlid(int mqsqjlid) {
        this.mqsqjlid = mqsqjlid;
    }

    public int getMqxyjlid() {
        return mqxyjlid;
    }

    public void setMqxyjlid(int mqxyjlid) {
        this.mqxyjlid = mqxyjlid;
    }

    public int getOrderid() {
        return orderid;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public String getOrderstat() {
        return orderstat;
    }

    public void setOrderstat(String orderstat) {
        this.orderstat = orderstat;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getReccode() {
        return reccode;
    }

    public void setReccode(String reccode) {
        this.reccode = reccode;
    }

    public String getTelphone() {
        return telphone;
    }


    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getRecommid() {
        return recommid;
    }

    public void setRecommid(int recommid) {
        this.recommid = recommid;
    }

    public String getFirstpay() {
        return firstpay;
    }

    public void setFirstpay(String firstpay) {
        this.firstpay = firstpay;
    }

    /**
     * Same boxed-Double rule as loanmoney: null until set.
     */
    public Double getMonthpay() {
        return monthpay;
    }

    public void setMonthpay(Double monthpay) {
        this.monthpay = monthpay;
    }

    public Double getLoanmoney() {
        return loanmoney;
    }

    public void setLoanmoney(Double loanmoney) {
        this.loanmoney = loanmoney;
    }

    public String getQdrname() {
        return qdrname;
    }

    public void setQdrname(String qdrname) {
        this.qdrname = qdrname;
    }

    public String getYyrname() {
        return yyrname;
    }

    public void setYyrname(String yyrname) {
        this.yyrname = yyrname;
    }

    public String getMqrname() {
        return mqrname;
    }

    public void setMqrname(String mqrname) {
        this.mqrname = mqrname;
    }

    public String getRecommname() {
        return recommname;
    }

    public void setRecommname(String recommname) {
        this.recommname = recommname;
    }

    public int getTjacrid() {
        return tjacrid;
    }

    public void setTjacrid(int tjacrid) {
        this.tjacrid = tjacrid;
    }

    public String getTjacrname() {
        return tjacrname;
    }

    public void setTjacrname(String tjacrname) {
        this.tjacrname = tjacrname;
    }

    public int getTjxyjlid() {
        return tjxyjlid;
    }

    public void setTjxyjlid(int tjxyjlid) {
        this.tjxyjlid = tjxyjlid;
    }

    public String getTjxyjlname() {
        return tjxyjlname;
    }

    public void setTjxyjlname(String tjxyjlname) {
        this.tjxyjlname = tjxyjlname;
    }

    public int getTjdxcjlid() {
        return tjdxcjlid;
    }

    public void setTjdxcjlid(int tjdxcjlid) {
        this.tjdxcjlid = tjdxcjlid;
    }

    public String getTjdxcjlname() {
        return tjdxcjlname;
    }

    public void setTjdxcjlname(String tjdxcjlname) {
        this.tjdxcjlname = tjdxcjlname;
    }

    public int getTjsqjlid() {
        return tjsqjlid;
    }

    public void setTjsqjlid(int tjsqjlid) {
        this.tjsqjlid = tjsqjlid;
    }

    public String getTjsqjlname() {
        return tjsqjlname;
    }

    public void setTjsqjlname(String tjsqjlname) {
        this.tjsqjlname = tjsqjlname;
    }

    public String getTjdqzjid() {
        return tjdqzjid;
    }

    public void setTjdqzjid(String tjdqzjid) {
        this.tjdqzjid = tjdqzjid;
    }

    public String getTjdqzjname() {
        return tjdqzjname;
    }

    public void setTjdqzjname(String tjdqzjname) {
        this.tjdqzjname = tjdqzjname;
    }

    public String getMqacrid() {
        return mqacrid;
    }

    public void setMqacrid(String mqacrid) {
        this.mqacrid = mqacrid;
    }

    public String getMqacrname() {
        return mqacrname;
    }

    public void setMqacrname(String mqacrname) {
        this.mqacrname = mqacrname;
    }

    public String getMqxyjlname() {
        return mqxyjlname;
    }

    public void setMqxyjlname(String mqxyjlname) {
        this.mqxyjlname = mqxyjlname;
    }

    public String getMqdxcjlname() {
        return mqdxcjlname;
    }

    public void setMqdxcjlname(String mqdxcjlname) {
        this.mqdxcjlname = mqdxcjlname;
    }

    public String getMqsqjlname() {
        return mqsqjlname;
    }

    public void setMqsqjlname(String mqsqjlname) {
        this.mqsqjlname = mqsqjlname;
    }

    public String getMqdqzjid() {
        return mqdqzjid;
    }

    public void setMqdqzjid(String mqdqzjid) {
        this.mqdqzjid = mqdqzjid;
    }

    public String getMqdqzjname() {
        return mqdqzjname;
    }

    public void setMqdqzjname(String mqdqzjname) {
        this.mqdqzjname = mqdqzjname;
    }

    public String getClosereason() {
        return closereason;
    }

    public void setClosereason(String closereason) {
        this.closereason = closereason;
    }
}
