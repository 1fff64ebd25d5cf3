/*
 * Receives the parsed AiChrenDetail for XyjlTeamAichrenDetailActivity and stores it in the
 * activity's detail field. It then either renders the detail through showDetail or shows the
 * no-data layout. The TypeReference passed in decides how the reply data is parsed, and onFinish
 * dismisses the loading dialog.
 */
package com.ralbetra.aichren.activity.team;

import android.view.View;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.model.AiChrenDetail;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class AiChrenDetailCallBack extends HttpCallBack {
    final XyjlTeamAichrenDetailActivity activity;

    AiChrenDetailCallBack(XyjlTeamAichrenDetailActivity xyjlTeamAichrenDetailActivity, TypeReference typeReference) {
        super(typeReference);
        this.activity = xyjlTeamAichrenDetailActivity;
    }

    @Override
    public final void onResponse(ResultContainer result) {
        super.onResponse(result);
        // The field is assigned before the null check. A null reply therefore also replaces any
        // earlier detail that the activity held.
        this.activity.detail = (AiChrenDetail) result.getData();
        if (this.activity.detail != null) {
            this.activity.noDataLayout.setVisibility(View.GONE);
            XyjlTeamAichrenDetailActivity.showDetail(this.activity);
            return;
        }
        // The no-data view is shown only when the response carried no detail.
        this.activity.noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
