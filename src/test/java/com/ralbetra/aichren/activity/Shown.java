package com.ralbetra.aichren.activity;

import android.widget.TextView;
import android.widget.Toast;

import com.ralbetra.aichren.R;

import org.robolectric.shadows.ShadowToast;

/** What the job tests read off the screen: the app's toasts carry their text in their own view (UiUtil). */
final class Shown {
    private Shown() {
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }
}
