package com.ralbetra.aichren.activity.detail;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.model.TeamDxcsInfo;
import com.ralbetra.aichren.widget.LoadingDialogs;

/**
 * Uses HttpCallBack_old with a Parser rather than a TypeReference.
 */
final class DxcjlDetailCallback extends HttpCallBack_old {
    final DxcjlDetailActivity activity;

    DxcjlDetailCallback(DxcjlDetailActivity paramDxcjlDetailActivity, Parser paramParser) {
        super(paramParser);
        activity = paramDxcjlDetailActivity;
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }

    @Override
    public final void onResponse(Result paramResult) {
        super.onResponse(paramResult);
        TeamDxcsInfo localTeamDxcsInfo = (TeamDxcsInfo) paramResult.getData();
        // The title bar shows only when the data is null, and then fillInfo is skipped.
        if (localTeamDxcsInfo != null) {
            activity.noDataLayout.setVisibility(8);
            activity.fillInfo(localTeamDxcsInfo);
            return;
        }
        activity.noDataLayout.setVisibility(0);
    }
}
