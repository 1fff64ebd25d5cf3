/*
 * Applies a page reply on the fragment's Handler. The message is dropped when the activity is gone
 * or finishing, or when the Result is null. Otherwise the page number and total are stored from
 * the PagedList before the adapter is updated.
 */
package com.ralbetra.aichren.auth;

import android.os.Handler;
import android.os.Message;

import com.ralbetra.aichren.adapter.FaceSignAdapter;
import com.ralbetra.aichren.model.PagedList;
import com.ralbetra.aichren.model.Result;

final class AuthListMessageHandler implements Handler.Callback {
    final AuthListFragment fragment;

    AuthListMessageHandler(AuthListFragment authListFragment) {
        this.fragment = authListFragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (this.fragment.context == null || this.fragment.context.isFinishing()) {
            return false;
        }
        Result result = (Result) message.obj;
        if (result == null) {
            return false;
        }
        PagedList pagedList = (PagedList) result.getData();
        this.fragment.page = pagedList.getPage();
        this.fragment.total = pagedList.getTotal();
        if (this.fragment.faceSignAdapter == null) {
            return false;
        }
        // A reply for page 1 replaces whatever rows were shown. A reply for page 3, for example,
        // is appended after the rows of pages 1 and 2.
        if (this.fragment.page == 1) {
            FaceSignAdapter faceSignAdapter = this.fragment.faceSignAdapter;
            faceSignAdapter.items = pagedList;
            faceSignAdapter.notifyDataSetChanged();
            return false;
        }
        FaceSignAdapter faceSignAdapter = this.fragment.faceSignAdapter;
        faceSignAdapter.items.addAll(pagedList);
        faceSignAdapter.notifyDataSetChanged();
        // Every path returns false, so the Handler's own handleMessage still runs afterwards.
        return false;
    }
}
