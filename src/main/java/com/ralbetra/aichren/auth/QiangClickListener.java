/*
 * Handles a click on a grab row. The Qiang tag gives the id, a loading dialog is shown and
 * authQiang is sent with QiangDeleteCallBack, which removes that row on success. Views without a
 * tag are ignored.
 */
package com.ralbetra.aichren.auth;

import android.view.View;

import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.Qiang;
import com.ralbetra.aichren.widget.LoadingDialogs;

final class QiangClickListener implements View.OnClickListener {
    final QiangListFragment fragment;

    QiangClickListener(QiangListFragment qiangListFragment) {
        this.fragment = qiangListFragment;
    }

    @Override
    public final void onClick(View view) {
        if (view.getTag() != null) {
            String id = ((Qiang) view.getTag()).getId();
            LoadingDialogs.showLoading(this.fragment.context, "");
            HttpRequest.authQiang(id, new QiangDeleteCallBack(this.fragment, id));
        }
    }
}
