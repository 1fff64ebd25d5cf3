/*
 * Holds a salesperson's name, a recommend count and their list of RecommendedCustomer entries, all
 * stored and returned as given. recommendCount is a String, so the count arrives as text, and the
 * list is null until setList is called.
 */
package com.ralbetra.aichren.model;

import java.util.List;

/**
 * 商务信息页面
 */
public class BusinessRecommend {
    //    业务员总的推荐人数
    private String recommendCount;
    //    被推荐客户列表
    private List<RecommendedCustomer> list;
    // 业务员名字
    private String username;

    public BusinessRecommend() {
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
}
