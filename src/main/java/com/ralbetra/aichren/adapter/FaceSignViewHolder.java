/*
 * Caches the views of one signing row so FaceSignAdapter can rebind and re-tag a recycled row
 * without looking them up again. These are the avatar, the texts, the badge, the clickable source,
 * the action button, the action image and the container.
 */
package com.ralbetra.aichren.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class FaceSignViewHolder {
    final FaceSignAdapter adapter;

    ImageView avatar;
    TextView usernameText;
    TextView schoolNameText;
    TextView infoText;
    TextView timeText;
    TextView statusBadge;
    TextView sourceText;
    TextView actionButton;
    ImageView imageAction;
    View container;

    FaceSignViewHolder(FaceSignAdapter adapter) {
        this.adapter = adapter;
    }

}
