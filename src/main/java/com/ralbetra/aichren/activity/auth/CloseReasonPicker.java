/*
 * Loads the list of close reasons. Once they arrive, it opens a reason dialog for the order
 * currently shown in MianqianDetailActivity. Loading comes from the superclass, and this subclass
 * only decides what to do with the result.
 */
package com.ralbetra.aichren.activity.auth;

import android.content.Context;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.CloseReason;
import com.ralbetra.aichren.util.CloseReasonDialog;
import com.ralbetra.aichren.util.CloseReasonLoader;

import java.util.List;

final class CloseReasonPicker extends CloseReasonLoader {

    final MianqianDetailActivity activity;

    CloseReasonPicker(MianqianDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onReasonsLoaded(List<CloseReason> reasons) {
        // The order id is read when the reasons arrive, not when the picker is built. A change to
        // activity.order in between is therefore picked up.
        CloseReasonDialog dialog = new CloseReasonDialog(activity, activity.order.getId(), activity.getString(R.string.refuse_mianqian), reasons);
        dialog.show();
    }

}
