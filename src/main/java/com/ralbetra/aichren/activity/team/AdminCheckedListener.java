/*
 * Reacts to the manager checkbox of TeamAddMemberActivity by setting the agent box to the opposite
 * state. When checked, it sets selfMode true, hides both superior rows, forgets the chosen
 * superior and clears the name, then shows the current user's real name if the stored role is 2.
 */
package com.ralbetra.aichren.activity.team;

import android.view.View;
import android.widget.CompoundButton;

import com.ralbetra.aichren.util.UserManager;

final class AdminCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final TeamAddMemberActivity activity;

    AdminCheckedListener(TeamAddMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.agentCheck.setChecked(!isChecked);
        if (isChecked) {
            activity.selfMode = Boolean.valueOf(isChecked);
            activity.superiorRow.setVisibility(View.GONE);
            activity.superiorInfoRow.setVisibility(View.GONE);
            activity.superior = null;
            activity.nameView.setText("");

            if (activity.role == 2) {
                activity.nameView.setText(UserManager.loadUser().getRealname());
            }
        }
    }
}
