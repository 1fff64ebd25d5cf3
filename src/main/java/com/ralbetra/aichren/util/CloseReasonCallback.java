/*
 * Handles the close-reason list request started by CloseReasonLoader. The container data, typed as
 * List<CloseReason> through the TypeReference passed in, is forwarded to the loader's
 * onReasonsLoaded. A null or empty list only shows a toast, and the loader gets no call. onFinish
 * hides the loading indicator that the loader showed.
 */
package com.ralbetra.aichren.util;

import android.content.Context;
import android.widget.Toast;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.model.CloseReason;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

// 获取关闭理由
final class CloseReasonCallback extends HttpCallBack {
	final CloseReasonLoader loader;
	final Context context;
	
	CloseReasonCallback(CloseReasonLoader loader, TypeReference typeReference, Context context) {
		super(typeReference);
		this.loader = loader;
		this.context = context;
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		LoadingDialogs.dismissLoading();
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onResponse(ResultContainer container) {
		super.onResponse(container);
		
		List<CloseReason> reasons = (List<CloseReason>) container.getData();
		// 列表为空时提示获取失败
		if (reasons == null || reasons.isEmpty()) {
			UiUtil.showToast(context, "获取关闭理由列表失败,请稍后重试", Toast.LENGTH_SHORT);
		} else {
			loader.onReasonsLoaded(reasons);
		}
	}
}
