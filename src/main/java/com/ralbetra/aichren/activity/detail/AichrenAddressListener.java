/*
 * Takes the address typed into AichrenDetailActivity's input dialog, opens a loading dialog and
 * sends the address through HttpRequest.modifyFamilyAddr. AichrenAddressCallback handles the reply
 * and closes that dialog.
 */
package com.ralbetra.aichren.activity.detail;

import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.widget.StringResultListener;
import com.ralbetra.aichren.widget.LoadingDialogs;

final class AichrenAddressListener implements StringResultListener {
    final AichrenDetailActivity activity;

    AichrenAddressListener(AichrenDetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public final void onResult(String address) {
        LoadingDialogs.showLoading(activity, "");
        HttpRequest.modifyFamilyAddr(address, new AichrenAddressCallback(AichrenAddressListener.this, new AichrenAddressTypeReference(AichrenAddressListener.this)));
    }
}
