/*
 * Names BusinessPushMoney as the target type for a TypeReference-based callback such as
 * BusinessPushMoneyCallBack; the activity field is only stored here.
 */
package com.ralbetra.aichren.activity.business;

import com.ralbetra.aichren.model.BusinessPushMoney;
import com.alibaba.fastjson.TypeReference;

/**
 * 封装成explicit class 的原因是可以获得type(runtime时保留type)用来parsing
 */
final class BusinessPushMoneyTypeReference extends TypeReference<BusinessPushMoney>
{

    final BusinessPushMoneyActivity activity;

    BusinessPushMoneyTypeReference(BusinessPushMoneyActivity activity)
    {
        this.activity = activity;
    }
}
