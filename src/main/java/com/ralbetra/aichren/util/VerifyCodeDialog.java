/*
 * Shows a captcha image with an input box. The image is loaded from imageUrl when the dialog is
 * built. Tapping the refresh area requests a new image address using url, and CaptchaCallback
 * swaps the image in. Submitting trimmed, non-empty text hands it to the subclass through
 * onCodeSubmitted and then closes the dialog.
 */
package com.ralbetra.aichren.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.http.parser.FieldsParser;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 验证码弹出框
 * 
 */
public abstract class VerifyCodeDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private RelativeLayout refreshArea;// 刷新图片的区域
	private EditText codeInput;// 输入验证码区域
	private Button cancelButton;// 取消按钮
	private Button submitButton;// 提交按钮
	/**
	 * Package-private so CaptchaCallback can load the refreshed image into it.
	 */
	ImageView captchaImage;// 验证码图片
	private String url;// 刷新验证码时的请求参数
	private String imageUrl;// 验证码图片链接地址

	public VerifyCodeDialog(Context context, String url, String imageUrl) {
		super(context, R.style.myDialogTheme);
		this.context = context;
		this.url = url;
		this.imageUrl = imageUrl;
		View view = LayoutInflater.from(this.context)
				.inflate(R.layout.view_dialog_verifycode, null);
		this.setContentView(view);
		// A touch outside is ignored, so the dialog closes through cancel, a successful submit or
		// the back key.
		this.setCanceledOnTouchOutside(false);

		captchaImage = (ImageView) view.findViewById(R.id.image);
		refreshArea = (RelativeLayout) view.findViewById(R.id.refresh_region);
		codeInput = (EditText) view.findViewById(R.id.verify_input);
		cancelButton = (Button) view.findViewById(R.id.cancel);
		submitButton = (Button) view.findViewById(R.id.submit_code);
		refreshArea.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		ImageLoader.getInstance().displayImage(imageUrl, captchaImage);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.refresh_region:// 刷新验证码(需要重新请求图片的url)
			// CaptchaCallback.onFinish hides this indicator.
			LoadingDialogs.showLoading(context, "获取中...");
			HttpRequest.getXuexinInit(url, new CaptchaCallback(this, 
					new FieldsParser("url", String.class)));
			break;

		case R.id.cancel:
			this.dismiss();
			break;

		case R.id.submit_code:
			String result = codeInput.getText().toString().trim();
			if (TextUtils.isEmpty(result)) {
				UiUtil.showToast(context, "请输入验证码", Toast.LENGTH_SHORT);
				// Returning here keeps the dialog open so the user can still type a code.
				return;
			}
			// The code is delivered before dismiss, so the subclass runs while the dialog is still
			// showing.
			onCodeSubmitted(result);
			this.dismiss();
			break;
		}
	}

	/**
	 * 
	 * @param code 验证码值
	 */
	public abstract void onCodeSubmitted(String code);
}
