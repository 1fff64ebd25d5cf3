/*
 * Preview dialog for an image on TeamAddMemberActivity. The left action reopens the image picker
 * for the same view, and the right action clears the image by loading an empty URL.
 */
package com.ralbetra.aichren.activity.team;

import android.widget.ImageView;

import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.widget.PhotoPreviewDialog;

final class MemberImageActionDialog extends PhotoPreviewDialog {
    final TeamAddMemberActivity owner;

    MemberImageActionDialog(TeamAddMemberActivity teamAddMemberActivity, BaseActivity baseActivity, int viewId, String url) {
        // The final true flag is passed to PhotoPreviewDialog unchanged.
        super(baseActivity, viewId, url, true);
        this.owner = teamAddMemberActivity;
    }

    @Override
    public final void onLeftClick(int viewId) {
        super.onLeftClick(viewId);
        TeamAddMemberActivity.openImagePicker(this.owner, viewId);
    }

    @Override
    public final void onRightClick(int viewId) {
        super.onRightClick(viewId);
        ImageView imageView = (ImageView) this.owner.findViewById(viewId);
        // viewId must name an ImageView in the owner for the cast to work. The empty string is
        // what loadImage receives to show the cleared state.
        TeamAddMemberActivity.loadImage(imageView, "");
    }
}
