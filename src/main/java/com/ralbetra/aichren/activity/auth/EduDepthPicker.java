/*
 * A single-choice dialog for the education field. Each item is shown as its String.valueOf text,
 * and the chosen item's text is written into the activity's eduDepthText.
 */
package com.ralbetra.aichren.activity.auth;

import android.content.Context;

import com.ralbetra.aichren.widget.SingleChoiceDialog;

import java.util.List;

final class EduDepthPicker extends SingleChoiceDialog {

    final MianqianDetailActivity activity;

    EduDepthPicker(MianqianDetailActivity activity, Context context, List<?> items) {
        super(context, items);
        this.activity = activity;
    }

    @Override
    public void onItemSelected(Object e) {
        // The raw item text is written, the same text getItemText shows in the list.
        activity.eduDepthText.setText(String.valueOf(e));
    }

    @Override
    public String getItemText(Object e) {
        return String.valueOf(e);
    }

}
