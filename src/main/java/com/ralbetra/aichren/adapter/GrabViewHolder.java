/*
 * Caches one grab row's avatar, text fields, action button and three flag tags for reuse by
 * GrabAdapter, and keeps the adapter that created it.
 */
package com.ralbetra.aichren.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GrabViewHolder {
    final GrabAdapter adapter;

    ImageView avatar;
    TextView usernameText;
    TextView schoolText;
    TextView sourceText;
    TextView actionButton;
    TextView firstPayTag;
    TextView jnhTag;
    TextView orderTag;

    GrabViewHolder(GrabAdapter adapter) {
        this.adapter = adapter;
    }
}
