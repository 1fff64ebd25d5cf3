/*
 * Builds a share link carrying the user's id as acrCode and shows it as a QR code with the app
 * logo, sized to the screen width. Share results arrive through handleMessage, and ShareSDK is
 * stopped on both pause and destroy.
 */
package com.ralbetra.aichren.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.User;
import com.ralbetra.aichren.util.QrCodeUtil;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.util.UserManager;
import com.ralbetra.aichren.share.ShareDialog;
import com.ralbetra.aichren.share.ShareParams;
import com.google.zxing.WriterException;

import java.util.HashMap;
import java.util.Map;

/**
 * 推荐安装
 * 
 */
public class RecommendInstallActivity extends BaseActivity implements Handler.Callback,
		View.OnClickListener {
	/**
	 * The raw "url" extra is shared as is. Only the QR code carries the link with acrCode added.
	 */
	private String shareUrl;
	// 二维码图片
	private Bitmap qrCodeBitmap = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_recommend_install);

		shareUrl = getIntent().getStringExtra("url");
		setTitle(R.string.recommend_install_title);
		ImageView qrImage = (ImageView) findViewById(R.id.qrimage);

		Bitmap logo = BitmapFactory.decodeResource(getResources(),
				R.drawable.logo);

		try {
			String pinUrl = "";
			if (shareUrl.toLowerCase().startsWith("http")
					|| shareUrl.toLowerCase().startsWith("https")) {
				// With no saved user, acrCode is the literal text "null".
				String acrCode = "null";
				User user = UserManager.loadUser();
				if (user != null) {
					acrCode = user.getUserid();
				}
				// 在url参数中加入acrCode
				if (shareUrl.contains("?")) {
					// The query is rebuilt through a HashMap. Duplicate keys keep their last
					// value, an existing acrCode is overwritten, and the order follows the map's
					// iteration rather than the input. For example, "base?p=1&acrCode=x" becomes
					// base plus "?" and p=1 with acrCode set to the user id, in whatever order the
					// map gives.
					String[] urlParts = shareUrl.split("\\?");
					HashMap<String, String> map = new HashMap<String, String>();
					// Only the text before the first "?" is kept as the base. A "?" inside the
					// query makes split give more than two parts, and only part 1 is read as
					// parameters.
					String baseUrl = urlParts.length > 0 ? urlParts[0] : "";
					if (urlParts.length >= 2) {
						String[] params = urlParts[1].split("&");
						for (String item : params) {
							// Split at the first "=" only, so "k=a=b" keeps the value "a=b".
							String[] param = item.split("=", 2);
							if (param.length > 0) {
								String value = param.length >= 2 ? param[1] : "";
								map.put(param[0], value);
							}
						}
					}
					map.put("acrCode", acrCode);
					String joinedUrl = "";
					for (Map.Entry<String, String> entry : map.entrySet()) {
						String key = entry.getKey();
						String value = entry.getValue();
						if (TextUtils.isEmpty(joinedUrl))
							joinedUrl = key + "=" + value;
						else
							joinedUrl = joinedUrl + "&" + key + "=" + value;
					}
					joinedUrl = baseUrl + "?" + joinedUrl;
					pinUrl = joinedUrl;
				} else {
					// If there is no query, acrCode becomes the only parameter.
					pinUrl = shareUrl + "?acrCode=" + acrCode;
				}
				Log.d("pinUrl: ", pinUrl);
			}

			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			// 获取二维码图片
			qrCodeBitmap = QrCodeUtil.createQrCode(pinUrl, logo, dm.widthPixels);
		} catch (WriterException e) {
			e.printStackTrace();
		}

		qrImage.setImageBitmap(qrCodeBitmap);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// The share result code is taken from arg1: 1 means success, 2 failure and 3 cancel. Only
		// failure and cancel show a toast.
		switch (msg.arg1) {
		case 1: // 成功
			getString(R.string.share_success);
			break;
		case 2: // 失败
			UiUtil.showToast(this, getString(R.string.share_error),
					Toast.LENGTH_SHORT);
			break;
		case 3: // 取消
			UiUtil.showToast(this, getString(R.string.share_cancel),
					Toast.LENGTH_SHORT);
			break;
		}
		// Returning false lets the Handler also run its own handleMessage for this message.
		return false;
	}

	private ShareDialog shareDialog;

	@Override
	public void onClick(View v) {
		// 自定义分享参数
		ShareParams params = new ShareParams();
		params.text = getString(R.string.wx_share_content);
		// The QR bitmap becomes the shared image, while the link shared is the plain url without
		// acrCode.
		params.imageData = qrCodeBitmap;
		params.title = getString(R.string.wx_share_title);
		params.url = shareUrl;
		shareDialog = new ShareDialog(this, params);
		shareDialog.listener = new ShareResultListener(this);
		// The dialog is anchored on the app_layout view.
		shareDialog.show(findViewById(R.id.app_layout));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 结束分享SDK
		ShareSDK.stopSDK(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 结束分享SDK
		ShareSDK.stopSDK(this);
	}
}
