/*
 * Completes the action-3 face-sign click of AuthListFragment. The parsed Customer and the clicked
 * MianqianItem go into an intent for MianqianDetailActivity with EXTRA_ACTION 2, and the fragment
 * starts it. onFinish closes the loading dialog.
 */
package com.ralbetra.aichren.auth;

import android.content.Intent;

import com.ralbetra.aichren.activity.auth.MianqianDetailActivity;
import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Customer;
import com.ralbetra.aichren.model.MianqianItem;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.widget.LoadingDialogs;

final class AuthInfoCallBack extends HttpCallBack_old {
    final AuthListFragment fragment;
    /**
     * The list row that was clicked, kept so it can be passed along with the customer fetched for
     * it.
     */
    final MianqianItem item;

    AuthInfoCallBack(AuthListFragment authListFragment, Parser parser, MianqianItem mianqianItem) {
        super(parser);
        this.fragment = authListFragment;
        this.item = mianqianItem;
    }

    @Override
    public final void onResponse(Result result) {
        super.onResponse(result);
        Intent intent = new Intent(this.fragment.context, MianqianDetailActivity.class);
        intent.putExtra("customer_item", (Customer) result.getData());
        intent.putExtra("mianqian_item", this.item);
        intent.putExtra("EXTRA_ACTION", 2);
        this.fragment.startActivity(intent);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
