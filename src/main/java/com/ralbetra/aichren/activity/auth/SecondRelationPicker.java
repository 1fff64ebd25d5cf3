/*
 * A single-choice dialog for the second contact relation. Items are displayed through
 * relationLabel. A choice is refused when its label matches the first relation field, which
 * mirrors FirstRelationPicker.
 */
package com.ralbetra.aichren.activity.auth;

import android.content.Context;
import android.widget.Toast;

import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.SingleChoiceDialog;

import java.util.List;

final class SecondRelationPicker extends SingleChoiceDialog {

    final MianqianDetailActivity activity;

    SecondRelationPicker(MianqianDetailActivity activity, Context context, List<?> items) {
        super(context, items);
        this.activity = activity;
    }

    @Override
    public void onItemSelected(Object e) {
        String label = activity.firstRelationText.getText().toString();
        // Labels are compared, not raw values. A choice whose label equals the first field's text
        // shows a short toast and leaves the second field unchanged.
        if (label.equals((getItemText(e)))) {
            UiUtil.showToast(activity, "关系选择重复，请重新选择", Toast.LENGTH_SHORT);
        } else {
            activity.secondRelationText.setText(getItemText(e));
        }
    }

    @Override
    public String getItemText(Object e) {
        return activity.relationLabel(String.valueOf(e));
    }

}
