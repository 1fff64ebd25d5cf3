/*
 * Fills the schools list of DxcjlTeamSchoolsActivity from a parsed response. The data is cast to a
 * List and always handed to the adapter, the no-data layout shows only when that list is null or
 * empty, and onFinish stops the pull-to-refresh spinner.
 */
package com.ralbetra.aichren.activity.team;

import android.view.View;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;

import java.util.List;

final class SchoolsCallBack extends HttpCallBack_old {
    final DxcjlTeamSchoolsActivity activity;

    SchoolsCallBack(DxcjlTeamSchoolsActivity dxcjlTeamSchoolsActivity, Parser parser) {
        super(parser);
        this.activity = dxcjlTeamSchoolsActivity;
    }

    @Override
    public final void onResponse(Result result) {
        super.onResponse(result);
        List list = (List) result.getData();
        // A null or empty list also clears the adapter, so no earlier rows stay in place.
        if (list == null || list.isEmpty()) {
            this.activity.noDataLayout.setVisibility(View.VISIBLE);
            this.activity.adapter.setItems(list);
            return;
        }
        this.activity.noDataLayout.setVisibility(View.GONE);
        this.activity.adapter.setItems(list);
    }

    /**
     * Clears the refreshing state started for this load, so the spinner stops once the request is
     * over.
     */
    @Override
    public final void onFinish() {
        super.onFinish();
        this.activity.refreshLayout.setRefreshing(false);
    }
}
