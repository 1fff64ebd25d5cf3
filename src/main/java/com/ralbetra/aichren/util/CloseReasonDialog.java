/*
 * Lets the user pick a reason for closing an authorization and submits it with the order id
 * through HttpRequest.closeAuth, where CloseAuthCallback finishes the activity on success. The
 * reasons are passed in already loaded and shown through CloseReasonAdapter, and a tap stores the
 * chosen title and id. One reason switches to free-text input through ConfirmDialog. There,
 * CloseReasonInputListener writes customReason and submits directly, skipping the confirm button.
 */
package com.ralbetra.aichren.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.CloseReason;
import com.ralbetra.aichren.widget.ConfirmDialog;
import com.ralbetra.aichren.widget.LoadingDialogs;

import java.util.List;

/**
 * 关闭授权原因
 * 
 */
public final class CloseReasonDialog extends Dialog implements
		View.OnClickListener, AdapterView.OnItemClickListener{

	Activity activity;
	private TextView messageView;
	private ListView reasonList;
	private Button confirmButton;// 确定按钮
	private Button cancelButton;// 返回按钮
	private String message;// 提示消息
	private List<CloseReason> reasons = null;
	private CloseReasonAdapter adapter = null;
	private String orderId;
	private String reasonId = "";// 关闭原因Id

	/**
	 * Package-private so CloseReasonInputListener can replace it with typed text before
	 * submitting. Empty means nothing is chosen, which the confirm button rejects.
	 */
	String customReason = "";// 选中或手动输入的关闭理由

	/**
	 * 构造方法
	 * 
	 * @param activity
	 * @param orderId
	 * @param message
	 * @param reasons
	 */
	public CloseReasonDialog(Activity activity, String orderId, String message,
			List<CloseReason> reasons) {
		super(activity, R.style.myDialogTheme);
		this.activity = activity;
		this.orderId = orderId;
		this.message = message;
		this.reasons = reasons;
		this.setCanceledOnTouchOutside(true);
		View view = LayoutInflater.from(this.activity).inflate(
				R.layout.view_dialog_closereason, null);
		this.setContentView(view);

		messageView = (TextView) view.findViewById(R.id.close_message);
		reasonList = (ListView) view.findViewById(R.id.reason_list);
		// The back button's id must match the case in onClick.
		cancelButton = (Button) view.findViewById(R.id.cancel_close);
		confirmButton = (Button) view.findViewById(R.id.confirm);

		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);

		messageView.setText(this.message);
		adapter = new CloseReasonAdapter(this.activity, this.reasons);
		reasonList.setAdapter(adapter);
		reasonList.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.cancel_close:
			this.dismiss();
			break;
		case R.id.confirm:
			// The title is checked, not the id, so a picked reason with an empty title counts as
			// no choice.
			if (TextUtils.isEmpty(customReason)) {
				UiUtil.showToast(activity, "请选择关闭理由", Toast.LENGTH_SHORT);
			} else {
				submitCloseAuth();
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CloseReason clsReason = adapter.getReason(position);
		if (clsReason != null) {
			customReason = clsReason.getTitle();
			reasonId = clsReason.getId();
		}
		// notifyDataSetInvalidated makes the list rebuild its rows, so the check icon moves to the
		// new position.
		adapter.selectedPosition = position;
		adapter.notifyDataSetInvalidated();
		
		// 选择手动输入关闭理由：手动输入关闭理由，关闭对话框再走提交流程
		if (reasonId.equals("7")) {
			// This dialog is dismissed before the input dialog opens. Its fields stay in memory,
			// so the later submit still sends this orderId and the reasonId just picked.
			this.dismiss();
			UiUtil.showToast(activity, "请手动输入关闭理由后提交", Toast.LENGTH_SHORT);
			ConfirmDialog.create(activity, activity.getString(R.string.str_inputclsreason), 
					new CloseReasonInputListener(this));
		}
	}

	/**
	 * 提交关闭授权
	 */
	final void submitCloseAuth() {
		// CloseAuthCallback.onFinish hides this indicator.
		LoadingDialogs.showLoading(activity, "");
		HttpRequest.closeAuth(orderId, customReason, reasonId, new CloseAuthCallback(this));
	}
}
