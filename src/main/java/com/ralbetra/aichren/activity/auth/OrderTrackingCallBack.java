/*
 * Turns an order tracking reply into either a toast or a dialog. Each tracking entry becomes one
 * line with its creation time and its remark. The optional reason field, together with whether any
 * lines exist, decides what is shown. All four combinations of an empty or non-empty reason and an
 * empty or non-empty line list are handled. Finishing dismisses the loading dialog that
 * OrderTrackingLoader opened.
 */
package com.ralbetra.aichren.activity.auth;

import android.text.TextUtils;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.OrderTracking;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.ConfirmDialog;
import com.ralbetra.aichren.widget.LoadingDialogs;

import java.util.ArrayList;
import java.util.List;

final class OrderTrackingCallBack extends HttpCallBack_old {

    /**
     * The loader that sent the request. It is used to reach the order activity for toasts and
     * dialogs.
     */
    final OrderTrackingLoader owner;

    OrderTrackingCallBack(OrderTrackingLoader owner, Parser parser) {
        super(parser);
        this.owner = owner;
    }

    @Override
    public void onResponse(Result result) {
        super.onResponse(result);

        // A null list is treated the same as an empty one, since no lines are added.
        List<OrderTracking> trackings = (List<OrderTracking>) result.getData();
        String reason = (String) result.getData("reason");
        List<String> strings = new ArrayList<String>();

        if (trackings != null) {
            for (OrderTracking ot : trackings) {
                // Each line is the creation time, three spaces, then the remark.
                strings.add(ot.getCreatetime() + "   " + ot.getRemark());
            }
        }

        // No reason and no lines: a toast is shown with duration 0, which equals
        // Toast.LENGTH_SHORT, and no dialog opens.
        if (TextUtils.isEmpty(reason) && strings.size() == 0) {
            UiUtil.showToast(owner.orderActivity, "该订单暂无动态，请稍候查看", 0);
        } else if (!TextUtils.isEmpty(reason) && strings.size() != 0) {
            // The last argument is true whenever the reason is non-empty. Here that is together
            // with at least one line.
            ConfirmDialog.show(owner.orderActivity, "订单跟踪动态", "最新消息反馈:",  reason, strings, true);
        }else if (TextUtils.isEmpty(reason) && strings.size() != 0) {
            // This is the only case that passes false: an empty reason with at least one line.
            ConfirmDialog.show(owner.orderActivity, "订单跟踪动态", "最新消息反馈:",  reason, strings, false);
        } else if (!TextUtils.isEmpty(reason) && strings.size() == 0) {
            // A reason with no lines still opens the dialog with true and an empty line list.
            ConfirmDialog.show(owner.orderActivity, "订单跟踪动态", "最新消息反馈:",  reason, strings, true);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }

}
