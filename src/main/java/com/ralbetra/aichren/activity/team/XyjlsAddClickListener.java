/*
 * Opens TeamAddActivity from the Xyjl list screen when its view is clicked. The intent carries no
 * extras, so that screen starts without a selected record.
 */
package com.ralbetra.aichren.activity.team;

import android.content.Intent;
import android.view.View;

final class XyjlsAddClickListener implements View.OnClickListener {
    final DxcjlTeamXyjlsActivity activity;

    XyjlsAddClickListener(DxcjlTeamXyjlsActivity dxcjlTeamXyjlsActivity) {
        this.activity = dxcjlTeamXyjlsActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, TeamAddActivity.class);
        this.activity.startActivity(intent);
    }
}
