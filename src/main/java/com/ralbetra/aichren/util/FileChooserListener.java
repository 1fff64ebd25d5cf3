/*
 * Implemented by code that can open a file picker. BrowserChromeClient passes it the WebView's
 * result callback to complete.
 */
package com.ralbetra.aichren.util;

import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * 文件选择监听器
 * 
 *
 */
public interface FileChooserListener {
	
	void showFileChooser(ValueCallback<Uri[]> filePathCallback);
}
