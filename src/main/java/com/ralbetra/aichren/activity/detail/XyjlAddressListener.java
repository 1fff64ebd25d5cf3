/*
 * Sends the address typed into XyjlDetailActivity's input dialog to HttpRequest.modifyFamilyAddr.
 * It uses a HomeAddressCallback built around this listener and an XyjlAddressTypeReference that
 * makes the reply parse as a String.
 */
package com.ralbetra.aichren.activity.detail;

import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.widget.StringResultListener;
import com.ralbetra.aichren.widget.LoadingDialogs;

final class XyjlAddressListener implements StringResultListener {
    final XyjlDetailActivity activity;

    XyjlAddressListener(XyjlDetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public final void onResult(String address) {
        // HomeAddressCallback dismisses this loading dialog when the request finishes.
        LoadingDialogs.showLoading(activity, "");
        HttpRequest.modifyFamilyAddr(address, new HomeAddressCallback(XyjlAddressListener.this, new XyjlAddressTypeReference(XyjlAddressListener.this)));
    }
}
