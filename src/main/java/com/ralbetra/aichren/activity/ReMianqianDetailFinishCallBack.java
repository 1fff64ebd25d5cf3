/*
 * Closes the detail screen once the request succeeds, without reading the reply. onFinish
 * dismisses the loading dialog after the base handling, whatever the outcome of the response
 * branch.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

/**
 * 二次免签请求成功后关闭页面的回调
 *
 */
final class ReMianqianDetailFinishCallBack extends HttpCallBack {
    final ReMianqianDetailActivity activity;

    ReMianqianDetailFinishCallBack(ReMianqianDetailActivity activity, TypeReference typeRef){
        super(typeRef);
        this.activity = activity;
    }

    @Override
    public final void onResponse(ResultContainer result) {
        super.onResponse(result);
        activity.finish();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
