/*
 * Changes the login password. Each of the three fields has a show/hide button bound to it through
 * PasswordToggleListener. The submit button goes to EditPasswordClickListener, which holds this
 * activity. handleClick checks the input and, if it passes, shows a loading dialog and sends the
 * new and old passwords; EditPasswordCallBack gets the reply.
 */
package com.ralbetra.aichren.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.util.PasswordToggleListener;
import com.ralbetra.aichren.util.PasswordValidator;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;

/**
 * 修改登录密码
 */
public class EditPasswordActivity extends BaseActivity {
	/**
	 * Package-visible so the static handleClick can read them.
	 */
	EditText oldPasswordInput;
	EditText newPasswordInput;
	EditText confirmPasswordInput;
	private Button submitButton;

	// 校验输入后提交修改
	static void handleClick(EditPasswordActivity activity) {
		String oldPassword = activity.oldPasswordInput.getText().toString().trim();
		String newPassword = activity.newPasswordInput.getText().toString().trim();
		String confirmPassword = activity.confirmPasswordInput.getText().toString().trim();
		// The checks run in order and only the first failure shows its toast: empty old password,
		// then a mismatch, then an empty or invalid new password.
		if (TextUtils.isEmpty(oldPassword)) {
			UiUtil.showToast(activity, "请输入原密码", 0);
		} else if (!newPassword.equals(confirmPassword)) {
			UiUtil.showToastRes(activity, R.string.password_not_match, 0);
		} else if (!TextUtils.isEmpty(newPassword) && PasswordValidator.isValidPassword(newPassword)) {
			LoadingDialogs.showLoading(activity, "");
			HttpRequest.modifyPassword(newPassword, oldPassword, new EditPasswordCallBack(
					activity, new EditPasswordTypeReference(activity)));
		} else {
			UiUtil.showToastRes(activity, R.string.password_invalid, 0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_password);
		setTitle(R.string.edit_password_title);

		oldPasswordInput = (EditText) findViewById(R.id.edit_password_old);
		newPasswordInput = (EditText) findViewById(R.id.edit_password_new);
		confirmPasswordInput = (EditText) findViewById(R.id.edit_password_confirm);
		submitButton = (Button) findViewById(R.id.edit_password_submit);

		ImageButton oldToggle = (ImageButton) findViewById(R.id.edit_password_old_visible);
		ImageButton newToggle = (ImageButton) findViewById(R.id.edit_password_new_visible);
		ImageButton confirmToggle = (ImageButton) findViewById(R.id.edit_password_confirm_visible);
		oldToggle.setOnClickListener(new PasswordToggleListener(oldToggle, oldPasswordInput));
		newToggle.setOnClickListener(new PasswordToggleListener(newToggle, newPasswordInput));
		confirmToggle.setOnClickListener(new PasswordToggleListener(confirmToggle, confirmPasswordInput));

		submitButton.setOnClickListener(new EditPasswordClickListener(this));
	}
}
