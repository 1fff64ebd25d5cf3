/*
 * Opens the message detail screen for a fetched notice. The response data is read as a Notice and,
 * when present, passed under the extra key "message" to the new activity, which is started from
 * the owning fragment. The loading dialog shown before the request is dismissed on finish.
 */
package com.ralbetra.aichren.auth;

import android.content.Intent;

import com.ralbetra.aichren.activity.MessageDetailActivity;
import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.model.Notice;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

final class NoticeDetailCallBack extends HttpCallBack {
    final NoticeListFragment owner;

    NoticeDetailCallBack(NoticeListFragment owner, TypeReference reference) {
        super(reference);
        this.owner = owner;
    }

    @Override
    public final void onResponse(ResultContainer container) {
        super.onResponse(container);
        Notice notice = (Notice) container.getData();
        // Null data opens nothing.
        if (null != notice) {
            Intent intent = new Intent(this.owner.hostActivity, MessageDetailActivity.class);
            intent.putExtra("message", notice);
            this.owner.startActivity(intent);
        }
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }
}
