/*
 * Login screen that checks the ID or phone and the password, then sends them to HttpRequest.login
 * with a LoginCallBack. When SMS verification is needed, startSmsLogin opens LoginSmsActivity with
 * request code 1. Its RESULT_OK intent carries the user, ip, credentials and a default-password
 * flag. The user and ip are saved first, then either the default-password screen opens with
 * request code 2 or the login ID is saved and HomeActivity starts. After request code 2 returns,
 * HomeActivity opens with task "gesturesetting", so gesture setup follows the password change.
 */
package com.ralbetra.aichren.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ralbetra.aichren.App;
import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.http.parser.UserInfoParser;
import com.ralbetra.aichren.model.User;
import com.ralbetra.aichren.util.PasswordToggleListener;
import com.ralbetra.aichren.util.SessionUtils;
import com.ralbetra.aichren.util.SharedPrefsUtil;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.util.UserManager;
import com.ralbetra.aichren.widget.LoadingDialogs;

/**
 * 登陆
 */
public class LoginActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
	EditText usernameInput;
	EditText passwordInput;
	private TextView forgotPasswordLink;
	private Button loginButton;

	// 需要短信验证时跳转到短信登录页面
	static void startSmsLogin(LoginActivity activity, String username, String password, String phone) {
		// The credentials travel on so the SMS screen can repeat the login with a code, and
		// request code 1 ties its reply to onActivityResult.
		Intent intent = new Intent(activity, LoginSmsActivity.class);
		intent.putExtra("username", username);
		intent.putExtra("password", password);
		intent.putExtra("phone", phone);
		activity.startActivityForResult(intent, 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.login_activity);
		usernameInput = (EditText) findViewById(R.id.editText_login_username);
		passwordInput = (EditText) findViewById(R.id.editText_password);
		forgotPasswordLink = (TextView) findViewById(R.id.textView_login_forgot_password);
		loginButton = (Button) findViewById(R.id.button_login);
		loginButton.setOnClickListener(this);

		forgotPasswordLink.setOnClickListener(this);
		usernameInput.addTextChangedListener(this);
		passwordInput.addTextChangedListener(this);

		// The last saved login ID, written by saveLoginId, fills the username field in advance.
		String loginId = SessionUtils.getLoginId();
		if (!TextUtils.isEmpty(loginId)) {
			usernameInput.setText(loginId);
		}

		// 密码是否可见
		ImageButton passwordToggle = (ImageButton) findViewById(R.id.imageButton_password_visible);
		passwordToggle.setOnClickListener(new PasswordToggleListener(passwordToggle,
				passwordInput));
		// Sets the login button's initial state from both fields; afterTextChanged repeats this on
		// every edit.
		UiUtil.setSecondaryButtonState(loginButton, usernameInput, passwordInput);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == RESULT_OK) {
			// With no result data, nothing is saved and the login screen stays open.
			if (data == null) {
				return;
			}

			User result = (User) data.getSerializableExtra("user");
			String ip = data.getStringExtra("ip");

			// The user is saved before branching because the default-password screen reads it back
			// through UserManager.loadUser.
			UserManager.saveUser(result);
			SharedPrefsUtil.putString(this, "ip", ip);

			// 获取登录后，有user返回，跳转到默认密码页面
			String username = data.getStringExtra("username");
			String password = data.getStringExtra("password");
			if (data.getBooleanExtra("default", false)) {
				Intent intent = new Intent(this, LoginDefaulPasswordtActivity.class);
				intent.putExtra("username", username);
				intent.putExtra("password", password);
				this.startActivityForResult(intent, 2);
			} else {
				saveLoginId(username);
				// Finishing first removes the login screen from the back stack under HomeActivity.
				finish();
				startActivity(new Intent(this, HomeActivity.class));
			}
		} else if (requestCode == 2 && resultCode == RESULT_OK) {
			if (data == null) {
				return;
			}

			String username = data.getStringExtra("username");
			saveLoginId(username);

			Intent intent = new Intent(this, HomeActivity.class);
			// HomeActivity.handleTaskIntent reads this extra and opens gesture settings.
			intent.putExtra("task", "gesturesetting");
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_login:

			// Both fields are trimmed, so input made only of spaces counts as empty. The username
			// is checked first, so only one toast appears.
			if (TextUtils.isEmpty(usernameInput.getText().toString().trim())) {
				UiUtil.showToast(this, "请输入爱创人ID或手机号码", 0);
				usernameInput.requestFocus();
			} else if (TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
				UiUtil.showToast(this, "请输入密码", 0);
				passwordInput.requestFocus();
			} else {
				String username = usernameInput.getText().toString().trim();
				String password = passwordInput.getText().toString().trim();

				String trimmedUsername = usernameInput.getText().toString().trim();
				String trimmedPassword = passwordInput.getText().toString().trim();

				boolean canLogin = true;
				if (TextUtils.isEmpty(trimmedUsername) || TextUtils.isEmpty(trimmedPassword)) {
					canLogin = false;
				}
				if (canLogin) { // 再次检测条件是否满足

					// 检查loginId是否有变化，有变化则清除旧的session
					if (!username.equals(SessionUtils.getLoginId())) {
						SessionUtils.clearLoginState();
					}
					LoadingDialogs.showLoading(this, "");
					HttpRequest.login(username, password, new LoginCallBack(this,
							new UserInfoParser()));
				}
			}
			break;

		case R.id.textView_login_forgot_password:
			Intent intent = new Intent(this, LoginFoundPasswordtActivity.class);
			startActivity(intent);
			break;
		}
	}

	/**
	 * Stores the ID under "login_id" using the application context. When that context is null,
	 * nothing is written.
	 */
	private static void saveLoginId(String username) {
		Context context = App.getContext();
		if (context != null) {
			SharedPrefsUtil.putString(context, "login_id", username);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Enables or disables the login button again after each edit of either field.
		UiUtil.setSecondaryButtonState(loginButton, usernameInput, passwordInput);
	}
}
