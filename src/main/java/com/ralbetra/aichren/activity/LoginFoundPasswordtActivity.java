/*
 * Password recovery by phone. The user enters a phone number, an SMS code and the new password
 * twice. The submit button's listener runs submit, which calls HttpRequest.findPassword only after
 * every check passes. The SMS button is set to type 2, and the phone field has a PhoneTextWatcher.
 * formatPhone splits a number into 3-4-4 groups.
 */
package com.ralbetra.aichren.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.util.PasswordToggleListener;
import com.ralbetra.aichren.util.PasswordValidator;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.ralbetra.aichren.widget.SendSmsButton;

/***
 * 找回密码
 */
public class LoginFoundPasswordtActivity extends BaseActivity {
	EditText phoneInput;
	TextView phoneText;
	EditText confirmPasswordInput;
	EditText passwordInput;
	EditText codeInput;
	SendSmsButton sendSmsButton;
	private ImageButton passwordToggle;
	private ImageButton confirmPasswordToggle;
	LinearLayout phoneRow;

	// 校验手机号、验证码和新密码后提交
	static void submit(LoginFoundPasswordtActivity activity) {
		String phone = activity.phoneInput.getText().toString().trim();
		String code = activity.codeInput.getText().toString().trim();
		String password = activity.passwordInput.getText().toString().trim();
		String confirmPassword = activity.confirmPasswordInput.getText().toString().trim();
		// The trimmed phone must be exactly 11 characters. The checks run in order (phone, code,
		// match, validity), so each failed submit shows a single toast.
		if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
			if (TextUtils.isEmpty(code)) {
				UiUtil.showToastRes(activity, R.string.sms_code_empty, 0);
			} else if (!password.equals(confirmPassword)) {
				UiUtil.showToastRes(activity, R.string.password_not_match, 0);
			} else if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword)
					&& PasswordValidator.isValidPassword(password)) {
				LoadingDialogs.showLoading(activity, "");
				HttpRequest.findPassword(phone, code, password, new LoginFoundPasswordCallBack(activity,
						new LoginFoundPasswordTypeRef(activity)));
			} else {
				UiUtil.showToastRes(activity, R.string.password_invalid, 0);
			}
		} else {
			UiUtil.showToastRes(activity, R.string.phone_invalid, 0);
		}
	}

	// 手机号按 3-4-4 分段显示
	static String formatPhone(String phone) {
		// For example, "13812345678" becomes "138 1234 5678", and "13812" becomes "138 12" because
		// trim drops the trailing space. Three or fewer characters come back unchanged.
		String middle = "";
		String tail = "";
		if (phone.length() > 7) {
			String head = phone.substring(0, 3);
			middle = phone.substring(3, 7);
			tail = phone.substring(7);
			phone = head;
		} else if (phone.length() > 3) {
			String head = phone.substring(0, 3);
			middle = phone.substring(3);
			phone = head;
		}
		return (phone + " " + middle + " " + tail).trim();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.login_found_password_activity);
		setTitle(R.string.login_found_password_title);

		TextView submitButton = addTextButton(R.string.login_found_password_action,
				new LoginFoundPasswordClickListener(this));
		submitButton.setTextColor(Color.WHITE);
		submitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
				.getDimensionPixelSize(R.dimen.btn_textsize));
		submitButton.setPadding(10, 10, 10, 10);

		phoneInput = (EditText) findViewById(R.id.editText_login_foundpassword_phone);
		phoneText = (TextView) findViewById(R.id.textView_phone);
		phoneRow = (LinearLayout) findViewById(R.id.linearLayout_login_foundpassword_phone_row);
		sendSmsButton = (SendSmsButton) findViewById(R.id.button_send_sms);
		codeInput = (EditText) findViewById(R.id.editText_sms_code);
		passwordInput = (EditText) findViewById(R.id.editText_password);
		confirmPasswordInput = (EditText) findViewById(R.id.editText_password_confirm);

		// This screen uses type 2, while LoginSmsActivity sets type 1 on the same button class.
		sendSmsButton.setType(2);
		phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
		passwordToggle = (ImageButton) findViewById(R.id.imageButton_password_visible);
		confirmPasswordToggle = (ImageButton) findViewById(R.id.imageButton_password_confirm_visible);
		passwordToggle.setOnClickListener(new PasswordToggleListener(passwordToggle,
				passwordInput));
		confirmPasswordToggle.setOnClickListener(new PasswordToggleListener(confirmPasswordToggle,
				confirmPasswordInput));
	}
}
