/*
 * Collects an account and a password for a Xuexin login of the Customer passed as the
 * "customer_item" extra, and sends them with that customer's id. The activity watches both inputs
 * and refreshes the submit button through UiUtil.setTertiaryButtonState after every edit. Submit
 * checks that neither trimmed value is empty. login then shows a loading dialog, disables the
 * button and hands the request to XuexinVerifyCallBack with the Xuexin builder and both
 * credentials.
 */
package com.ralbetra.aichren.activity.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.http.BuilderFactory;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.Customer;
import com.ralbetra.aichren.model.XuexinInfo;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;

public class XuexinActivity extends BaseActivity implements TextWatcher, OnClickListener {
	private Customer customer = null;
	Button submitButton;

	private EditText passwordInput;
	private EditText accountInput;

	// Hands the verified info back to the caller and closes this screen
	void finishWithXuexinInfo(XuexinInfo info) {
		Intent intent = new Intent();
		intent.putExtra("xuexininfo", info);
		// XuexinCheckCallBack starts this screen with startActivityForResult and REQUEST_XUEXIN,
		// so the caller gets this Intent with the info under the "xuexininfo" key.
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auth_xuexin);
		setTitle(R.string.nav_menu_xuexin);
		customer = (Customer) getIntent().getExtras().getSerializable("customer_item");
		submitButton = (Button) findViewById(R.id.submit);

		passwordInput = (EditText) findViewById(R.id.password);
		accountInput = (EditText) findViewById(R.id.account);
		accountInput.addTextChangedListener(this);
		passwordInput.addTextChangedListener(this);
		submitButton.setOnClickListener(this);
		// Sets the button state once for the first, possibly empty, inputs, because the watcher
		// runs only after edits.
		UiUtil.setTertiaryButtonState(submitButton, accountInput, passwordInput);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable editable) {
		UiUtil.setTertiaryButtonState(submitButton, accountInput, passwordInput);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.submit) {
			String account = accountInput.getText().toString().trim();
			String pwd = passwordInput.getText().toString().trim();

			if (TextUtils.isEmpty(account)) {
				UiUtil.showToast(this, "请输入学信网账号", Toast.LENGTH_SHORT);
			} else if (TextUtils.isEmpty(pwd)) {
				UiUtil.showToast(this, "请输入密码", Toast.LENGTH_SHORT);
			} else {
				// A login started from the submit button passes an empty code.
				login(account, pwd, "");
			}
		}
	}

	final void login(String account, String password, String code) {
		LoadingDialogs.showLoading(this, "验证中...");
		// The button stays disabled while the request runs, so a double tap cannot start a second
		// login.
		submitButton.setEnabled(false);
		HttpRequest.getXuexinLogin(account, password, customer.getId(), code,
				new XuexinVerifyCallBack(this, BuilderFactory.getXuexinBuilder(),
						account, password));
	}
}
