/*
 * Dismisses a dialog if there is one and discards any exception that dismiss throws, so callers
 * need no null check or try block.
 */
package com.ralbetra.aichren.util;

import android.app.Dialog;

/**
 * 悄悄关闭对话框
 * 
 */
public final class DialogUtils {
	
	/**
	 * 悄悄关闭对话框
	 * 
	 * @param dialog 目标对话框，可以为空
	 */
	public static void dismissQuietly(Dialog dialog) {
		try {
			if (dialog != null) {
				dialog.dismiss();
			}
		} catch (Exception e) {}
	}
}
