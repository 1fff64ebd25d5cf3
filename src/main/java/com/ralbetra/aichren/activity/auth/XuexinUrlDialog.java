/*
 * A verify-code dialog for the Xuexin login. A submitted code is sent to the activity's login
 * together with the account and password held by the owning callback.
 */
package com.ralbetra.aichren.activity.auth;

import android.content.Context;

import com.ralbetra.aichren.util.VerifyCodeDialog;

final class XuexinUrlDialog extends VerifyCodeDialog {

    final XuexinVerifyCallBack owner;

    XuexinUrlDialog(XuexinVerifyCallBack owner, Context context, String account, String url) {
        super(context, account, url);
        this.owner = owner;
    }

    @Override
    public void onCodeSubmitted(String verifyCode) {
        // Login is retried with the same account and password as the failed attempt, plus the new
        // code.
        owner.activity.login(owner.account, owner.password, verifyCode);
    }

}
