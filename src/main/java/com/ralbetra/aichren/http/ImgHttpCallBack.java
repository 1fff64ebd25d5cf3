/*
 * Turns an OkHttp upload reply into an ApiResult and hands it to overridable hooks through a
 * handler. mCallback is the object given to the HTTP layer. Both of its paths build a result and
 * call postResult. The task that postResult posts runs postResultRun, which picks onResponse or
 * onFailure and then calls onFinish.
 */
package com.ralbetra.aichren.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralbetra.aichren.App;
import com.ralbetra.aichren.http.parser.ApiResult;
import com.ralbetra.aichren.util.UiUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 图片上传请求回调
 *
 */
public class ImgHttpCallBack {

    /**
     * Created when the class loads, so posted tasks run on the looper of the thread that first
     * uses this class.
     */
    private static Handler HANDLER_MAIN = new Handler(Looper.myLooper());

    final TypeReference typeReference;

    public ImgHttpCallBack(TypeReference typeReference) {
        this.typeReference = typeReference;
    }

    Callback mCallback = new Callback() {
        @Override
        public void onFailure(Request request, IOException e) {
            ApiResult result = new ApiResult(-1,
                    "网络异常");
            postResult(result);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onResponse(Response response) throws IOException {
            String data = response.body().string();
            ApiResult result;
            try {

                // A failed cast is caught here too. A null parse result reaches postResultRun and
                // is routed to onFailure.
                result = (ApiResult) JSON.parseObject(data, typeReference);
            } catch (Exception e) {
                result = new ApiResult(-2, "服务器返回异常");
            }
            postResult(result);
        }
    };

    final void postResult(final ApiResult result) {
        HANDLER_MAIN.post(new Runnable() {
            @Override
            public void run() {
                postResultRun(result);
            }
        });
    }

    /**
     * 在主线程运行
     */
    final void postResultRun(ApiResult result) {
        if (result != null && result.isSuccess()) {
            onResponse(result);
        } else {
            onFailure(result);
        }
        // Called after either outcome, so cleanup placed in onFinish always follows the result
        // hook.
        onFinish();
    }

    public void onFailure(ApiResult result) {
        // A null result or empty error text shows no toast, and a null context also skips it.
        String error = result != null ? result.getError() : null;
        if (!TextUtils.isEmpty(error)) {
            Context context = App.getContext();
            if (context != null)
                UiUtil.showToast(context, error, Toast.LENGTH_SHORT);
        }
    }

    public void onResponse(ApiResult data) {

    }

    public void onFinish(){

    }
}
