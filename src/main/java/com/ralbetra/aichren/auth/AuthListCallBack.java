/*
 * Receives each page of the AuthListFragment list and posts the Result to the fragment's Handler
 * with what 0 rather than touching the adapter. On finish it clears the loading flag so
 * canLoadMore can allow the next page, hides the progress bar and stops the refresh spinner.
 */
package com.ralbetra.aichren.auth;

import android.view.View;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;

final class AuthListCallBack extends HttpCallBack_old {
    final AuthListFragment fragment;

    AuthListCallBack(AuthListFragment authListFragment, Parser parser) {
        super(parser);
        this.fragment = authListFragment;
    }

    @Override
    public final void onResponse(Result result) {
        super.onResponse(result);
        this.fragment.handler.obtainMessage(0, result).sendToTarget();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        this.fragment.loading = false;
        this.fragment.progressBar.setVisibility(View.GONE);
        this.fragment.refreshLayout.setRefreshing(false);
    }
}
