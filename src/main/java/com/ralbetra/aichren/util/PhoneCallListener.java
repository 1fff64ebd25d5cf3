/*
 * On each click, opens the dialer with the stored number by starting an ACTION_VIEW intent on a
 * tel: URI.
 */
package com.ralbetra.aichren.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the given phone number.
 */
public final class PhoneCallListener implements View.OnClickListener {
    final Context context;
    final String phone;

    public PhoneCallListener(Context context, String phone) {
        this.context = context;
        this.phone = phone;
    }

    @Override
    public final void onClick(View view) {
        // The number is appended as is; a null phone produces the URI "tel:null".
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone)));
    }
}
