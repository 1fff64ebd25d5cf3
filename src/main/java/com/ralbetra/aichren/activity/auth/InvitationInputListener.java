/*
 * Receives a date-time string from an input dialog. It parses the string into the activity's
 * appointmentDate and then shows that date in dateText.
 */
package com.ralbetra.aichren.activity.auth;

import com.ralbetra.aichren.util.DateUtils;
import com.ralbetra.aichren.widget.StringResultCallback;

final class InvitationInputListener extends StringResultCallback {

    final InvitationAuthActivity activity;

    InvitationInputListener(InvitationAuthActivity activity) {
       this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        activity.appointmentDate = DateUtils.parseDateTime(result);
        // The label is rebuilt from the parsed date, not copied from the raw input. The field
        // therefore always shows the formatted form of the stored value.
        activity.dateText.setText(DateUtils.formatDateTime(activity.appointmentDate));
    }

}
