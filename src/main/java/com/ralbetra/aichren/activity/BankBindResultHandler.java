/*
 * Handler callback that reads a JSON result string from Message.obj when what is 1. It reads
 * ret_code and ret_msg, shows a toast and closes the activity on success. Messages with any other
 * what value are ignored.
 */
package com.ralbetra.aichren.activity;

import android.os.Handler;
import android.os.Message;

import com.ralbetra.aichren.util.UiUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

final class BankBindResultHandler implements Handler.Callback {

    final UserBankActivity activity;

    BankBindResultHandler(UserBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        String result = (String) msg.obj;
        switch (msg.what) {
            case 1:
                // 解析支付结果
                JSONObject resultObj = JSON.parseObject(result);
                String ret_code = resultObj.getString("ret_code");
                String ret_msg = resultObj.getString("ret_msg");

                // ret_code 0000 shows the success toast and finishes the activity. 2008 shows
                // ret_msg only when result_pay equals PROCESSING, ignoring case, and otherwise
                // shows nothing. Any other code shows ret_msg.
                if ("0000".equals(ret_code)) {
                    UiUtil.showToast(activity, "绑定银行卡成功", 1);
                    activity.finish();
                } else if ("2008".equals(ret_code)) {
                    // 处理中时提示返回的信息
                    String result_pay = resultObj.getString("result_pay");
                    if ("PROCESSING".equalsIgnoreCase(result_pay)) {
                        UiUtil.showToast(activity, resultObj.getString("ret_msg"), 0);
                    }
                } else {
                    UiUtil.showToast(activity, ret_msg, 0);
                }
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback as well.
        return false;
    }
}
