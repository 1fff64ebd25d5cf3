/*
 * Sorts a risk-check reply into accept, reject or failure and reports it through abstract hooks
 * run via a handler. The whole body is read as a string and scanned for the fixed phrases in
 * blacks. One match means reject, no match means accept, and a network error means failure.
 */
package com.ralbetra.aichren.http;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public abstract class TongdunCallBack implements Callback {
    /**
     * Phrases reporting that the phone number, ID card, device or IP hit a global blacklist. Any
     * single one decides a reject, and order only changes which match ends the loop.
     */
    private static final String[] blacks;

    static {
        blacks = new String[]{
                "借款手机号命中全局失信名单证据库",
                "借款手机号命中全局支付欺诈证据库",
                "借款手机号命中全局诈骗骚扰证据库",
                "借款身份证命中全局失信名单证据库",
                "借款身份证命中全局支付欺诈证据库",
                "借款身份证命中全局刑事犯罪证据库",
                "借款设备命中全局失信名单证据库",
                "借款设备命中全局支付欺诈证据库",
                "借款时IP命中全局欺诈证据库",
        };
    }

    private static Handler HANDLER_MAIN = new Handler(Looper.myLooper());

    @Override
    public void onFailure(Request request, IOException e) {
        HANDLER_MAIN.post(new Runnable() {
            @Override
            public void run() {
                onFailure();
            }
        });
    }

    @Override
    public void onResponse(Response response) throws IOException {
        String data = response.body().string();
        boolean result = false;
        // The body is searched as raw text without JSON parsing, so a phrase anywhere in it
        // counts, including inside unrelated fields.
        for (String reject : blacks) {
            if (data.contains(reject)) {
                result = true;
                break;
            }
        }
        final boolean finalResult = result;
        if (finalResult) {
            HANDLER_MAIN.post(new Runnable() {
                @Override
                public void run() {
                    onReject();
                }
            });
        } else {
            HANDLER_MAIN.post(new Runnable() {
                @Override
                public void run() {
                    onAccept();
                }
            });
        }
    }

    public abstract void onAccept();

    public abstract void onReject();

    public abstract void onFailure();
}
