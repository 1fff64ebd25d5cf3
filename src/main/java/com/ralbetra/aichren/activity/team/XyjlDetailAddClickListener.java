/*
 * Opens TeamAddActivity from the detail screen when its view is clicked. The intent carries no
 * extras, so the new screen gets nothing from the current record.
 */
package com.ralbetra.aichren.activity.team;

import android.content.Intent;
import android.view.View;

final class XyjlDetailAddClickListener implements View.OnClickListener {
    final DxcjlTeamXyjlDetailActivity activity;

    XyjlDetailAddClickListener(DxcjlTeamXyjlDetailActivity dxcjlTeamXyjlDetailActivity) {
        this.activity = dxcjlTeamXyjlDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, TeamAddActivity.class);
        this.activity.startActivity(intent);
    }
}
