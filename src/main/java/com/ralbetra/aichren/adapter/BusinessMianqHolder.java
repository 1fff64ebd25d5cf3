/*
 * Holds the four text views of one application row, cached once by BusinessMianqAdapter and reused
 * while the row view is recycled.
 */
package com.ralbetra.aichren.adapter;

import android.widget.TextView;

/**
 * 申请列表Holder
 */
final class BusinessMianqHolder {

	final BusinessMianqAdapter adapter;

	BusinessMianqHolder(BusinessMianqAdapter adapter) {
		this.adapter = adapter;
	}

	/*
	 * 姓名
	 */
	TextView nameView;

	/*
	 * 手机
	 */
	TextView phoneView;

	/*
	 * 提交时间
	 */
	TextView dateView;

	//申请状态
	TextView statusView;
}
