/*
 * Lets the user view and change the Alipay account stored with their profile. onCreate shows the
 * saved account from UserManager, or the unbound label, and hands the submit button to
 * AliPayClickListener. submit trims the input, rejects an empty one, shows a loading dialog and
 * sends the account with HttpRequest.modifyAliAccount. The reply goes to AliPayUpdateCallBack,
 * which gets the account and a type reference bound to this activity. saveAccount writes an
 * accepted account into the locally stored user.
 */
package com.ralbetra.aichren.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.User;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.util.UserManager;
import com.ralbetra.aichren.widget.LoadingDialogs;

/**
 * 绑定/修改支付宝账号
 */
public class AliPayActivity extends BaseActivity {

    private TextView currentAccountText;
    /**
     * Package-visible because the static submit reads it directly.
     */
    EditText accountInput;
    private Button submitButton;

    // 提交新的支付宝账号
    static void submit(AliPayActivity activity) {
        String account = activity.accountInput.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            UiUtil.showToast(activity, "请输入支付宝账号", Toast.LENGTH_SHORT);
            // Focus goes back to the empty field so the user can type at once.
            activity.accountInput.requestFocus();
            return;
        }
        LoadingDialogs.showLoading(activity, "");
        HttpRequest.modifyAliAccount(account,
                new AliPayUpdateCallBack(activity, new AliPayTypeRef(activity), account));
    }

    // 服务器接受后保存到本地用户信息
    static void saveAccount(String account) {
        User user = UserManager.loadUser();
        // Without a stored user the account is not kept locally, and nothing else happens.
        if (user != null) {
            user.setAliaccount(account);
            UserManager.saveUser(user);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay);
        setTitle(R.string.alipay_title);

        currentAccountText = (TextView) findViewById(R.id.alipay_current_account);
        accountInput = (EditText) findViewById(R.id.alipay_account_input);
        submitButton = (Button) findViewById(R.id.alipay_submit);

        User user = UserManager.loadUser();
        if (user != null && !TextUtils.isEmpty(user.getAliaccount())) {
            currentAccountText.setText(user.getAliaccount());
        } else {
            currentAccountText.setText(R.string.alipay_unbound);
        }
        submitButton.setOnClickListener(new AliPayClickListener(this));
    }
}
