/*
 * When an upload succeeds, passes the returned string and the owner's upload type to
 * PhotoPickDialog.onUploadResult, shows a toast and deletes the local photo file. The loading
 * dialog closes in onFinish.
 */
package com.ralbetra.aichren.widget;

import android.text.TextUtils;
import android.widget.Toast;

import com.ralbetra.aichren.http.ImgHttpCallBack;
import com.ralbetra.aichren.http.parser.ApiResult;
import com.ralbetra.aichren.util.UiUtil;
import com.alibaba.fastjson.TypeReference;

import java.io.File;

// 照片上传的回调
final class PhotoUploadCallBack extends ImgHttpCallBack {
	PhotoUploadCallBack(PhotoPickDialog owner, TypeReference reference) {
		super(reference);
		this.owner = owner;
	}

	final PhotoPickDialog owner;

	// 成功，则执行回调操作
	@Override
	public final void onResponse(ApiResult container){
		super.onResponse(container);
		String result = (String) container.getResponse();

		owner.onUploadResult(owner.uploadType, result);

		UiUtil.showToast(owner.getContext(), "照片上传成功", Toast.LENGTH_LONG);

		// 删除临时文件
		String path = owner.photoPath;
		// With no recorded path there is nothing to delete. The result of delete is ignored.
		if (!TextUtils.isEmpty(path)) {
			File dest = new File(path);
			if(dest.exists()){
				dest.delete();
			}
		}
	}

	// 关闭等待
	@Override
	public final void onFinish(){
		super.onFinish();
		LoadingDialogs.dismissLoading();
	}

	@Override
	public final void onFailure(ApiResult container){
		super.onFailure(container);
	}
}
