/*
 * Edits a customer's signing data before confirmation. onCreate loads the customer, replaces it
 * with a saved draft if there is one, binds the views and fills them through showCustomer, then
 * sets the check boxes so their listeners run. onClick sends each tapped field to its picker, date
 * dialog or photo flow, or starts the student-record check. For next, it copies the form into the
 * customer with readForm, saves it as a draft and opens the confirm screen. onActivityResult fills
 * the school fields from a returned student record, or finishes once confirmation succeeded.
 * Helper pairs convert labels and stored codes both ways for education, relation and years.
 */
package com.ralbetra.aichren.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.http.parser.FieldsParser;
import com.ralbetra.aichren.model.Customer;
import com.ralbetra.aichren.model.MianqianItem;
import com.ralbetra.aichren.model.XuexinInfo;
import com.ralbetra.aichren.util.DateUtils;
import com.ralbetra.aichren.util.ListUtils;
import com.ralbetra.aichren.util.SharedPrefsUtil;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.ButtonItem;
import com.ralbetra.aichren.widget.ConfirmDialog;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.JSON;

import java.util.Date;

/**
 * 面签资料填写
 * <p>
 * Shows the customer ("customer_item") as an editable form. "EXTRA_ACTION" 1 comes from the item
 * screen for result 3, 2 from the result list with the "mianqian_item" as the order that can be
 * refused. The form is kept as a draft in the SharedPrefs under the customer id (cleared after a
 * submit) and goes on to MianqianCofirmActivity, whose RESULT_OK is passed back.
 */
public class MianqianDetailActivity extends BaseActivity implements OnClickListener {

	/**
	 * The two request codes keep results apart in onActivityResult: 1 returns a student record, 2
	 * the confirm result.
	 */
	static final int REQUEST_XUEXIN = 1;
	private static final int REQUEST_CONFIRM = 2;
	/**
	 * Stored education codes, in the same order as the four labels in eduLabel and the education
	 * picker list, so one index pairs a code with its label.
	 */
	private static final String[] EDU_CODES = {"benke", "zhuanke", "shuoshi", "boshi"};
	/**
	 * Stored relation codes; relationLabel maps each one to its label and relationCode maps back.
	 */
	private static final String[] RELATION_CODES = {"father", "mother", "brother", "sister", "other"};
	/**
	 * Length-of-study choices, shown through yearsLabel.
	 */
	private static final String[] YEARS = {"2", "3", "4", "5"};

	/**
	 * Replaced by the draft if there is one; readForm writes the form into it before it is saved
	 * or passed on.
	 */
	Customer customer;
	/**
	 * Null when the "mianqian_item" extra is absent, and the refuse button is then hidden.
	 */
	MianqianItem order;
	/**
	 * 1 when the extra is missing; 2 changes the next button to the resubmit text.
	 */
	private int action;

	private TextView nameText;
	private TextView phoneText;
	private TextView schoolText;
	private EditText stucodeInput;
	private EditText facultyInput;
	private EditText specialtyInput;
	TextView eduDepthText;
	/**
	 * 学制，按年份选择
	 */
	TextView yearsText;
	TextView enrollDateView;
	TextView graduateDateView;
	/**
	 * Dates behind the two date texts; while one is null its text is blank and an empty string is
	 * stored.
	 */
	Date enrollDate;
	Date graduateDate;
	private EditText alipayInput;
	private EditText qqInput;
	private EditText htcodeInput;

	private EditText familyNameInput;
	TextView firstRelationText;
	private EditText familyTelInput;

	/**
	 * Package-visible views are shared with the listener and picker classes built with this
	 * activity.
	 */
	CheckBox selfCheckBox;
	CheckBox spouseCheckBox;
	/**
	 * Contact by the second relative (other-family name, relation and tel) or, as the "other"
	 * choice, by a classmate (classmate name and tel).
	 */
	private CheckBox familyCheckBox;
	CheckBox otherCheckBox;
	TextView classmateText;
	TextView classmateTelText;
	TextView otherFamilyNameText;
	TextView otherFamilyTelText;
	TextView secondRelationText;

	/**
	 * Phone check of the contacts: the call buttons work, the contact photos are locked.
	 */
	private CheckBox phoneCheckBox;
	CheckBox noContactCheckBox;
	ImageView contactPhoto1;
	ImageView contactPhoto2;
	ImageView contactPhoto3;
	View contactButton1;
	View contactButton2;

	/**
	 * At most one photo picker is kept; a new one dismisses the old dialog first.
	 */
	private ImageViewLoader photoPicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mianqian_detail);
		setTitle(R.string.mianqian_detail_title);

		Intent intent = getIntent();
		customer = (Customer) intent.getSerializableExtra("customer_item");
		order = (MianqianItem) intent.getSerializableExtra("mianqian_item");
		action = intent.getIntExtra("EXTRA_ACTION", 1);
		// A saved draft of this customer takes the place of the server copy.
		String draft = SharedPrefsUtil.getString(this, customer.getId(), "");
		// The draft is the JSON of a Customer; a blank draft, or one that parses to null, keeps
		// the passed customer.
		if (!TextUtils.isEmpty(draft)) {
			Customer saved = JSON.parseObject(draft, Customer.class);
			if (saved != null) {
				customer = saved;
			}
		}

		nameText = (TextView) findViewById(R.id.md_name);
		phoneText = (TextView) findViewById(R.id.md_phone);
		schoolText = (TextView) findViewById(R.id.md_school);
		stucodeInput = (EditText) findViewById(R.id.md_stucode);
		facultyInput = (EditText) findViewById(R.id.md_faculty);
		specialtyInput = (EditText) findViewById(R.id.md_specialty);
		eduDepthText = (TextView) findViewById(R.id.md_edudepth);
		yearsText = (TextView) findViewById(R.id.md_years);
		enrollDateView = (TextView) findViewById(R.id.md_enroll_date);
		graduateDateView = (TextView) findViewById(R.id.md_graduate_date);
		alipayInput = (EditText) findViewById(R.id.md_alipay);
		qqInput = (EditText) findViewById(R.id.md_qq);
		htcodeInput = (EditText) findViewById(R.id.md_htcode);
		familyNameInput = (EditText) findViewById(R.id.md_family_name);
		firstRelationText = (TextView) findViewById(R.id.md_family_relation);
		familyTelInput = (EditText) findViewById(R.id.md_family_tel);
		selfCheckBox = (CheckBox) findViewById(R.id.md_check_self);
		spouseCheckBox = (CheckBox) findViewById(R.id.md_check_spouse);
		familyCheckBox = (CheckBox) findViewById(R.id.md_check_family);
		otherCheckBox = (CheckBox) findViewById(R.id.md_check_other);
		classmateText = (TextView) findViewById(R.id.md_classmate);
		classmateTelText = (TextView) findViewById(R.id.md_classmate_tel);
		otherFamilyNameText = (TextView) findViewById(R.id.md_other_family_name);
		secondRelationText = (TextView) findViewById(R.id.md_other_family_relation);
		otherFamilyTelText = (TextView) findViewById(R.id.md_other_family_tel);
		phoneCheckBox = (CheckBox) findViewById(R.id.md_check_phone);
		noContactCheckBox = (CheckBox) findViewById(R.id.md_check_no_contact);
		contactPhoto1 = (ImageView) findViewById(R.id.md_photo1);
		contactPhoto2 = (ImageView) findViewById(R.id.md_photo2);
		contactPhoto3 = (ImageView) findViewById(R.id.md_photo3);
		contactButton1 = findViewById(R.id.md_call_family);
		contactButton2 = findViewById(R.id.md_call_other);

		showCustomer();

		selfCheckBox.setOnCheckedChangeListener(new SelfCheckListener(this));
		spouseCheckBox.setOnCheckedChangeListener(new SpouseCheckListener(this));
		familyCheckBox.setOnCheckedChangeListener(new DetailCheckedListener(this));
		phoneCheckBox.setOnCheckedChangeListener(new ToggleEnableListener(this));
		// The mirrored boxes only show the state; their pair is the one that is toggled.
		otherCheckBox.setClickable(false);
		noContactCheckBox.setClickable(false);
		// Sets the start state of both pairs through their listeners.
		familyCheckBox.setChecked(!TextUtils.isEmpty(customer.getOtherfamilyname()));
		// The two boxes start opposite each other: a saved second-relative name checks the family
		// box, and no name checks the other box.
		otherCheckBox.setChecked(!familyCheckBox.isChecked());
		// With no second relative, the relative's fields start disabled to match the unchecked
		// box.
		if (!familyCheckBox.isChecked()) {
			otherFamilyNameText.setEnabled(false);
			secondRelationText.setEnabled(false);
			otherFamilyTelText.setEnabled(false);
		}
		// The no-contact box starts checked and both call buttons start disabled; resetPlayback
		// later sets the buttons from the phone-check box.
		noContactCheckBox.setChecked(true);
		contactButton1.setEnabled(false);
		contactButton2.setEnabled(false);
		// Runs SelfCheckListener if the box was not already checked, after every other start state
		// is in place.
		selfCheckBox.setChecked(true);

		schoolText.setOnClickListener(new DetailClickListener(this));
		// One handler serves all these views; onClick tells them apart by id, and the photos by
		// being ImageViews.
		int[] clickIds = {R.id.md_edudepth, R.id.md_years, R.id.md_enroll_date, R.id.md_graduate_date,
				R.id.md_family_relation, R.id.md_other_family_relation, R.id.md_photo1, R.id.md_photo2,
				R.id.md_photo3, R.id.md_call_family, R.id.md_call_other, R.id.md_xuexin, R.id.md_next,
				R.id.md_refuse};
		for (int id : clickIds) {
			findViewById(id).setOnClickListener(this);
		}
		// Only a listed order can be refused.
		findViewById(R.id.md_refuse).setVisibility(order == null ? View.GONE : View.VISIBLE);
		((Button) findViewById(R.id.md_next)).setText(action == 2 ? R.string.mianqian_detail_resubmit
				: R.string.mianqian_detail_next);
	}

	/**
	 * Copies each customer field into its view and turns stored codes into labels; dates are
	 * parsed with DateUtils.dateFormat and shown date-only, and are blank when parsing gives null.
	 */
	private void showCustomer() {
		nameText.setText(customer.getUsername());
		phoneText.setText(customer.getPhonenumber());
		schoolText.setText(customer.getSchoolss());
		stucodeInput.setText(customer.getStucode());
		facultyInput.setText(customer.getFaculty());
		specialtyInput.setText(customer.getSpecialty());
		eduDepthText.setText(eduLabel(customer.getEdudepth()));
		// An empty length of study shows as blank instead of a bare "年".
		yearsText.setText(TextUtils.isEmpty(customer.getYears()) ? "" : yearsLabel(customer.getYears()));
		enrollDate = DateUtils.parseWith(customer.getDatestr(), DateUtils.dateFormat);
		graduateDate = DateUtils.parseWith(customer.getGraduationtime(), DateUtils.dateFormat);
		enrollDateView.setText(enrollDate == null ? "" : DateUtils.formatDateOnly(enrollDate));
		graduateDateView.setText(graduateDate == null ? "" : DateUtils.formatDateOnly(graduateDate));
		alipayInput.setText(customer.getAlipay());
		qqInput.setText(customer.getQq());
		htcodeInput.setText(customer.getHtcode());
		familyNameInput.setText(customer.getFamilyonename());
		firstRelationText.setText(relationLabel(customer.getFamilyoneref()));
		familyTelInput.setText(customer.getFamilyonetel());
		classmateText.setText(customer.getClassmate());
		classmateTelText.setText(customer.getClassmatetel());
		otherFamilyNameText.setText(customer.getOtherfamilyname());
		secondRelationText.setText(relationLabel(customer.getOtherfamilyref()));
		otherFamilyTelText.setText(customer.getOtherfamilytel());
		UiUtil.loadImage(contactPhoto1, customer.getCreditpic());
		UiUtil.loadImage(contactPhoto2, customer.getCredithandpic());
		UiUtil.loadImage(contactPhoto3, customer.getUsercardpic());
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.md_edudepth) {
			// The four labels are listed in EDU_CODES order.
			new EduDepthPicker(this, this, ListUtils.listOf(getString(R.string.band), getString(R.string.degree),
					getString(R.string.master), getString(R.string.boshi))).show();
		} else if (id == R.id.md_years) {
			new YearsPicker(this, this, ListUtils.listOf(YEARS)).show();
		} else if (id == R.id.md_enroll_date) {
			ConfirmDialog.createDatePicker(this, enrollDate, getString(R.string.pick_date), 5, 1, true,
					new EnrollDateCallBack(this)).display();
		} else if (id == R.id.md_graduate_date) {
			ConfirmDialog.createDatePicker(this, graduateDate, getString(R.string.pick_date), 5, 1, true,
					new GraduateDateCallBack(this)).display();
		} else if (id == R.id.md_family_relation) {
			new FirstRelationPicker(this, this, ListUtils.listOf(RELATION_CODES)).show();
		} else if (id == R.id.md_other_family_relation) {
			new SecondRelationPicker(this, this, ListUtils.listOf(RELATION_CODES)).show();
		} else if (v instanceof ImageView) {
			// An uploaded photo opens the preview (retake or delete), an empty one the picker.
			String url = (String) v.getTag(R.id.image_subno);
			// An empty tag, or one that fails isHttpUrl, counts as no upload and opens the picker;
			// an http address opens the preview with retake and delete.
			if (TextUtils.isEmpty(url) || !UiUtil.isHttpUrl(url)) {
				showPhotoPicker(id);
			} else {
				new DetailPhotoPreview(this, this, id, url, true).show();
			}
		} else if (id == R.id.md_call_family) {
			callPhone(familyTelInput.getText().toString().trim());
		} else if (id == R.id.md_call_other) {
			// The second contact's number comes from the relative's tel field, not the
			// classmate's.
			callPhone(otherFamilyTelText.getText().toString().trim());
		} else if (id == R.id.md_xuexin) {
			LoadingDialogs.showLoading(this, "");
			// The reply is parsed for the boolean "isExist" field and handled by
			// XuexinCheckCallBack.
			HttpRequest.checkXuexin(customer.getId(), new XuexinCheckCallBack(this,
					new FieldsParser("isExist", Boolean.class)));
		} else if (id == R.id.md_refuse) {
			// Loading the reasons opens the refuse dialog for the order.
			new CloseReasonPicker(this, this);
		} else if (id == R.id.md_next) {
			// readForm must run first, so that the draft and the extra both hold what is on
			// screen.
			readForm();
			// Saved under the customer id, the same key onCreate reads, so reopening this customer
			// brings back the input.
			SharedPrefsUtil.putString(this, customer.getId(), JSON.toJSONString(customer));
			Intent intent = new Intent(this, MianqianCofirmActivity.class);
			intent.putExtra("mianqian_detail", customer);
			// needauth starts false here; AuthSmsActivity is the screen that returns it as true
			// with a code.
			intent.putExtra("needauth", false);
			startActivityForResult(intent, REQUEST_CONFIRM);
		}
	}

	/**
	 * An empty number does nothing; otherwise the dialer opens with the number.
	 */
	private void callPhone(String phone) {
		if (!TextUtils.isEmpty(phone)) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone)));
		}
	}

	private void showPhotoPicker(int viewId) {
		// Dismisses the old dialog so two pickers are never open at once.
		if (photoPicker != null) {
			photoPicker.dismissDialog();
		}
		photoPicker = new ImageViewLoader(this, this, viewId);
		photoPicker.show();
	}

	/**
	 * 预览中选择重拍：为该图片重新选择照片
	 */
	void retakePhoto(View view) {
		// A null view is ignored.
		if (view != null) {
			showPhotoPicker(view.getId());
		}
	}

	/**
	 * Called by PlaybackCompletionListener when a playback ends: the call buttons follow the
	 * phone-check box again.
	 */
	void resetPlayback() {
		// Both buttons take the phone-check box state, so an unchecked box disables both.
		contactButton1.setEnabled(phoneCheckBox.isChecked());
		contactButton2.setEnabled(phoneCheckBox.isChecked());
	}

	/**
	 * 学信网已认证：可选择重新认证
	 */
	void showXuexinExistDialog() {
		// The cancel button reuses DetailClickListener, and the second button starts a new check
		// through XuexinAgainListener.
		ConfirmDialog.showConfirm(this, getString(R.string.nav_menu_xuexin),
				getString(R.string.mianqian_detail_xuexin_exist),
				new ButtonItem(R.string.cancel, new DetailClickListener(this)),
				new ButtonItem(R.string.mianqian_detail_xuexin_again, new XuexinAgainListener(this)));
	}

	final void openXuexin() {
		// Sends the current customer; the record comes back under REQUEST_XUEXIN.
		Intent intent = new Intent(this, XuexinActivity.class);
		intent.putExtra("customer_item", customer);
		startActivityForResult(intent, REQUEST_XUEXIN);
	}

	/**
	 * Reads the form back into the customer.
	 */
	private void readForm() {
		// Texts are trimmed, labels go back to codes through eduCode, relationCode and the years
		// match, and photo addresses come from each photo view's image_subno tag.
		customer.setStucode(stucodeInput.getText().toString().trim());
		customer.setFaculty(facultyInput.getText().toString().trim());
		customer.setSpecialty(specialtyInput.getText().toString().trim());
		customer.setEdudepth(eduCode(eduDepthText.getText().toString()));
		String years = yearsText.getText().toString();
		// Compares the shown label with each year, so "4年" stores "4"; no match leaves the old
		// value in place.
		for (String y : YEARS) {
			if (yearsLabel(y).equals(years)) {
				customer.setYears(y);
			}
		}
		// An unset date is stored as an empty string.
		customer.setDatestr(enrollDate == null ? "" : DateUtils.formatDateOnly(enrollDate));
		customer.setGraduationtime(graduateDate == null ? "" : DateUtils.formatDateOnly(graduateDate));
		customer.setAlipay(alipayInput.getText().toString().trim());
		customer.setQq(qqInput.getText().toString().trim());
		customer.setHtcode(htcodeInput.getText().toString().trim());
		customer.setFamilyonename(familyNameInput.getText().toString().trim());
		customer.setFamilyoneref(relationCode(firstRelationText.getText().toString()));
		customer.setFamilyonetel(familyTelInput.getText().toString().trim());
		customer.setClassmate(classmateText.getText().toString().trim());
		customer.setClassmatetel(classmateTelText.getText().toString().trim());
		customer.setOtherfamilyname(otherFamilyNameText.getText().toString().trim());
		customer.setOtherfamilyref(relationCode(secondRelationText.getText().toString()));
		customer.setOtherfamilytel(otherFamilyTelText.getText().toString().trim());
		customer.setCreditpic((String) contactPhoto1.getTag(R.id.image_subno));
		customer.setCredithandpic((String) contactPhoto2.getTag(R.id.image_subno));
		customer.setUsercardpic((String) contactPhoto3.getTag(R.id.image_subno));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled screen or a missing record changes nothing.
		if (requestCode == REQUEST_XUEXIN && resultCode == Activity.RESULT_OK && data != null) {
			XuexinInfo info = (XuexinInfo) data.getSerializableExtra("xuexininfo");
			if (info != null) {
				showXuexinInfo(info);
			}
		} else if (requestCode == REQUEST_CONFIRM && resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK);
			finish();
		}
	}

	/**
	 * Fills the school fields from the verified student record.
	 */
	private void showXuexinInfo(XuexinInfo info) {
		// The three text fields are always overwritten, while the length of study and the dates
		// change only when non-empty or parsed.
		stucodeInput.setText(info.getStudentNo());
		facultyInput.setText(info.getDepartment());
		specialtyInput.setText(info.getSpecialty());
		if (!TextUtils.isEmpty(info.getYears())) {
			yearsText.setText(yearsLabel(info.getYears()));
		}
		Date entrance = DateUtils.parseWith(info.getEntranceDate(), DateUtils.dateFormat);
		if (entrance != null) {
			enrollDate = entrance;
			enrollDateView.setText(DateUtils.formatDateOnly(entrance));
		}
		Date graduate = DateUtils.parseWith(info.getGraduateDate(), DateUtils.dateFormat);
		if (graduate != null) {
			graduateDate = graduate;
			graduateDateView.setText(DateUtils.formatDateOnly(graduate));
		}
		UiUtil.showToast(this, "学信网信息已填入", Toast.LENGTH_SHORT);
	}

	/**
	 * 学制的显示文字，例如"4"显示为"4年"
	 */
	String yearsLabel(String years) {
		return years + "年";
	}

	/**
	 * Finds the label by the code's position, so "shuoshi" is index 2 and gives the master label;
	 * a null or unknown code gives "".
	 */
	private String eduLabel(String code) {
		int[] labels = {R.string.band, R.string.degree, R.string.master, R.string.boshi};
		for (int i = 0; i < EDU_CODES.length; i++) {
			if (EDU_CODES[i].equals(code)) {
				return getString(labels[i]);
			}
		}
		return "";
	}

	/**
	 * Reverse of eduLabel, trying every code; a label that matches none keeps the customer's
	 * current code.
	 */
	private String eduCode(String label) {
		for (String code : EDU_CODES) {
			if (eduLabel(code).equals(label)) {
				return code;
			}
		}
		return customer.getEdudepth();
	}

	/**
	 * Maps each relation code to its string resource; a null, empty or unknown code gives "".
	 */
	String relationLabel(String ref) {
		if (TextUtils.isEmpty(ref)) {
			return "";
		} else if (ref.equals("father")) {
			return getString(R.string.father);
		} else if (ref.equals("mother")) {
			return getString(R.string.mother);
		} else if (ref.equals("brother")) {
			return getString(R.string.brother);
		} else if (ref.equals("sister")) {
			return getString(R.string.sister);
		} else if (ref.equals("other")) {
			return getString(R.string.other);
		}
		return "";
	}

	private String relationCode(String label) {
		for (String code : RELATION_CODES) {
			// An empty label is never matched, because an empty label would also fit unknown
			// codes; it returns "" instead.
			if (!TextUtils.isEmpty(label) && relationLabel(code).equals(label)) {
				return code;
			}
		}
		return "";
	}
}
