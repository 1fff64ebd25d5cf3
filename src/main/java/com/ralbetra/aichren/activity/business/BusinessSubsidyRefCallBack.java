/*
 * Puts the parsed BusinessSubsidy reply into the activity's subsidyData, and runs the static
 * bindData only when a value was parsed.
 */
package com.ralbetra.aichren.activity.business;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.model.BusinessSubsidy;
import com.alibaba.fastjson.TypeReference;

final class BusinessSubsidyRefCallBack extends HttpCallBack
{

    final BusinessSubsidyActivity activity;

    BusinessSubsidyRefCallBack(BusinessSubsidyActivity activity, TypeReference typeReference)
    {
        super(typeReference);
        this.activity = activity;
    }

    @Override
    public final void onResponse(ResultContainer resultContainer)
    {
        super.onResponse(resultContainer);
        // The field is overwritten even with null; binding is skipped in that case, so the screen
        // keeps the earlier values.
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
