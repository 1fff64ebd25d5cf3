/*
 * Shows the account-binding status from the server on BindAxdStatusActivity's views, and closes
 * the shared loading dialog when the request ends. onResponse runs the base handling first, then
 * reads the BindAxd that fastjson built from the type given at construction.
 */
package com.ralbetra.aichren.activity;

import android.text.Html;
import android.view.View;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.model.BindAxd;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class BindAxdStatusCallBack extends HttpCallBack {

	BindAxdStatusCallBack(BindAxdStatusActivity activity, TypeReference type) {
		super(type);
		this.activity = activity;
	}

	final BindAxdStatusActivity activity;

	public final void onResponse(ResultContainer response) {
		super.onResponse(response);
		BindAxd bindAxd = (BindAxd) response.getData();
		// A null payload leaves every view as it was.
		if (bindAxd != null) {
			// Only status 0 and 1 change the screen; any other value falls through the switch and
			// nothing is updated.
			switch (bindAxd.getBindstatus()) {
			case 0:
				activity.statusText.setText("\u672A\u7ED1\u5B9A\u793A\u4F8B\u91D1\u878D\u5E10\u53F7");
				activity.statusText.setTextColor(activity.getResources()
						.getColor(R.color.blue));
				// Status 0 hides the detail block but does not clear its text views.
				activity.detailLayout.setVisibility(View.GONE);
				break;
			case 1:
				activity.statusText.setTextColor(activity.getResources()
						.getColor(R.color.org));
				// The telephone is placed inside an HTML string parsed by Html.fromHtml, so the
				// font tag colours only the number within the sentence.
				activity.statusText.setText(Html
						.fromHtml((new StringBuilder(
								"\u5DF2\u7ED1\u5B9A\u793A\u4F8B\u91D1\u878D\u5E10\u53F7: <font color='#EC752E'>")).append(
								bindAxd.getTelephone()).append("</font>")
								.append("\uFF0C\u5982\u679C\u4E0D\u662F\u60A8\u7684\u4FE1\u606F\uFF0C")
								.append("\u8BF7\u60A8\u8054\u7CFB\u5185\u670D\u4EBA\u5458\u3002")
								.toString()));
				activity.detailLayout.setVisibility(View.VISIBLE);
				activity.nameText.setText(bindAxd.getUsername());
				activity.phoneText.setText(bindAxd.getTelephone());
				activity.cardText.setText(bindAxd.getUsercard());
				break;
			}
		}
	}

	public final void onFinish() {
		super.onFinish();
		// super.onFinish runs before the dialog is dismissed.
		LoadingDialogs.dismissLoading();
	}
}
