/*
 * Shows the result of a salary float detail request. onResponse casts the parsed payload to
 * SalaryHomeTotalFloatList and writes its change time, formatted change amount and change reason
 * into three text views on SalaryFloatDetailActivity. onFinish closes the shared loading dialog.
 */
package com.ralbetra.aichren.activity.business;

import android.text.Html;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.model.SalaryHomeTotalFloatList;
import com.ralbetra.aichren.util.MoneyUtils;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class SalaryFloatDetailCallback extends HttpCallBack {
    final SalaryFloatDetailActivity activity;

    SalaryFloatDetailCallback(SalaryFloatDetailActivity activity, TypeReference typeReference) {
        super(typeReference);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }

    @Override
    public final void onResponse(ResultContainer resultContainer) {
        super.onResponse(resultContainer);
        SalaryHomeTotalFloatList floatItem = (SalaryHomeTotalFloatList) resultContainer.getData();
        // A null payload leaves all three views as they were, with no no-data state shown.
        if (floatItem != null) {
            // The change time goes to the float_detail_amount view and the amount to float_detail_time;
            // the text labels, not the layout ids, show which value goes where.
            this.activity.changeTimeView.setText(String.format("增减时间：%s", floatItem.getCreateTime()));
            // Html.fromHtml turns the font tag into a colored span, so only the formatted amount
            // is colored and the label before it keeps the default color.
            this.activity.changeAmountView.setText(Html.fromHtml("增减金额：<font color='#EC752E'>" + MoneyUtils.formatAmount(floatItem.getChangeValue()) + "</font>"));
            this.activity.statusView.setText(String.format("增减说明：%s", floatItem.getChangeReason()));
        }
    }
}
