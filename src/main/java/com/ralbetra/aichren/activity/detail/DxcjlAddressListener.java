/*
 * Takes the address entered in DxcjlDetailActivity's input dialog, opens a loading dialog and
 * sends the address with HttpRequest.modifyFamilyAddr. DxcjlAddressCallback handles the reply and
 * dismisses the dialog.
 */
package com.ralbetra.aichren.activity.detail;

import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.widget.StringResultListener;
import com.ralbetra.aichren.widget.LoadingDialogs;

final class DxcjlAddressListener implements StringResultListener {
    final DxcjlDetailActivity activity;

    DxcjlAddressListener(DxcjlDetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public final void onResult(String address) {
        LoadingDialogs.showLoading(activity, "");
        HttpRequest.modifyFamilyAddr(address, new DxcjlAddressCallback(DxcjlAddressListener.this, new DxcjlAddressTypeReference(DxcjlAddressListener.this)));
    }
}
