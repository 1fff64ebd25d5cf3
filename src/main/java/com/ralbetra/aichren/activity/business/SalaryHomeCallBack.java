/*
 * Handles the salary home reply: the parsed SalaryHome goes into the activity's salaryHome and is
 * bound through the static bindHome with the refresh flag. The shared loading dialog is dismissed
 * in onFinish.
 */
package com.ralbetra.aichren.activity.business;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.model.SalaryHome;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class SalaryHomeCallBack extends HttpCallBack
{

    final SalaryHomeActivity activity;

    /**
     * Passed on unchanged to bindHome, which decides what a refresh means for the screen.
     */
    final boolean refresh;

    SalaryHomeCallBack(SalaryHomeActivity activity, TypeReference typeReference, boolean refresh)
    {
        super(typeReference);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void onResponse(ResultContainer resultContainer)
    {
        super.onResponse(resultContainer);
        // Assigned before the null check, so a reply without data sets salaryHome to null and
        // skips binding.
        activity.salaryHome = (SalaryHome) resultContainer.getData();
        if (activity.salaryHome != null)
        {
            SalaryHomeActivity.bindHome(activity, refresh);
        }
    }

    @Override
    public final void onFinish()
    {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }

    /**
     * Adds nothing to the superclass failure handling.
     */
    @Override
    public final void onFailure(ResultContainer resultContainer)
    {
        super.onFailure(resultContainer);
    }
}
