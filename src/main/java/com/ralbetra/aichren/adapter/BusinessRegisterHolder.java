/*
 * Caches the phone and registration-time views of one row so BusinessRegisterAdapter can rebind
 * recycled views.
 */
package com.ralbetra.aichren.adapter;

import android.widget.TextView;

final class BusinessRegisterHolder {

	final BusinessRegisterAdapter adapter;

	BusinessRegisterHolder(BusinessRegisterAdapter adapter) {
		this.adapter = adapter;
	}

	/*
	 * 手机
	 */
	TextView phoneView;

	//注册时间
	TextView timeView;
}
