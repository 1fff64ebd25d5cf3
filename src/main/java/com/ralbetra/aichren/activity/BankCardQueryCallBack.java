/*
 * Shows the user's bound card state in the activity's bankTipText, choosing the text by the status
 * field of the query response; onFinish dismisses the loading dialog.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.widget.LoadingDialogs;

final class BankCardQueryCallBack extends HttpCallBack_old {

    final UserBankActivity activity;

    BankCardQueryCallBack (UserBankActivity activity, Parser parser) {
        super(parser);
        this.activity = activity;
    }

    @Override
    public final void onResponse(Result response) {
        super.onResponse(response);
        String msg = response.getMsg();
        String cardNo = (String) response.getData("card_no");
        String status = (String) response.getData("status");
        // Status 1 puts the bank_tip string before the card number. Status 2 shows the response
        // message and card number as "msg: cardNo". Status 3 shows bank_tip_unbound without the
        // number. Any other value leaves the text unchanged, and a null status throws
        // NullPointerException from the string switch.
        switch (status) {
            case "1": {
                activity.bankTipText.setText(String.format("%s %s", activity.getString(R.string.bank_tip), cardNo));
                break;
            }
            case "2": {
                activity.bankTipText.setText(String.format("%s: %s", msg, cardNo));
                break;
            }
            case "3": {
                activity.bankTipText.setText(activity.getText(R.string.bank_tip_unbound));
                break;
            }
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
