package com.ralbetra.aichren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.ralbetra.aichren.util.BrowserChromeClient;
import com.ralbetra.aichren.util.FileChooserListener;

/**
 * WebView that keeps its own chrome and page clients, so the file chooser can be set later.
 */
public class AxdWebView extends WebView {
    /**
     * Assigned from outside; this class only reads chromeClient, in setOnValueCallBackListener.
     */
    public BrowserChromeClient chromeClient;
    public AxdWebViewClient webViewClient;

    public AxdWebView(Context context) {
        super(context);
    }

    public AxdWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AxdWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Passes page file requests to the listener. chromeClient must be set first.
     */
    public void setOnValueCallBackListener(FileChooserListener listener) {
        chromeClient.fileChooserListener = listener;
    }
}
