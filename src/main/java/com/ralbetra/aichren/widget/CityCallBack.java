/*
 * Posts a loaded city list to the picker dialog's handler as code 0, which leaves the search box
 * as it is. It closes the loading dialog when the request finishes.
 */
package com.ralbetra.aichren.widget;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

final class CityCallBack extends HttpCallBack {
    final AreaPickerDialog owner;

    CityCallBack(AreaPickerDialog owner, TypeReference reference) {
        super(reference);
        this.owner = owner;
    }

    @Override
    public final void onResponse(ResultContainer data) {
        super.onResponse(data);
        // The data is cast to a List. A null value leaves the adapter's items unchanged.
        List result = (List) data.getData();
        owner.handler.obtainMessage(0, result).sendToTarget();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
