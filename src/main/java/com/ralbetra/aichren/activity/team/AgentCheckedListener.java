/*
 * Does for the agent checkbox what the manager listener does for its box. It sets the manager box
 * to the opposite state, and when checked it sets selfMode false, shows both superior rows,
 * forgets the chosen superior and clears the name, then shows the current user's real name if the
 * stored role is 1.
 */
package com.ralbetra.aichren.activity.team;

import android.view.View;
import android.widget.CompoundButton;

import com.ralbetra.aichren.util.UserManager;

final class AgentCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final TeamAddMemberActivity activity;

    AgentCheckedListener(TeamAddMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.managerCheck.setChecked(!isChecked);
        if (isChecked) {
            activity.selfMode = Boolean.valueOf(!isChecked);
            activity.superiorRow.setVisibility(View.VISIBLE);
            activity.superiorInfoRow.setVisibility(View.VISIBLE);
            activity.superior = null;
            activity.nameView.setText("");

            if (activity.role == 1) {
                activity.nameView.setText(UserManager.loadUser().getRealname());
            }
        }
    }
}
