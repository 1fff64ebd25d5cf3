/*
 * Receives the typed reason from the ConfirmDialog that CloseReasonDialog opens. It stores the
 * text as that dialog's customReason and submits at once, keeping the reasonId already chosen.
 */
package com.ralbetra.aichren.util;

import com.ralbetra.aichren.widget.StringResultListener;

// 手动输入关闭理由确定后的处理器
final class CloseReasonInputListener implements StringResultListener {
	final CloseReasonDialog dialog;
	
	CloseReasonInputListener(CloseReasonDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onResult(String input) {
		dialog.customReason = input;
		dialog.submitCloseAuth();
	}
}
