/*
 * Opens one of two web pages whose addresses come from the stored user: the apply button uses the
 * apply URL and the other button the result URL. The page goes to WebViewActivity as the "url"
 * extra; with no user or no URL a toast shows instead.
 */
package com.ralbetra.aichren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.User;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.util.UserManager;

/**
 * 申请变现：打开用户信息中的申请页面与结果页面
 */
public class ApllyMoneyMainActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_money_main);
		setTitle(R.string.apply_money_title);

		findViewById(R.id.apply_money_apply).setOnClickListener(this);
		findViewById(R.id.apply_money_result).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		User user = UserManager.loadUser();
		String url = null;
		if (user != null) {
			// Any id other than the apply button, which here means the result button, picks the
			// result URL.
			url = v.getId() == R.id.apply_money_apply ? user.getApplyurl() : user.getResulturl();
		}
		if (TextUtils.isEmpty(url)) {
			UiUtil.showToast(this, "暂未开放", Toast.LENGTH_SHORT);
			return;
		}
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("url", url);
		startActivity(intent);
	}
}
