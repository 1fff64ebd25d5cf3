/*
 * Collects a phone number and a date-time, validates them, and calls HttpRequest.inviteActiveUser.
 * The activity is the TextWatcher for both inputs, so the submit button's state is recomputed
 * after every edit; the date row opens a ConfirmDialog whose InvitationInputListener, like the
 * toggle's InvitationCheckedListener, receives this activity and its package-private fields.
 */
package com.ralbetra.aichren.activity.auth;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.util.picker.WheelDatePicker;
import com.ralbetra.aichren.widget.ConfirmDialog;
import com.ralbetra.aichren.widget.EditTextWithDelete;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.ralbetra.aichren.http.HttpRequest;

import java.util.Date;

public class InvitationAuthActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    private EditTextWithDelete phoneInput;
    private LinearLayout dateLayout;
    TextView dateText;
    private ToggleButton toggleButton;
    private Button submitButton;

    /**
     * Null until set; the submit check dereferences it once dateText is non-empty, so the two must
     * be filled together.
     */
    Date appointmentDate = null;
    /**
     * Default invite type sent with the request; the toggle's listener receives this activity and
     * so can reach this field.
     */
    String inviteType = "no";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_auth);

        setTitle(R.string.title_activity_invitation_auth);
        phoneInput = (EditTextWithDelete) findViewById(R.id.ii_phone_input);
        dateLayout = (LinearLayout) findViewById(R.id.ii_layout_date);
        dateText = (TextView) findViewById(R.id.ii_date_text);
        toggleButton = (ToggleButton) findViewById(R.id.ii_toggle_button);

        submitButton = (Button) findViewById(R.id.btn_invitation_submit);

        dateLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        phoneInput.addTextChangedListener(this);
        dateText.addTextChangedListener(this);
        toggleButton.setOnCheckedChangeListener(new InvitationCheckedListener(this));
        
        // Runs once here so the button starts in the state matching the initial inputs, before any
        // text change fires.
        UiUtil.setSubmitButtonState(submitButton, phoneInput, dateText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_invitation_submit:
                // Checks stop at the first failure: empty phone, length not exactly 11 after
                // trimming, empty date text, then a time before now; eleven digits padded with
                // spaces pass.
                String phone = phoneInput.getText().toString().trim();
                String dateDis = dateText.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    UiUtil.showToast(this, "请输入手机号码", Toast.LENGTH_SHORT);
                } else if (phone.length() != 11) {
                    UiUtil.showToast(this, "输入的手机号位数不正确", Toast.LENGTH_SHORT);
                } else if (TextUtils.isEmpty(dateDis)) {
                    UiUtil.showToast(this, "请选择预约面签的时间", Toast.LENGTH_SHORT);
                } else if (appointmentDate.getTime() < System.currentTimeMillis()) {
                    UiUtil.showToast(this, "选择的时间不能小于等于当前时间，请重新进行选择", Toast.LENGTH_SHORT);
                } else {
                    LoadingDialogs.showLoading(this, "");
                    // The displayed date text is sent, not appointmentDate.
                    HttpRequest.inviteActiveUser(phone, dateDis,
                                                 inviteType,
                                                 new InviteStatusCallBack(this, new InviteActiveType(this)));
                }
                break;
            case R.id.ii_layout_date:
                ConfirmDialog.show(this, appointmentDate, getString(R.string.choice), WheelDatePicker.TYPE_DATE_TIME, 1, true,
                                   new InvitationInputListener(this)).display();
                break;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Both the phone field and the date text use this watcher, so an edit to either recomputes the
     * button state; the other two watcher methods do nothing.
     */
    @Override
    public void afterTextChanged(Editable s) {
        UiUtil.setSubmitButtonState(submitButton, phoneInput, dateText);
    }

}
