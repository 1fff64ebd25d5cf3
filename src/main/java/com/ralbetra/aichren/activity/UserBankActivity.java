/*
 * Lets the user bind a bank card. onCreate fills in the stored real name, wires the card number
 * field and the submit button, and asks the server for the current card_no and status under a
 * loading dialog. Submitting requires a non-empty real name and a non-empty trimmed card number.
 * It then sends the card number with the device id to the server. handleBankResult passes payment
 * info to MobileSecurePayer, which is given this activity's handler to report back on.
 */
package com.ralbetra.aichren.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.http.parser.FieldsParser;
import com.ralbetra.aichren.http.parser.ParseConfig;
import com.ralbetra.aichren.model.User;
import com.ralbetra.aichren.util.DeviceUtils;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.util.UserManager;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.yintong.pay.utils.MobileSecurePayer;

public class UserBankActivity extends BaseActivity implements View.OnClickListener {
    TextView bankTipText;
    Button submitButton;
    private TextView realNameText;
    EditText cardNoInput;

    private final int typeFirst = 1;
    private final int typeSecond = 2;
    private final int typeThird = 3;

    /**
     * Messages the payer posts back arrive here and are processed by BankBindResultHandler. The
     * handler is created with the activity, so it exists before handleBankResult can use it.
     */
    Handler handler = new Handler(new BankBindResultHandler(this));

    // 调用连连支付
    static void handleBankResult(UserBankActivity activity, String payInfo) {
        Log.d("sendToYingtong", payInfo);
        boolean pay = new MobileSecurePayer().pay(payInfo, activity.handler, 1, activity, false);
        Log.i(UserBankActivity.class.getSimpleName(), String.valueOf(pay));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_bank_main);
        setTitle(R.string.tab_user_center_item_blank_title);
        submitButton = (Button) this.findViewById(R.id.user_bind_bankcard_sumbitbutton);
        realNameText = (TextView) this.findViewById(R.id.bank_bind_real_name);
        cardNoInput = (EditText) this.findViewById(R.id.user_bind_cardnumber);
        bankTipText = (TextView) this.findViewById(R.id.bank_tips_id);
        submitButton.setOnClickListener(this); // 提交按钮的事件监听
        cardNoInput.addTextChangedListener(new BankCardTextWatcher(this));

        // Applies the submit button's state for the card field's current content before any typing
        // happens.
        UiUtil.setSubmitButtonState(submitButton, cardNoInput);

        /** 加载用户真实姓名 **/
        User user = UserManager.loadUser();
        if (user != null) {
            realNameText.setText(user.getRealname());
        }
        LoadingDialogs.showLoading(this, "");
        // Requests the bound card from the server, parsing the card_no and status fields as
        // Strings for BankCardQueryCallBack.
        HttpRequest.getBankcard(new BankCardQueryCallBack(this, new FieldsParser(
                new ParseConfig("card_no", String.class),
                new ParseConfig("status", String.class)
        )));

    }

    /**
     * 提交绑定
     */
    @Override
    public void onClick(final View v) {
        // If the real-name field is empty, binding stops with a toast before the card number is
        // even read.
        if (realNameText.getText().toString().equals("")) {
            UiUtil.showToastRes(this, R.string.user_bank_bind_no_real_name, Toast.LENGTH_SHORT);
        } else {
            final String cardNo = cardNoInput.getText().toString().trim();
            // The input is trimmed first, so a field holding only spaces counts as empty and is
            // rejected.
            if (TextUtils.isEmpty(cardNo)) {
                UiUtil.showToastRes(this, R.string.user_bind_card, Toast.LENGTH_SHORT);
                return;
            }
            LoadingDialogs.showLoading(this, "");
            // The reply is parsed as a single String by BankBindCallBack. The device id travels
            // with the card number.
            HttpRequest.modifyBankUsercard(cardNo, DeviceUtils.getDeviceId2(), new BankBindCallBack(this, new FieldsParser(String.class, false)));
        }
    }
}
