/*
 * Shows a read-only summary of the Customer passed in the "mianqian_detail" extra and, on confirm,
 * starts the server checks for that customer. onCreate reads the extras, finds every text view and
 * fills it, turning edudepth and relation codes into string resources. Confirm disables its
 * button, then either calls HttpRequest.checkSms with the stored authcode when the "needauth"
 * extra is true, or calls submit, which calls HttpRequest.tongdun with the customer's usercard and
 * phone number. Cancel only finishes.
 */
package com.ralbetra.aichren.activity.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.Customer;
import com.ralbetra.aichren.widget.LoadingDialogs;

public class MianqianCofirmActivity extends BaseActivity implements View.OnClickListener {

    private TextView schoolText;
    private TextView studentCodeText;
    private TextView facultyText;
    private TextView specialtyText;
    private TextView eduDepthText;
    private TextView dateText;
    private TextView graduationTimeText;
    private TextView yearsText;

    private TextView alipayText;
    private TextView qqText;

    private TextView familyOneNameText;
    private TextView familyOneRelationText;
    private TextView familyOneTelText;

    private TextView otherFamilyNameText;
    private TextView otherFamilyRelationText;
    private TextView otherFamilyTelText;

    private TextView classmateText;
    private TextView classmateTelText;
    private TextView htCodeText;

    private Button cancelButton;
    /**
     * Package-private, unlike the other views, so same-package callbacks built with this activity
     * can reach it.
     */
    Button confirmButton;

    /**
     * Read once in onCreate and used again on confirm for the phone number and usercard.
     */
    Customer customer;

    /**
     * Defaults to false when the extra is missing; authCode is read only on the needAuth path.
     */
    private boolean needAuth;
    private String authCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mianqian_cofirm);
        setTitle(R.string.title_activity_mianqian_cofirm);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getExtras returns null when the intent carries no extras, so this screen requires the
        // mianqian_detail extra.
        customer = (Customer) bundle.getSerializable("mianqian_detail");
        needAuth = intent.getBooleanExtra("needauth", false);
        authCode = intent.getStringExtra("authcode");

        schoolText = (TextView) findViewById(R.id.mc_school_text);
        studentCodeText = (TextView) findViewById(R.id.mc_student_text);
        facultyText = (TextView) findViewById(R.id.mc_faculty_text);

        dateText = (TextView) findViewById(R.id.mc_date_text);
        graduationTimeText = (TextView) findViewById(R.id.mc_graduationtime_text);

        specialtyText = (TextView) findViewById(R.id.mc_specialty_text);
        eduDepthText = (TextView) findViewById(R.id.mc_edudepth_text);
        yearsText = (TextView) findViewById(R.id.mc_years_text);
        alipayText = (TextView) findViewById(R.id.mc_alipay_text);
        qqText = (TextView) findViewById(R.id.mc_qq_text);

        familyOneNameText = (TextView) findViewById(R.id.mc_family_one_name_text);
        familyOneRelationText = (TextView) findViewById(R.id.mc_family_one_relation_text);
        familyOneTelText = (TextView) findViewById(R.id.mc_family_one_tel_text);

        otherFamilyNameText = (TextView) findViewById(R.id.mc_other_family_name_text);
        otherFamilyRelationText = (TextView) findViewById(R.id.mc_other_family_relation_text);
        otherFamilyTelText = (TextView) findViewById(R.id.mc_other_family_tel_text);

        classmateText = (TextView) findViewById(R.id.mc_classmate_text);
        classmateTelText = (TextView) findViewById(R.id.mc_classmate_tel_text);

        htCodeText = (TextView) findViewById(R.id.mc_ht_code_text);

        confirmButton = (Button) findViewById(R.id.activity_mianqian_cofirm_confirm_button);
        cancelButton = (Button) findViewById(R.id.activity_mianqian_cofirm_cancel_button);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        schoolText.setText(customer.getSchoolss());
        // These fields fall back to an empty string when the value is null or empty; the others
        // are passed straight from the getters.
        studentCodeText.setText(TextUtils.isEmpty(customer.getStucode()) ? "" : customer.getStucode());
        facultyText.setText(TextUtils.isEmpty(customer.getFaculty()) ? "" : customer.getFaculty());
        specialtyText.setText(TextUtils.isEmpty(customer.getSpecialty()) ? "" : customer.getSpecialty());

        String edudepth = customer.getEdudepth();

        String eduText = "";

        // benke, zhuanke, shuoshi and boshi each pick a string resource; any other or empty code
        // shows as empty text.
        if (!TextUtils.isEmpty(edudepth)) {
            if (edudepth.equals("benke")) {
                eduText = getString(R.string.band);
            } else if (edudepth.equals("zhuanke")) {
                eduText = getString(R.string.degree);
            } else if (edudepth.equals("shuoshi")) {
                eduText = getString(R.string.master);
            } else if (edudepth.equals("boshi")) {
                eduText = getString(R.string.boshi);
            }
        }

        eduDepthText.setText(eduText);

        dateText.setText(customer.getDatestr());

        graduationTimeText.setText(customer.getGraduationtime());

        // A years value of 4 becomes 4 followed by the literal suffix; a null value prints as
        // "null" before the suffix.
        yearsText.setText(String.format("%s年", customer.getYears()));
        alipayText.setText(TextUtils.isEmpty(customer.getAlipay()) ? "" : customer.getAlipay());
        qqText.setText(customer.getQq());

        familyOneNameText.setText(customer.getFamilyonename());
        familyOneRelationText.setText(relationLabel(customer.getFamilyoneref()));
        familyOneTelText.setText(customer.getFamilyonetel());

        otherFamilyNameText.setText(customer.getOtherfamilyname());
        otherFamilyRelationText.setText(relationLabel(customer.getOtherfamilyref()));
        otherFamilyTelText.setText(customer.getOtherfamilytel());

        classmateText.setText(customer.getClassmate());
        classmateTelText.setText(customer.getClassmatetel());

        htCodeText.setText(customer.getHtcode());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_mianqian_cofirm_confirm_button:
                // Disabled before either branch so a second tap cannot start another request; no
                // code in this class enables it again.
                confirmButton.setEnabled(false);
                if (needAuth) {
                    LoadingDialogs.showLoading(this, "提交中...");
                    // Sends the customer's phone number, the authcode extra and the fixed value 4;
                    // ConfirmCallBack with a String target type handles the reply.
                    HttpRequest.checkSms(customer.getPhonenumber(), authCode, 4,
                            new ConfirmCallBack(this, new StringType(this)));
                } else {
                    submit();
                }
                break;
            case R.id.activity_mianqian_cofirm_cancel_button:
                // Closes the screen without sending any request.
                finish();
                break;
        }
    }

    /**
     * Package-private and final, so same-package callbacks can call it; it shows the loading
     * dialog and disables the button itself, so it does not depend on onClick having done so.
     */
    final void submit() {

        LoadingDialogs.showLoading(this, "提交中...");

        confirmButton.setEnabled(false);
        HttpRequest.tongdun(customer.getUsercard(),
                customer.getPhonenumber(),
                new TongdunCheckCallBack(this));
    }

    /**
     * Returns an empty string for null or empty input and for any code other than father, mother,
     * brother, sister or other; for example "mother" returns R.string.mother's text and "uncle"
     * returns "".
     */
    private String relationLabel(String ref) {
        String labelText = "";
        if (TextUtils.isEmpty(ref)) {
            return labelText;
        } else if (ref.equals("father")) {
            labelText = getString(R.string.father);
        } else if (ref.equals("mother")) {
            labelText = getString(R.string.mother);
        } else if (ref.equals("brother")) {
            labelText = getString(R.string.brother);
        } else if (ref.equals("sister")) {
            labelText = getString(R.string.sister);
        } else if (ref.equals("other")) {
            labelText = getString(R.string.other);
        }
        return labelText;
    }

}
