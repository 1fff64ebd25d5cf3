/*
 * Adapts an OkHttp Callback into result handlers that run on the main thread: mCallback turns a
 * network failure or a response body into a Result using the Parser chosen at construction, and
 * postResult hands it to the main looper. There postResultRun sends code 100 to onResponse and
 * anything else to onFailure, then always calls onFinish; subclasses override these hooks.
 */
package com.ralbetra.aichren.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.ralbetra.aichren.App;
import com.ralbetra.aichren.util.ActivityStack;
import com.ralbetra.aichren.util.SessionUtils;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.http.parser.FieldsParser;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.Result;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class HttpCallBack_old {

	/**
	 * Bound to the main looper, so results from the okhttp thread are delivered on the main thread.
	 */
	private static Handler HANDLER_MAIN = new Handler(Looper.getMainLooper());

	Parser mBuilder = null;
	public HttpCallBack_old() {
		mBuilder = new FieldsParser();
	}
	public HttpCallBack_old(Parser builder) {
		mBuilder = builder;
	}
    public HttpCallBack_old(boolean jsonparse) {
        mBuilder = new FieldsParser();
    }

	/**
	 * This is the Callback to hand to OkHttp; both of its paths end in postResult, so the hooks
	 * never run on the OkHttp thread.
	 */
	Callback mCallback = new Callback() {

		@Override
		public void onFailure(Request failedRequest, IOException e) {
			postResult(new Result(-2,
					"请求数据失败，请检查网络或重试"));
		}

		@Override
		public void onResponse(Response httpResponse)
				throws IOException {
			String response = httpResponse.body().string();

			Result result = null;
			// Any exception thrown by the parser becomes a code -1 Result, so a bad body still
			// reaches onFailure and onFinish.
			try {
				result = mBuilder.build(response);
			} catch (Exception ex) {
				result = new Result(-1, "服务器返回异常");
			}
			postResult(result);
		}
	};

	final void postResult(final Result result) {
		HANDLER_MAIN.post(new Runnable() {

			@Override
			public void run() {
				postResultRun(result);
			}
		});
	}

	

	final void postResultRun(Result result) {
		if (result != null && result.getCode() == 100) {
			onResponse(result);
		} else {
			onFailure(result);
			
		}
		onFinish();
	}

	public void onFailure(Result result) {
		String message = result.getMsg();
		int code = result.getCode();

		Context ctx = App.getContext();
		Activity activity = ActivityStack.getTopActivity();

        // Codes 10000 and 10002 log the session out, but only when an activity is on the stack;
        // the toast below still shows either way.
        if((10000 == code || 10002 == code) && activity != null) {
			SessionUtils.logout(activity);
        }

		if (!TextUtils.isEmpty(message) && ctx != null) {
			UiUtil.showToast(ctx, message, Toast.LENGTH_SHORT);
		}

		
	}

	public void onResponse(Result result) {

	}

	public void onFinish() {
		Log.v("Finish", "finish");
	}
}
