/*
 * Receives the risk-check verdict for an ID card entered on TeamAddUsercardCheckActivity. Failure
 * and rejection end the flow and close the loading dialog, and rejection also shows a toast.
 * Acceptance requests the auth status for the same card number and leaves the dialog open for
 * AuthStatusCallBack to close.
 */
package com.ralbetra.aichren.activity.team;

import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.http.TongdunCallBack;
import com.ralbetra.aichren.http.parser.FieldsParser;
import com.ralbetra.aichren.model.Customer;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;

final class UsercardRiskCallBack extends TongdunCallBack {
    final TeamAddUsercardCheckActivity activity;
    final String cardNumber;

    UsercardRiskCallBack(TeamAddUsercardCheckActivity teamAddUsercardCheckActivity, String usercard) {
        this.activity = teamAddUsercardCheckActivity;
        this.cardNumber = usercard;
    }

    @Override
    public final void onFailure() {
        // Failure closes the dialog without showing any message.
        LoadingDialogs.dismissLoading();
    }

    @Override
    public final void onReject() {
        UiUtil.showToast(this.activity, "身份信息存在不良信用记录，无法进行下一步操作", 0);
        LoadingDialogs.dismissLoading();
    }

    @Override
    public final void onAccept() {
        // cardNumber is the value captured at construction, so the status lookup uses the same
        // card that passed the risk check.
        HttpRequest.getAuthStatus(this.cardNumber, new AuthStatusCallBack(this, new FieldsParser(Customer.class, false)));
    }
}
