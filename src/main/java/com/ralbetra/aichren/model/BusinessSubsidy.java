/*
 * Holds a salesperson's recommend data: name, title, date, a RecommendedCustomer list, a list of
 * Lower entries and several count strings. getContent turns these counts into an HTML-styled
 * Spanned caption. The caller picks the caption with a key, and the key decides which counts are
 * shown, so the matching setters must be called before getContent.
 */
package com.ralbetra.aichren.model;

import android.text.Html;
import android.text.Spanned;

import java.util.List;

/**
 * 业务员推荐补贴界面
 */
public class BusinessSubsidy {

    //    业务员总的推荐人数
    private String recommendCount;
    //    推荐列表
    private List<RecommendedCustomer> list;
    // 业务员名字
    private String username;
    // 标题
    private String title;
    //  下级列表
    private List<Lower> downList;
    //    对应的日期
    private String date;
    // 总数
    private String totalCount;

    // 总成功数
    private String totalSuccessCount;
    // 筛选后的总数
    private String selectTotalCount;
    // 筛选后的成功数
    private String selectTotalSuccessCount;

    public BusinessSubsidy() {
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getRecommendCount() {
        return recommendCount;
    }

    public void setRecommendCount(String recommendCount) {
        this.recommendCount = recommendCount;
    }

    public List<RecommendedCustomer> getList() {
        return list;
    }

    public void setList(List<RecommendedCustomer> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Lower> getDownList() {
        return downList;
    }

    public void setDownList(List<Lower> downList) {
        this.downList = downList;
    }

    /**
     * totalCount feeds both the big_credit_title and the fast_credit_title captions, depending on
     * the key passed to getContent.
     */
    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getDate() {
        return date;
    }

    public String getTotalSuccessCount() {
        return totalSuccessCount;
    }

    public void setTotalSuccessCount(String totalSuccessCount) {
        this.totalSuccessCount = totalSuccessCount;
    }

    /**
     * The select counts are separate from the total counts; setting a filtered count does not
     * change totalCount or totalSuccessCount.
     */
    public String getSelectTotalCount() {
        return selectTotalCount;
    }

    public void setSelectTotalCount(String selectTotalCount) {
        this.selectTotalCount = selectTotalCount;
    }

    public String getSelectTotalSuccessCount() {
        return selectTotalSuccessCount;
    }

    public void setSelectTotalSuccessCount(String selectTotalSuccessCount) {
        this.selectTotalSuccessCount = selectTotalSuccessCount;
    }

    /**
     * 返回页面显示的文字说明
     * mian_qian, fast_credit, big_credit_title, fast_credit_title
     */
    public Spanned getContent(String whichFragment) {
        Spanned result;
        // whichFragment must not be null, because switching on a null String throws
        // NullPointerException before any case is checked.
        switch (whichFragment) {
            case "mian_qian":
                // For mian_qian with selectTotalCount "12" and selectTotalSuccessCount "5", the
                // caption reads 面签人数:12人,成功5人, with both numbers in the highlight color.
                result = Html.fromHtml("面签人数:<font color=\"#ec752e\">" + selectTotalCount + "</font>人,成功<font color=\"#ec752e\">" + selectTotalSuccessCount + "</font>人");
                break;

            case "fast_credit":
                result = Html.fromHtml("推荐数: <font color=\"#ec752e\">" + recommendCount + "</font>");
                break;

            case "big_credit_title":
                result = Html.fromHtml("总面签数:<font color=\"#ec752e\">" + totalCount + "</font>人,成功<font color=\"#ec752e\">" + totalSuccessCount + "</font>人");
                break;

            case "fast_credit_title":
                result = Html.fromHtml("自助授信数合计: <font color=\"#ec752e\">" + totalCount + "</font>");
                break;

            default:
                // Any other key yields an empty Spanned rather than null, so this method never
                // returns null.
                result = Html.fromHtml("");
                break;
        }
        return result;
    }
}
