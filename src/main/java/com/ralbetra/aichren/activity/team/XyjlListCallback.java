/*
 * Handles the superior-list response for TeamAddMemberActivity by opening a SuperiorSelectDialog
 * with the returned list after the base handling; onFinish only defers to the base class.
 */
package com.ralbetra.aichren.activity.team;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;

import java.util.List;

final class XyjlListCallback extends HttpCallBack_old {
    final TeamAddMemberActivity activity;

    XyjlListCallback(TeamAddMemberActivity activity, Parser parser) {
        super(parser);
        this.activity = activity;
    }

    @Override
    public final void onResponse(Result result) {
        super.onResponse(result);
        List list = (List) result.getData();
        SuperiorSelectDialog dialog = new SuperiorSelectDialog(this, activity, list);
        dialog.show();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
    }
}
