/*
 * One of two parallel loads for XyjlTeamActivity. It stores managedSchools, calls refreshList, and
 * marks the schools as loaded when it finishes. Whichever of this callback and TeamListOldCallBack
 * finishes second dismisses the shared loading dialog.
 */
package com.ralbetra.aichren.activity.team;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

final class TeamListCallBack extends HttpCallBack {
    final XyjlTeamActivity activity;

    TeamListCallBack(XyjlTeamActivity xyjlTeamActivity, TypeReference typeReference) {
        super(typeReference);
        this.activity = xyjlTeamActivity;
    }

    @Override
    public final void onResponse(ResultContainer result) {
        super.onResponse(result);
        this.activity.managedSchools = (List) result.getData();
        XyjlTeamActivity.refreshList(this.activity);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        // Marking comes before the check. If the aichren load finished first, its check saw
        // schoolsLoaded as false, so this call is the one that must dismiss.
        XyjlTeamActivity.markSchoolsLoaded(this.activity);
        if (this.activity.aichrensLoaded) {
            LoadingDialogs.dismissLoading();
        }
    }
}
