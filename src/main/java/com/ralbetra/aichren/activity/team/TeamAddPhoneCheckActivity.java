/*
 * Second check before adding a team member. It shows the phone passed in the intent, lets
 * SendSmsButton send a code to it, and on submit verifies the typed code with
 * HttpRequest.checkSms. PhoneCheckWatcher watches the code field, and
 * UiUtil.setTertiaryButtonState links the submit button's state to that field.
 */
package com.ralbetra.aichren.activity.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.ralbetra.aichren.widget.SendSmsButton;

public class TeamAddPhoneCheckActivity extends BaseActivity implements View.OnClickListener {
    private String phone;
    private TextView phoneText;
    EditText codeEdit;
    Button submitButton;
    private SendSmsButton sendSmsButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_add_phone_check);
        setTitle(R.string.title_team_add);
        phone = getIntent().getStringExtra("phone");

        phoneText = (TextView) findViewById(R.id.phone);
        codeEdit = (EditText) findViewById(R.id.check);
        submitButton = (Button) findViewById(R.id.submit);
        sendSmsButton = (SendSmsButton) findViewById(R.id.send);
        submitButton.setOnClickListener(this);
        sendSmsButton.setPhone(phone);
        // Type 6 matches the type passed to HttpRequest.checkSms in onClick, so sending and
        // checking use the same value.
        sendSmsButton.setType(6);

        phoneText.setText(phone);
        codeEdit.addTextChangedListener(new PhoneCheckWatcher(this));
        UiUtil.setTertiaryButtonState(submitButton, codeEdit);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            String sms = codeEdit.getText().toString().trim();
            // The code is trimmed first; an empty one only shows a toast, and no request or
            // loading dialog starts.
            if (TextUtils.isEmpty(sms)) {
                UiUtil.showToast(this, "请输入验证码", Toast.LENGTH_SHORT);
            } else {
                LoadingDialogs.showLoading(this, "");
                PhoneCheckCallBack callback = new PhoneCheckCallBack(this, new PhoneCheckStringReference(this));
                HttpRequest.checkSms(phone, sms, 6, callback);
            }
        }
    }
}
