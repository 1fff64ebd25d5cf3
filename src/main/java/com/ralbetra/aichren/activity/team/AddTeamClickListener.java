/*
 * Click handler for the team screen that starts TeamAddActivity on top of the XyjlTeamActivity it
 * holds, which opens the flow for adding a member.
 */
package com.ralbetra.aichren.activity.team;

import android.content.Intent;
import android.view.View;

final class AddTeamClickListener implements View.OnClickListener {
    final XyjlTeamActivity activity;

    AddTeamClickListener(XyjlTeamActivity xyjlTeamActivity) {
        this.activity = xyjlTeamActivity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, TeamAddActivity.class);
        this.activity.startActivity(intent);
    }
}
