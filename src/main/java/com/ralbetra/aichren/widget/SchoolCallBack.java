/*
 * Posts a loaded school list to the picker dialog's handler as code 1, which also shows the search
 * box. It closes the loading dialog when the request finishes.
 */
package com.ralbetra.aichren.widget;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

final class SchoolCallBack extends HttpCallBack {
    final AreaPickerDialog owner;

    SchoolCallBack(AreaPickerDialog owner, TypeReference reference) {
        super(reference);
        this.owner = owner;
    }

    @Override
    public final void onResponse(ResultContainer data) {
        super.onResponse(data);
        List result = (List) data.getData();
        owner.handler.obtainMessage(1, result).sendToTarget();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
