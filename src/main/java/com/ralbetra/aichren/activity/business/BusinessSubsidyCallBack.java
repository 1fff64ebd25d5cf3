/*
 * Stores the parsed BusinessSubsidy reply in the activity's subsidyData and, when it is not null,
 * calls the static bindData to show it.
 */
package com.ralbetra.aichren.activity.business;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.model.BusinessSubsidy;
import com.alibaba.fastjson.TypeReference;

final class BusinessSubsidyCallBack extends HttpCallBack
{

    final BusinessSubsidyActivity activity;

    BusinessSubsidyCallBack(BusinessSubsidyActivity activity, TypeReference typeReference)
    {
        super(typeReference);
        this.activity = activity;
    }

    @Override
    public final void onResponse(ResultContainer resultContainer)
    {
        super.onResponse(resultContainer);
        // subsidyData is assigned before the null check, so a reply with no data sets it to null
        // while the views keep their old content.
        activity.subsidyData = (BusinessSubsidy) resultContainer.getData();
        if (activity.subsidyData != null)
        {
            BusinessSubsidyActivity.bindData(activity);
        }
    }

    @Override
    public final void onFinish()
    {
        super.onFinish();
    }
}
