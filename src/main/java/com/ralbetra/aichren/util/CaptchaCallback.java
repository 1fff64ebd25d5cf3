/*
 * Handles the reply to a captcha refresh. It reads the new image address from the parsed "url"
 * field and loads it into the owning VerifyCodeDialog's image view. onFinish hides the loading
 * indicator that the dialog showed before sending.
 */
package com.ralbetra.aichren.util;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.nostra13.universalimageloader.core.ImageLoader;

// 重新获取图片链接地址后显示验证码图片
final class CaptchaCallback extends HttpCallBack_old {
	final VerifyCodeDialog dialog;
	
	CaptchaCallback(VerifyCodeDialog dialog, Parser parser) {
		super(parser);
		this.dialog = dialog;
	}

	@Override
	public final void onResponse(Result result) {
		super.onResponse(result);
		String imagePath = (String) result.getData("url");
		ImageLoader.getInstance().displayImage(imagePath, dialog.captchaImage);		
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		LoadingDialogs.dismissLoading();
	}
}
