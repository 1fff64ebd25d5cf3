/*
 * Receives the school list for AiChrenOpenMianqActivity and opens a MianqSchoolPickerDialog over
 * it. The dialog reaches back through this callback to write the chosen school into the activity.
 * onFinish closes the loading dialog.
 */
package com.ralbetra.aichren.activity.team;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

final class SchoolListCallBack extends HttpCallBack {
    final AiChrenOpenMianqActivity activity;

    SchoolListCallBack(AiChrenOpenMianqActivity aiChrenOpenMianqActivity, TypeReference typeReference) {
        super(typeReference);
        this.activity = aiChrenOpenMianqActivity;
    }

    @Override
    public final void onResponse(ResultContainer result) {
        super.onResponse(result);
        // A new dialog is built for each reply, so each request shows its own list.
        new MianqSchoolPickerDialog(this, this.activity, (List) result.getData()).show();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
