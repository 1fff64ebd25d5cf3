/*
 * Handles a Xuexin login reply in XuexinActivity. A response passes the parsed XuexinInfo to the
 * activity and shows a success toast. A failure can open XuexinUrlDialog for a verify code, and it
 * enables the submit button again. The account and password are kept so that the dialog can resend
 * them.
 */
package com.ralbetra.aichren.activity.auth;

import android.text.TextUtils;
import android.widget.Toast;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.model.XuexinInfo;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;

final class XuexinVerifyCallBack extends HttpCallBack_old {

    final XuexinActivity activity;
    final String         account;
    final String         password;

    XuexinVerifyCallBack(XuexinActivity activity, Parser parser, String account, String password) {
        super(parser);
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onResponse(Result result) {
        super.onResponse(result);
        // The data is cast to XuexinInfo, so the parser given to this callback must produce that
        // type.
        XuexinInfo info = (XuexinInfo) result.getData();
        activity.finishWithXuexinInfo(info);

        // The toast is shown after finishWithXuexinInfo returns.
        UiUtil.showToast(activity, "学信网认证成功", Toast.LENGTH_LONG);
    }

    @Override
    public void onFailure(Result result) {
        super.onFailure(result);
        // A non-empty "url" in a failed result means a verify code is needed; the dialog resubmits
        // with the same account and password.
        String url = (String) result.getData("url");
        if (!TextUtils.isEmpty(url)) {
            new XuexinUrlDialog(this, activity, account, url).show();
        }
        // The submit button is turned back on whether or not the dialog was opened.
        activity.submitButton.setEnabled(true);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The loading dialog is dismissed after every finished request.
        LoadingDialogs.dismissLoading();
    }

}
