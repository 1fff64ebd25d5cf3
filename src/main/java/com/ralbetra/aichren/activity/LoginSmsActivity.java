/*
 * Second login step, used when SMS verification is required. It receives the username, password
 * and phone from LoginActivity, lets the user request and enter a code, and calls
 * HttpRequest.loginWithCheckCode with all four. finishWithUser puts the user, default flag, ip and
 * original credentials into the RESULT_OK intent that LoginActivity reads for request code 1.
 */
package com.ralbetra.aichren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.http.parser.UserInfoParser;
import com.ralbetra.aichren.model.User;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.ralbetra.aichren.widget.SendSmsButton;

public class LoginSmsActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * The credentials are kept only to send them with the code and to return them to
	 * LoginActivity.
	 */
	String username;
	String password;
	private String phone;

	private TextView phoneText;
	EditText codeInput;
	Button loginButton;
	private SendSmsButton sendSmsButton;

	// 登录成功后把结果返回给登录页面
	static void finishWithUser(LoginSmsActivity activity, User user, boolean isDefault, String ip) {
		// The username and password go back so LoginActivity can pass them on or save the login
		// ID.
		Intent intent = new Intent();
		intent.putExtra("default", isDefault);
		intent.putExtra("user", user);
		intent.putExtra("ip", ip);
		intent.putExtra("username", activity.username);
		intent.putExtra("password", activity.password);
		activity.setResult(RESULT_OK, intent);
		activity.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_sms_activity);
		setTitle(R.string.login_by_sms);

		username = getIntent().getStringExtra("username");
		password = getIntent().getStringExtra("password");
		phone = getIntent().getStringExtra("phone");

		phoneText = (TextView) findViewById(R.id.textView_phone);
		codeInput = (EditText) findViewById(R.id.editText_sms_code);
		loginButton = (Button) findViewById(R.id.button_login);
		sendSmsButton = (SendSmsButton) findViewById(R.id.button_send_sms);

		loginButton.setOnClickListener(this);
		// The send button gets the phone from the extras and uses type 1.
		sendSmsButton.setPhone(phone);
		sendSmsButton.setType(1);
		phoneText.setText(phone);
		codeInput.addTextChangedListener(new LoginSmsTextWatcher(this));
		// The login button's state follows the code field, here and through LoginSmsTextWatcher.
		UiUtil.setSecondaryButtonState(loginButton, codeInput);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_login:

			String code = codeInput.getText().toString().trim();
			// A trimmed empty code sends nothing; it shows a toast and focuses the code field.
			if (!TextUtils.isEmpty(code)) {
				LoadingDialogs.showLoading(this, "登录中");
				HttpRequest.loginWithCheckCode(username, password, code, phone,
						new LoginSmsCallBack(this, new UserInfoParser()));

			} else {
				UiUtil.showToast(this, "请输入短信验证码", 0);
				codeInput.requestFocus();
			}
			break;
		}
	}

}
