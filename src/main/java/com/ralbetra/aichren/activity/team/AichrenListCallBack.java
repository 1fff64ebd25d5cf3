/*
 * Second stage of the AichrenTeamActivity load. It receives the aichren list requested by
 * AichrenDetailLoadCallBack and reaches the activity through that owner. It then switches between
 * the list view and the no-data layout, and a non-empty list replaces the adapter's items.
 * onFinish dismisses the loading dialog that was opened before the list request.
 */
package com.ralbetra.aichren.activity.team;

import android.view.View;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.widget.LoadingDialogs;

import java.util.List;

final class AichrenListCallBack extends HttpCallBack_old {
    final AichrenDetailLoadCallBack owner;

    AichrenListCallBack(AichrenDetailLoadCallBack aichrenDetailLoadCallBack, Parser parser) {
        super(parser);
        this.owner = aichrenDetailLoadCallBack;
    }

    @Override
    public final void onResponse(Result result) {
        super.onResponse(result);
        // This is an unchecked cast; the FieldsParser that the owner built for Aichren decides the
        // element type.
        List items = (List) result.getData();
        // Null and empty lists are treated the same way; the adapter keeps its previous items, but
        // the list is hidden behind the no-data view.
        if (items == null || items.isEmpty()) {
            this.owner.activity.listView.setVisibility(View.GONE);
            this.owner.activity.noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.owner.activity.listView.setVisibility(View.VISIBLE);
        this.owner.activity.noDataLayout.setVisibility(View.GONE);
        this.owner.activity.adapter.setItems(items);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
