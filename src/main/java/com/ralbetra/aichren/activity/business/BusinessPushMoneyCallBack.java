/*
 * Receives the push money reply parsed as BusinessPushMoney, stores it in the activity's
 * pushMoneyData and asks the activity to bind it to its views.
 */
package com.ralbetra.aichren.activity.business;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.model.BusinessPushMoney;
import com.alibaba.fastjson.TypeReference;

final class BusinessPushMoneyCallBack extends HttpCallBack
{

    final BusinessPushMoneyActivity activity;

    BusinessPushMoneyCallBack(BusinessPushMoneyActivity activity, TypeReference typeReference)
    {
        super(typeReference);
        this.activity = activity;
    }

    @Override
    public final void onResponse(ResultContainer resultContainer)
    {
        super.onResponse(resultContainer);
        BusinessPushMoney data = (BusinessPushMoney) resultContainer.getData();
        // A null result leaves pushMoneyData and the views as they were after any earlier reply.
        if (data != null)
        {
            activity.pushMoneyData = data;
            activity.bindData();
        }
    }

    @Override
    public final void onFinish()
    {
        super.onFinish();
    }
}
