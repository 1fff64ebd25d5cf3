/*
 * Sends an SMS code to the phone passed in and returns the code the user types. The countdown
 * lives in the shared CountdownTicker, whose timer task notifies every registered listener once a
 * second. This screen registers in onCreate and unregisters in onDestroy, so reopening it while a
 * countdown runs shows the remaining seconds at once. onTick runs on the timer thread and hands
 * off to run, which updates the send button on the UI thread.
 */
package com.ralbetra.aichren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.util.CountdownTicker;
import com.ralbetra.aichren.util.TickListener;
import com.ralbetra.aichren.util.TickTask;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;

import java.util.Timer;

/**
 * 面签短信验证：向客户手机("phone")发送验证码(类型4)，返回"needauth"与"authcode"
 */
public class AuthSmsActivity extends BaseActivity implements View.OnClickListener, TickListener, Runnable {
	private String phone;
	private TextView phoneText;
	private EditText codeInput;
	private Button sendButton;
	private Button nextButton;
	private CountdownTicker ticker;
	/**
	 * Seconds left from the latest tick; onTick writes it and run reads it on the UI thread.
	 */
	private int countdown;

	// 短信发送成功后开始60秒倒计时
	static void startCountdown(AuthSmsActivity activity) {
		CountdownTicker ticker = activity.ticker;
		// A countdown that is still running is left alone, so a second success does not restart
		// it; only the toast shows again.
		if (ticker.tickCount <= 0) {
			// The timer task is made once and kept on the shared ticker, ticking every 1000 ms
			// from the start; later countdowns reuse it by setting the count again.
			if (ticker.tickTask == null) {
				ticker.tickTask = new TickTask(ticker);
				new Timer().schedule(ticker.tickTask, 0, 1000);
			}
			ticker.tickCount = 60;
			ticker.notifyListeners();
		}
		UiUtil.showToast(activity, "获取验证码成功", Toast.LENGTH_LONG);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auth_sms);
		setTitle(R.string.auth_sms_title);

		phone = getIntent().getStringExtra("phone");
		phoneText = (TextView) findViewById(R.id.auth_sms_phone);
		codeInput = (EditText) findViewById(R.id.auth_sms_code);
		sendButton = (Button) findViewById(R.id.auth_sms_send);
		nextButton = (Button) findViewById(R.id.auth_sms_next);
		phoneText.setText(phone);

		sendButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		ticker = CountdownTicker.getInstance();
		ticker.listeners.add(this);
		// Pushes the current count at once, so the button opens in the right enabled or disabled
		// state.
		ticker.notifyListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The ticker is a singleton that keeps its listeners, so without this removal it would go
		// on calling a destroyed activity.
		ticker.listeners.remove(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.auth_sms_send) {
			if (!TextUtils.isEmpty(phone)) {
				LoadingDialogs.showLoading(this, "");
				// 4 is the SMS type for this check; with an empty phone the button does nothing.
				HttpRequest.sendSms(phone, 4, new SmsCodeCallBack(this, new SmsCodeStringType(this)));
			}
		} else if (id == R.id.auth_sms_next) {
			String code = codeInput.getText().toString().trim();
			if (TextUtils.isEmpty(code)) {
				UiUtil.showToast(this, "请输入短信验证码", 0);
				codeInput.requestFocus();
				return;
			}
			Intent data = new Intent();
			// Tells the caller that SMS authentication was done, together with the typed code.
			data.putExtra("needauth", true);
			data.putExtra("authcode", code);
			setResult(RESULT_OK, data);
			finish();
		}
	}

	@Override
	public void onTick(int secondsLeft) {
		countdown = secondsLeft;
		// Ticks come from the timer thread; the button is changed on the UI thread.
		runOnUiThread(this);
	}

	@Override
	public void run() {
		// For example, 37 seconds left disables the button and shows the resend text with 37; at 0
		// the button is enabled again with the send label.
		if (countdown > 0) {
			sendButton.setEnabled(false);
			sendButton.setText(getString(R.string.auth_sms_resend, countdown));
		} else {
			sendButton.setEnabled(true);
			sendButton.setText(R.string.sms_send);
		}
	}
}
