/*
 * Receives a list response for DxcjlTeamXyjlsActivity and hands it to the activity's adapter,
 * showing the no-data layout when the list is null or empty; onFinish turns off the
 * pull-to-refresh indicator.
 */
package com.ralbetra.aichren.activity.team;

import android.view.View;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;

import java.util.List;

final class DxcjlXyjlsCallback extends HttpCallBack_old {
    final DxcjlTeamXyjlsActivity activity;

    DxcjlXyjlsCallback(DxcjlTeamXyjlsActivity activity, Parser parser) {
        super(parser);
        this.activity = activity;
    }

    @Override
    public final void onResponse(Result result) {
        super.onResponse(result);
        // The data is cast to a raw List; its element type comes from the parser passed to the
        // constructor.
        List list = (List) result.getData();
        // An empty list also replaces the items, so no earlier items stay behind the empty view.
        if (list != null && !list.isEmpty()) {
            activity.noDataLayout.setVisibility(View.GONE);
            activity.adapter.setItems(list);
        } else {
            activity.noDataLayout.setVisibility(View.VISIBLE);
            activity.adapter.setItems(list);
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        activity.refreshLayout.setRefreshing(false);
    }
}
