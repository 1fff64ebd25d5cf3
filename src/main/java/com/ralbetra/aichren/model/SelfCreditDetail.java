/*
 * Holds a paged list of RecommendedCustomer rows with count fields kept as text, and renders one
 * of two styled summaries through getContent depending on the type string passed in.
 */
package com.ralbetra.aichren.model;

import android.text.Html;
import android.text.Spanned;

import com.ralbetra.aichren.http.PageList;

public class SelfCreditDetail {
    private String recommendCount;
    private String totalSuccessCount;
    private String totalCount;
    private String username;
    private String date;
    private PageList<RecommendedCustomer> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRecommendCount() {
        return recommendCount;
    }

    public void setRecommendCount(String recommendCount) {
        this.recommendCount = recommendCount;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTotalSuccessCount() {
        return totalSuccessCount;
    }

    public void setTotalSuccessCount(String totalSuccessCount) {
        this.totalSuccessCount = totalSuccessCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public PageList<RecommendedCustomer> getList() {
        return list;
    }

    public void setList(PageList<RecommendedCustomer> list) {
        this.list = list;
    }

    /**
     * Switches on the string type: fast_credit shows recommendCount, mian_qian shows totalCount
     * and totalSuccessCount, and any other value gives an empty Spanned. A null type throws
     * NullPointerException from the string switch. Example: mian_qian with totalCount 10 and
     * totalSuccessCount 7 shows 10 and 7 in the highlight color.
     */
    public Spanned getContent(String type) {
        Spanned strText;
        switch (type) {
            case "fast_credit":
                strText = Html.fromHtml("自助授信数合计: " + "<font color=\"#ec752e\"> " + recommendCount + "</font>");
                break;
            case "mian_qian":
                strText = Html.fromHtml("总面签人数:" + "<font color=\"#ec752e\"> " + totalCount + "</font>" + "人," +
                        "成功" + "<font color=\"#ec752e\"> " + totalSuccessCount + "</font>" + "人");
                break;
            default:
                // An empty fromHtml keeps the return non-null for unknown types, so callers can
                // set it on a view directly.
                strText = Html.fromHtml("");
                break;
        }
        return strText;
    }
}
