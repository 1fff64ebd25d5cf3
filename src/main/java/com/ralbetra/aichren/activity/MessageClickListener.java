/*
 * Opens the message list when the home message icon is tapped, first resetting the icon image to
 * the btn_msg drawable.
 */
package com.ralbetra.aichren.activity;

import android.content.Intent;
import android.view.View;

import com.ralbetra.aichren.R;

final class MessageClickListener implements View.OnClickListener {
    final HomeActivity activity;

    MessageClickListener(HomeActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.messageIcon.setImageResource(R.drawable.btn_msg);
        Intent intent = new Intent();
        intent.setClass(activity, MessageActivity.class);
        activity.startActivity(intent);
    }
}
