/*
 * Constructing a subclass at once shows a loading indicator and requests the close-reason list.
 * CloseReasonCallback hides the indicator and calls onReasonsLoaded only with a non-empty list.
 */
package com.ralbetra.aichren.util;

import android.content.Context;

import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.CloseReason;
import com.ralbetra.aichren.widget.LoadingDialogs;

import java.util.List;

// 获取关闭理由列表，成功后交给子类处理
public abstract class CloseReasonLoader {
	
	public CloseReasonLoader(Context context) {
		LoadingDialogs.showLoading(context, "");
		HttpRequest.getCloseConfigList(new CloseReasonCallback(this,
				new CloseReasonListType(this), context));
	}
	
	public abstract void onReasonsLoaded(List<CloseReason> reasons);
}
