/*
 * Holds one user's counts as strings and turns one or two of them into styled text for display.
 * getContent picks a markup template by its type key and splices the stored strings into it,
 * wrapping each count in a font tag with color #ec752e. It then passes the text to Android's
 * Html.fromHtml to get a Spanned.
 */
package com.ralbetra.aichren.model;

import android.text.Html;
import android.text.Spanned;

/**
 * Not Serializable, unlike the other model classes alongside it.
 */
public class Lower {
    private String uid;
    private String username;
    /**
     * The counts are kept as strings and never summed or parsed here, so they appear in getContent
     * exactly as they were set.
     */
    private String recommendCount;
    private String orderCount;
    private String successCount;
    private String authCount;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRecommendCount() {
        return recommendCount;
    }

    public void setRecommendCount(String recommendCount) {
        this.recommendCount = recommendCount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(String successCount) {
        this.successCount = successCount;
    }

    public String getAuthCount() {
        return authCount;
    }

    public void setAuthCount(String authCount) {
        this.authCount = authCount;
    }

    /**
     * The type key is matched exactly and case-sensitively. A null type throws
     * NullPointerException, because a switch on a null String does.
     */
    public Spanned getContent(String type) {
        Spanned spanText;
        switch (type) {
            case "mian_qian":
                // For example, authCount "12" and successCount "5" give the first label followed
                // by 12, then the second label followed by 5, with both numbers in the colored
                // font. A count that was never set prints as the text "null".
                spanText = Html.fromHtml("面签数: <font color=\"#ec752e\">" + authCount + "</font>人,成功<font color=\"#ec752e\">" + successCount + "</font>人");
                break;
            case "fast_credit":
                spanText = Html.fromHtml("推荐数: <font color=\"#ec752e\">" + recommendCount + "</font>");
                break;
            case "push_money":
                spanText = Html.fromHtml("订单数: <font color=\"#ec752e\">" + orderCount + "</font>");
                break;
            // Any key other than the three above returns an empty Spanned rather than null, so
            // callers can display the result without a null check.
            default:
                spanText = Html.fromHtml("");
                break;
        }
        return spanText;
    }
}
