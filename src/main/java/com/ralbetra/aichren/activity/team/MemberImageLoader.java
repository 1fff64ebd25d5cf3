/*
 * Photo picker for TeamAddMemberActivity. After an upload, it loads the returned result into the
 * ImageView that has the reported viewId.
 */
package com.ralbetra.aichren.activity.team;

import android.widget.ImageView;

import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.widget.PhotoPickDialog;

final class MemberImageLoader extends PhotoPickDialog {
    final TeamAddMemberActivity owner;

    MemberImageLoader(TeamAddMemberActivity teamAddMemberActivity, BaseActivity baseActivity, int viewId) {
        super(baseActivity, viewId);
        this.owner = teamAddMemberActivity;
    }

    @Override
    public final void onUploadResult(int viewId, String result) {
        // The cast requires viewId to name an ImageView in the owner activity; otherwise it
        // throws.
        TeamAddMemberActivity.loadImage((ImageView) this.owner.findViewById(viewId), result);
    }
}
