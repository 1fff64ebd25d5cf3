/*
 * Aichren half of XyjlTeamActivity's paired load, built on the older Parser-based callback. It
 * stores managedAichrens and calls refreshList, so the list is rebuilt after each half arrives.
 */
package com.ralbetra.aichren.activity.team;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.widget.LoadingDialogs;

import java.util.List;

final class TeamListOldCallBack extends HttpCallBack_old {
    final XyjlTeamActivity activity;

    TeamListOldCallBack(XyjlTeamActivity xyjlTeamActivity, Parser parser) {
        super(parser);
        this.activity = xyjlTeamActivity;
    }

    @Override
    public final void onResponse(Result result) {
        super.onResponse(result);
        this.activity.managedAichrens = (List) result.getData();
        XyjlTeamActivity.refreshList(this.activity);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        // Example: if schools finished first, schoolsLoaded is already true. This call then marks
        // aichrensLoaded and dismisses the dialog.
        XyjlTeamActivity.markAichrensLoaded(this.activity);
        if (this.activity.schoolsLoaded) {
            LoadingDialogs.dismissLoading();
        }
    }
}
