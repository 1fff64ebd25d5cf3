/*
 * Opens another BusinessPushMoneyActivity for the clicked row and carries the current type and
 * date along, so each click drills one level down.
 */
package com.ralbetra.aichren.activity.business;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralbetra.aichren.model.Lower;

final class BusinessPushMoneyItemClickListener implements AdapterView.OnItemClickListener
{

    final BusinessPushMoneyActivity activity;

    BusinessPushMoneyItemClickListener(BusinessPushMoneyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Lower lower = activity.downListAdapter.getLower(position);
        Intent intent = new Intent(activity, BusinessPushMoneyActivity.class);
        intent.putExtra("type", activity.type);
        intent.putExtra("date", activity.date);
        // The current selection is passed on as UP_ID and the clicked row's uid as SELECT_ID, so
        // the new screen gets both the level above and the chosen one.
        intent.putExtra("UP_ID", activity.selectId);
        intent.putExtra("SELECT_ID", lower.getUid());
        activity.startActivity(intent);
    }
}
