/*
 * Handles the server reply to a school change started by ChangeSchoolClickListener. When a
 * response arrives, the school id and name that the listener was holding are copied into that
 * listener's activity: the id goes into its field and the name into its label. When the request
 * finishes, the shared loading dialog is dismissed.
 */
package com.ralbetra.aichren.activity.auth;

import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.widget.LoadingDialogs;

final class ChangeSchoolCallBack extends HttpCallBack_old {

    /**
     * The click listener that started the request. It holds the pending school id and name, plus
     * the activity they are written into.
     */
    final ChangeSchoolClickListener parent;

    ChangeSchoolCallBack(ChangeSchoolClickListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onResponse(Result result) {
        super.onResponse(result);
        // The id and name are copied only here, so the activity keeps its previous school unless a
        // response arrives.
        parent.activity.schoolId = parent.schoolId;
        parent.activity.schoolNameView.setText(parent.schoolName);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }

}
