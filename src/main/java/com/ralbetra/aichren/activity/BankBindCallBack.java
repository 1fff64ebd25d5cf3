/*
 * Receives the bank binding response and hands its data, cast to a String, with the activity to
 * UserBankActivity.handleBankResult; onFinish dismisses the loading dialog.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.widget.LoadingDialogs;

final class BankBindCallBack extends HttpCallBack_old {

    final UserBankActivity activity;

    BankBindCallBack(UserBankActivity activity, Parser parser) {
        super(parser);
        this.activity = activity;
    }

    @Override
    public final void onResponse(Result response) {
        super.onResponse(response);
        // The cast expects the parser to leave a String as the data; any other type throws
        // ClassCastException here.
        String html = (String) response.getData();
        UserBankActivity.handleBankResult(activity, html);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
