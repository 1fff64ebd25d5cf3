/*
 * Handles the statistics reply: a parsed BusinessStatistics goes to the activity's static
 * showStatistics, and the shared loading dialog is dismissed when the request ends.
 */
package com.ralbetra.aichren.activity.business;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.model.BusinessStatistics;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class BusinessStatisticsCallBack extends HttpCallBack
{

    final BusinessStatisticsActivity activity;

    BusinessStatisticsCallBack(BusinessStatisticsActivity activity, TypeReference typeReference)
    {
        super(typeReference);
        this.activity = activity;
    }

    @Override
    public final void onResponse(ResultContainer resultContainer)
    {
        super.onResponse(resultContainer);
        BusinessStatistics data = (BusinessStatistics) resultContainer.getData();
        // With no parsed data nothing is shown, and the earlier statistics stay on screen.
        if (data != null)
        {
            BusinessStatisticsActivity.showStatistics(activity, data);
        }
    }

    @Override
    public final void onFinish()
    {
        super.onFinish();
        // The dialog is closed in onFinish rather than onResponse, so closing it does not depend
        // on the data being non-null.
        LoadingDialogs.dismissLoading();
    }
}
