package com.ralbetra.aichren.activity.auth;

import android.content.Context;

import com.ralbetra.aichren.widget.SingleChoiceDialog;

import java.util.List;

/**
 * Years (学制) picker; the list and the result field both show the label the activity maps from each
 * value.
 */
final class YearsPicker extends SingleChoiceDialog {

    final MianqianDetailActivity activity;

    YearsPicker(MianqianDetailActivity activity, Context context, List<?> items) {
        super(context, items);
        this.activity = activity;
    }

    @Override
    public void onItemSelected(Object e) {
        // The field gets the label, e.g. "4年" for item "4", and readForm maps it back to the
        // value.
        activity.yearsText.setText(getItemText(e));
    }

    @Override
    public String getItemText(Object e) {
        // String.valueOf accepts any item type; a null item would show as "null年".
        return activity.yearsLabel(String.valueOf(e));
    }

}
