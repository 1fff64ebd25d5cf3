/*
 * Shows the tracking history of one item after a container click in AuthListFragment. The parsed
 * MianqianTracking list becomes display lines and the separate reason field is read. A toast or a
 * ConfirmDialog with both is then shown, and onFinish closes the loading dialog.
 */
package com.ralbetra.aichren.auth;

import android.text.TextUtils;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.parser.Parser;
import com.ralbetra.aichren.model.MianqianTracking;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.ConfirmDialog;
import com.ralbetra.aichren.widget.LoadingDialogs;

import java.util.ArrayList;
import java.util.List;

final class TrackingCallBack extends HttpCallBack_old {
    final AuthListFragment fragment;

    TrackingCallBack(AuthListFragment authListFragment, Parser parser) {
        super(parser);
        this.fragment = authListFragment;
    }

    @Override
    public final void onResponse(Result result) {
        super.onResponse(result);
        List<MianqianTracking> list = (List) result.getData();
        String str = (String) result.getData("reason");
        List arrayList = new ArrayList();
        if (list != null) {
            for (MianqianTracking mianqianTracking : list) {
                // Each line is createtime, a backspace character, then result, one line per
                // tracking entry.
                arrayList.add(mianqianTracking.getCreatetime() + "\b" + mianqianTracking.getResult());
            }
        }
        // With an empty (null or "") reason and no lines, only a short toast appears. Otherwise
        // the dialog's last flag is false only when reason is empty and lines exist, and true in
        // every other case. An empty reason with two lines gives false; a reason with no lines, or
        // with lines, gives true.
        if (TextUtils.isEmpty(str) && arrayList.size() == 0) {
            UiUtil.showToast(this.fragment.context, "暂无授信动态，请稍候查看", 0);
        } else if (TextUtils.isEmpty(str) || arrayList.size() == 0) {
            if (TextUtils.isEmpty(str) && arrayList.size() != 0) {
                ConfirmDialog.show(this.fragment.context, fragment.getString(2131100066), fragment.getString(2131100065), str, arrayList, Boolean.valueOf(false));
            } else if (!TextUtils.isEmpty(str) && arrayList.size() == 0) {
                ConfirmDialog.show(this.fragment.context, fragment.getString(2131100066), fragment.getString(2131100065), str, arrayList, Boolean.valueOf(true));
            }
        } else {
            ConfirmDialog.show(this.fragment.context, fragment.getString(2131100066), fragment.getString(2131100065), str, arrayList, Boolean.valueOf(true));
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
