/*
 * Checks an id card number before a team member is added. The submit handler trims the input and
 * validates its upper-case form with IdCardUtil; if that returns no message, it sends the number
 * to HttpRequest.tongdun with UsercardRiskCallBack. formatUsercard is a static helper that groups
 * the characters for display.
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
import com.ralbetra.aichren.util.IdCardUtil;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;

public class TeamAddUsercardCheckActivity extends BaseActivity implements View.OnClickListener {
    EditText usercardEdit;
    TextView resultText;
    Button submitButton;

    // Splits an id card number into groups of 6, 4, 4 and the rest, separated by spaces
    static String formatUsercard(String usercard) {
        // Example: "123456789012345678" becomes "123456 7890 1234 5678" and "123456789012" becomes
        // "123456 7890 12"; six or fewer characters come back only trimmed, since trim removes the
        // spaces left by empty groups.
        String second = "";
        String third = "";
        String rest = "";
        // The branches set how many groups exist: more than 14 characters gives four, 11 to 14
        // gives three, and 7 to 10 gives two.
        if (usercard.length() > 14) {
            String first = usercard.substring(0, 6);
            second = usercard.substring(6, 10);
            third = usercard.substring(10, 14);
            rest = usercard.substring(14);
            usercard = first;
        } else if (usercard.length() > 10) {
            String first = usercard.substring(0, 6);
            second = usercard.substring(6, 10);
            third = usercard.substring(10);
            usercard = first;
        } else if (usercard.length() > 6) {
            String first = usercard.substring(0, 6);
            second = usercard.substring(6);
            usercard = first;
        }
        return (usercard + " " + second + " " + third + " " + rest).trim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_add_usercard_check);
        setTitle(R.string.title_team_add);
        usercardEdit = (EditText) findViewById(R.id.usercard);
        resultText = (TextView) findViewById(R.id.result);
        submitButton = (Button) findViewById(R.id.submit);

        usercardEdit.addTextChangedListener(new UsercardCheckWatcher(this));
        submitButton.setOnClickListener(this);
        UiUtil.setTertiaryButtonState(submitButton, usercardEdit);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            String usercard = usercardEdit.getText().toString().trim();
            // Upper-casing lets a lower-case check letter pass; validate also runs on empty input,
            // which the next branch handles first.
            String result = IdCardUtil.validate(usercard.toUpperCase());
            if (TextUtils.isEmpty(usercard)) {
                UiUtil.showToast(this, "请输入授信通过用户的身份证号码", Toast.LENGTH_SHORT);
            } else if (!TextUtils.isEmpty(result)) {
                UiUtil.showToast(this, result, Toast.LENGTH_SHORT);
            } else {
                LoadingDialogs.showLoading(this, "");
                // The request carries the upper-cased number while the callback gets the trimmed
                // input as typed; the second argument is an empty string.
                HttpRequest.tongdun(usercard.toUpperCase(), "", new UsercardRiskCallBack(this, usercard));
            }
        }
    }

}
