/*
 * Loads a re-signing task by id, fills read-only fields with the returned BuqianInfo, and collects
 * two ID-card images plus a contract code before submitting. onCreate binds the views, shows a
 * loading dialog and starts the fetch. The fetch callback fills the views through the static
 * showBuqianInfo. Image slots keep their current address in the image_subno view tag, and
 * submission reads those tags. The contract code comes from typing or from the scan activity,
 * which returns it through onActivityResult.
 */
package com.ralbetra.aichren.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.BuqianInfo;
import com.ralbetra.aichren.util.ActivityStack;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.ralbetra.aichren.widget.PhotoPickDialog;
import com.zxing.CaptureActivity;

public class ReMianqianDetailActivity extends BaseActivity implements
		View.OnClickListener {

	private LinearLayout containerLayout;

	TextView userIdView, identifyCardView, telephoneView, schoolNameView,
			realNameView, hostelView, qqView, nameTextView,
			relationTypeNameView, relationTelephoneView,
			otherRelationNameView, otherRelationTypeNameView,
			otherRelationTelephoneView, srcContractNoView, authPassTimeView,
			buqianReasonView;

	private ImageView idCardFrontView, idCardBackView;

	ImageView contractPhotoView, contractHandPhotoView;

	private CheckBox agreeCheckBox;

	private Button scanButton; // 扫描按钮

	private EditText contractCodeEdit;

	private Button submitButton; // 提交按钮

	/**
	 * Only the value 1 lets DetailImageSlot be opened with canAdd true. Any other value, including
	 * the default 0, passes false.
	 */
	private int photoType;

	private String tempValue1 = "";

	private String tempValue2 = "";

	PhotoPickDialog popupMenu;

	private String taskId;

	BuqianInfo buqianInfo;
	/**
	 * Messages posted to this handler go to ReMianqianDetailHandler, which holds a reference to
	 * this activity.
	 */
	Handler handler = new Handler(new ReMianqianDetailHandler(this));

	/**
	 * Each callback is built with this activity and its own type reference: one for the BuqianInfo
	 * fetch and one for the submit result.
	 */
	private HttpCallBack buqianInfoCallBack = new ReMianqianDetailCallBack(
			this, new BuqianInfoTypeRef(this));

	private HttpCallBack submitCallBack = new ReMianqianDetailFinishCallBack(
			this, new ReMianqianDetailStringTypeRef(this));

	/**
	 * 将补签信息显示到界面上
	 */
	static void showBuqianInfo(ReMianqianDetailActivity activity) {
		// The "" + prefix turns each getter result into a String. A null value therefore shows as
		// the text "null" rather than failing setText. buqianInfo must already be set by the fetch
		// callback before this runs.
		activity.realNameView.setText("" + activity.buqianInfo.getRealName());
		activity.userIdView.setText("" + activity.buqianInfo.getUserId());
		activity.telephoneView.setText("" + activity.buqianInfo.getTelephone());
		activity.qqView.setText("" + activity.buqianInfo.getQq());
		activity.schoolNameView.setText("" + activity.buqianInfo.getSchoolName());
		activity.hostelView.setText("" + activity.buqianInfo.getHostel());
		activity.identifyCardView.setText("" + activity.buqianInfo.getIdentifyCard());
		activity.nameTextView.setText("" + activity.buqianInfo.getRealName());
		activity.relationTypeNameView.setText("" + activity.buqianInfo.getRelationTypeName());
		activity.relationTelephoneView.setText("" + activity.buqianInfo.getRelationTelephone());
		activity.otherRelationNameView.setText("" + activity.buqianInfo.getOtherRelationName());
		activity.otherRelationTypeNameView.setText("" + activity.buqianInfo.getOtherRelationTypeName());
		activity.otherRelationTelephoneView.setText("" + activity.buqianInfo.getOtherRelationTelephone());
		activity.authPassTimeView.setText("" + activity.buqianInfo.getAuthPassTime());
		activity.buqianReasonView.setText("" + activity.buqianInfo.getBuqianReasonName());
		activity.srcContractNoView.setText("" + activity.buqianInfo.getSrcContractNo());
		// The two contract photos come from the server record. The ID-card images are not filled
		// here and stay for the user to supply.
		UiUtil.loadImage(activity.contractPhotoView, activity.buqianInfo.getSrcContractPhoto());
		UiUtil.loadImage(activity.contractHandPhotoView, activity.buqianInfo.getSrcContractHandPhoto());
	}

	/**
	 * This static hook lets code outside the class open the picker, since showPopupMenu is
	 * private.
	 */
	static void showPhotoPicker(ReMianqianDetailActivity activity, View view) {
		activity.showPopupMenu(view);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remianqian);

		Intent intent = getIntent();
		// A missing extra gives 0, so taskId becomes "0" and that id is still sent to
		// getBuqianInfo.
		int id = intent.getIntExtra("buqiantask_id", 0);

		taskId = id + "";
		setTitle("补签合同");

		containerLayout = (LinearLayout) findViewById(R.id.container1);

		userIdView = (TextView) findViewById(R.id.userId);
		identifyCardView = (TextView) findViewById(R.id.identifycard);
		telephoneView = (TextView) findViewById(R.id.telephone);
		schoolNameView = (TextView) findViewById(R.id.schoolName);
		realNameView = (TextView) findViewById(R.id.realName);
		hostelView = (TextView) findViewById(R.id.hostel);
		qqView = (TextView) findViewById(R.id.qq);
		nameTextView = (TextView) findViewById(R.id.name);
		relationTypeNameView = (TextView) findViewById(R.id.reliationType);
		relationTelephoneView = (TextView) findViewById(R.id.relationTelephone);
		idCardFrontView = (ImageView) findViewById(R.id.idcard_picture1);
		idCardBackView = (ImageView) findViewById(R.id.idcard_picture2);
		contractPhotoView = (ImageView) findViewById(R.id.ID_txtc_t1);
		contractHandPhotoView = (ImageView) findViewById(R.id.photo04);
		agreeCheckBox = (CheckBox) findViewById(R.id.agreep);
		otherRelationNameView = (TextView) findViewById(R.id.othername);
		otherRelationTypeNameView = (TextView) findViewById(R.id.taxispName);
		otherRelationTelephoneView = (TextView) findViewById(R.id.othertelephone);

		contractCodeEdit = (EditText) findViewById(R.id.contractCode);
		srcContractNoView = (TextView) findViewById(R.id.srccontract);
		scanButton = (Button) findViewById(R.id.scanId);
		authPassTimeView = (TextView) findViewById(R.id.authtime);
		buqianReasonView = (TextView) findViewById(R.id.buqianreason);
		submitButton = (Button) findViewById(R.id.nextButton);

		// The loading dialog is shown before the request starts, so the callback is where it has
		// to be closed.
		LoadingDialogs.showLoading(this, "");
		HttpRequest.getBuqianInfo(taskId, buqianInfoCallBack);

		idCardBackView.setOnClickListener(this);
		idCardFrontView.setOnClickListener(this);

		scanButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.removeActivity(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request 0 comes from the scan button below. The scanned code replaces whatever is in the
		// contract code field.
		if (requestCode == 0 && resultCode == RESULT_OK
				&& null != data) { // requestCode=0是扫描合同上二维码获得返回数据
			// 获取扫描二维码获得的数据
			String result = data.getStringExtra("result_scan_contractcode");
			contractCodeEdit.setText(result);
		} else if (requestCode == 4 && resultCode == RESULT_OK) {
			// A successful result for request 4 is passed on to this activity's caller, and the
			// activity then closes.
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_leftbar) { // 点击返回按钮
		} else if (v instanceof ImageView) { // 点击图片

			// The tag under image_subno holds the image's current address; an empty value or a
			// non-HTTP value means no uploaded image yet, so the picker opens.
			String tag = (String) v.getTag(R.id.image_subno);

			// 图片是否已有网络地址
			if (TextUtils.isEmpty(tag) || !UiUtil.isHttpUrl(tag)) {
				showPopupMenu(v);
			} else {
				// canAdd is true only when photoType is 1. Otherwise the slot opens with canAdd
				// false.
				boolean canAdd = photoType == 1 ? true : false;
				new DetailImageSlot(this, this, id, tag, canAdd).show();
			}
		} else if (id == R.id.scanId) { // 扫描合同二维码
			Intent intent = new Intent(this, CaptureActivity.class);
			startActivityForResult(intent, 0);
		} else if (id == R.id.nextButton) { // 提交按钮
			// The submitted image values are the tags, not the pictures, so an image is counted
			// only once its tag has been set.
			String idCardFront = (String) idCardFrontView
					.getTag(R.id.image_subno);
			String idCardBack = (String) idCardBackView
					.getTag(R.id.image_subno);

			// If either ID-card tag or the contract code is empty, the method returns with no
			// message and no request.
			if (TextUtils.isEmpty(idCardFront) || TextUtils.isEmpty(idCardBack)
					|| TextUtils.isEmpty(contractCodeEdit.getText().toString())) {
				return;
			}

			LoadingDialogs.showLoading(this, "提交中");

			// The contract code is read from the field again here, so a value edited after
			// scanning is the one that gets sent.
			HttpRequest.postBuqianInfo(taskId, contractCodeEdit.getText()
					.toString(), idCardFront, idCardBack, submitCallBack);
		}

	}

	private void showPopupMenu(View v) {
		// Any earlier picker is dismissed first, so only one picker is open at a time. The new one
		// is tied to the clicked view's id.
		if (popupMenu != null) {
			popupMenu.dismissDialog();
		}

		popupMenu = new ImageViewBinder(this, this, v.getId());
		popupMenu.show();
	}

}
