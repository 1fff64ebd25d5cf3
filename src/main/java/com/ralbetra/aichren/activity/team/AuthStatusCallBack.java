/*
 * Last step of the ID-card check, reached after UsercardRiskCallBack accepts the card. It reads
 * the customer's authstatus and then does one of two things. It either returns the Customer to
 * whoever started TeamAddUsercardCheckActivity, or it uses a toast to explain why the member
 * cannot be added. onFinish closes the loading dialog.
 */
package com.ralbetra.aichren.activity.team;

import android.app.Activity;
import android.content.Intent;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Customer;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;

final class AuthStatusCallBack extends HttpCallBack_old {
    final UsercardRiskCallBack owner;

    AuthStatusCallBack(UsercardRiskCallBack usercardRiskCallBack, Parser parser) {
        super(parser);
        this.owner = usercardRiskCallBack;
    }

    @Override
    public final void onResponse(Result result) {
        super.onResponse(result);
        Customer customer = (Customer) result.getData();
        // Status 2 is the only value that completes the add. Statuses 0, 1, 3, 4 and 6 share the
        // "under review or not submitted" toast, and 5 reports that credit was closed. Any other
        // value returns without feedback.
        switch (customer.getAuthstatus()) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 6:
                UiUtil.showToast(this.owner.activity, "授信审核中或用户未提交认证，无法完成添加操作", 0);
                return;
            case 2:
                Intent intent = new Intent();
                // The caller must read the Customer back under the key "customer_item". Because
                // putExtra accepts this object, Customer is Serializable or Parcelable.
                intent.putExtra("customer_item", customer);
                this.owner.activity.setResult(Activity.RESULT_OK, intent);
                this.owner.activity.finish();
                return;
            case 5:
                UiUtil.showToast(this.owner.activity, "用户授信被关闭，无法完成添加操作", 0);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
