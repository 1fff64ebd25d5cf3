/*
 * A single-choice dialog for the first contact relation. Items are displayed through the
 * activity's relationLabel mapping. A choice is refused when its label equals the label already
 * shown in the second relation field, so the two fields never hold the same relation.
 */
package com.ralbetra.aichren.activity.auth;

import android.content.Context;
import android.widget.Toast;

import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.SingleChoiceDialog;

import java.util.List;

final class FirstRelationPicker extends SingleChoiceDialog {

    final MianqianDetailActivity activity;

    FirstRelationPicker(MianqianDetailActivity activity, Context context, List<?> items) {
        super(context, items);
        this.activity = activity;
    }

    @Override
    public void onItemSelected(Object e) {
        String label = activity.secondRelationText.getText().toString();
        // Labels are compared, not raw values. If the second field shows label X and the chosen
        // item also maps to X, a short toast appears and the first field keeps its old text.
        if (label.equals((getItemText(e)))) {
            UiUtil.showToast(activity, "关系选择重复，请重新选择", Toast.LENGTH_SHORT);
        } else {
            activity.firstRelationText.setText(getItemText(e));
        }
    }

    @Override
    public String getItemText(Object e) {
        return activity.relationLabel(String.valueOf(e));
    }

}
