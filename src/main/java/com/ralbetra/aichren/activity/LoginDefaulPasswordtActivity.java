/*
 * Forced password change for an account that still uses its default password, showing the cached
 * user's details below the form. The username and old password arrive as extras from
 * LoginActivity. The submit button's listener calls submitNewPassword, which checks that both
 * entries match, are non-empty and pass PasswordValidator. Only then does it call
 * HttpRequest.modifyPassword with the new and old passwords.
 */
package com.ralbetra.aichren.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.User;
import com.ralbetra.aichren.util.PasswordToggleListener;
import com.ralbetra.aichren.util.PasswordValidator;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.util.UserManager;
import com.ralbetra.aichren.widget.LoadingDialogs;

import java.util.List;

/**
 * 默认密码
 * */
public class LoginDefaulPasswordtActivity extends BaseActivity {
	EditText newPasswordInput;
	EditText confirmPasswordInput;
	private ImageButton newPasswordToggle;
	private ImageButton confirmPasswordToggle;
	private LinearLayout infoContainer;

	String username;
	/**
	 * This is the old password from the login, sent as the second argument of modifyPassword.
	 */
	String password;

	// 校验两次输入的新密码后提交修改
	static void submitNewPassword(LoginDefaulPasswordtActivity activity) {
		String newPassword = activity.newPasswordInput.getText().toString().trim();
		String confirmPassword = activity.confirmPasswordInput.getText().toString().trim();
		// Mismatch is checked first, so "a" against "b" shows the not-match toast even if neither
		// entry would pass validation.
		if (!newPassword.equals(confirmPassword)) {
			UiUtil.showToastRes(activity, R.string.password_not_match, 0);
		} else if (!TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPassword)
				&& PasswordValidator.isValidPassword(newPassword)) {
			LoadingDialogs.showLoading(activity, "");
			// The new password is also handed to the callback along with the request.
			HttpRequest.modifyPassword(newPassword, activity.password, new LoginDefaultPasswordCallBack(
					activity, new LoginDefaultPasswordTypeRef(activity), newPassword));
		} else {
			UiUtil.showToastRes(activity, R.string.password_invalid, 0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.login_default_password_activity);
		username = getIntent().getStringExtra("username");
		password = getIntent().getStringExtra("password");

		setTitle(R.string.login_default_password_title);

		TextView submitButton = addTextButton(R.string.action_submit,
				new LoginDefaultPasswordClickListener(this));
		submitButton.setTextColor(Color.WHITE);
		submitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
				.getDimensionPixelSize(R.dimen.btn_textsize));
		// Padding is given in pixels, 10 on each side.
		submitButton.setPadding(10, 10, 10, 10);
		newPasswordInput = (EditText) findViewById(R.id.editText_password);
		confirmPasswordInput = (EditText) findViewById(R.id.editText_password_confirm);
		infoContainer = (LinearLayout) findViewById(R.id.layout_user_center);

		newPasswordToggle = (ImageButton) findViewById(R.id.imageButton_password_visible);
		confirmPasswordToggle = (ImageButton) findViewById(R.id.imageButton_password_confirm_visible);
		newPasswordToggle.setOnClickListener(new PasswordToggleListener(
				newPasswordToggle, newPasswordInput));
		confirmPasswordToggle.setOnClickListener(new PasswordToggleListener(
				confirmPasswordToggle, confirmPasswordInput));

		// loadUser must return a user here, because its fields are read without a null check;
		// LoginActivity saves the user before opening this screen.
		User user = UserManager.loadUser();
		addInfoRow(R.string.user_center_label_id, user.getUserid());
		addInfoRow(R.string.user_center_label_name, user.getRealname());
		addInfoRow(R.string.user_center_label_phone, user.getTelphone());
		addInfoRow(R.string.user_center_label_role, user.getUserposition());
		addInfoRow(R.string.user_center_label_joindate, user.getJointime());

		List<String> areas = user.getAreas();
		// Areas are joined with commas, so [A, B, C] becomes "A,B,C"; a null or empty list gives
		// "", and the row is still added.
		String areasText = "";
		if (areas != null) {
			for (int i = 0; i < areas.size(); i++) {
				if (i == 0) {
					areasText = areas.get(i);
				} else {
					areasText = areasText + "," + areas.get(i);
				}
			}
		}

		addInfoRow(R.string.user_agents, areasText);
	}

	/**
	 * Each call inflates one label and value row without attaching it, then appends it, so the
	 * call order is the display order.
	 */
	private void addInfoRow(int labelId, String text) {
		View v = getLayoutInflater().inflate(R.layout.user_center_info_item, infoContainer, false);
		TextView label = (TextView) v.findViewById(R.id.user_center_label);
		label.setText(labelId);
		TextView value = (TextView) v.findViewById(R.id.user_center_value);
		value.setText(text);
		infoContainer.addView(v);
	}
}
