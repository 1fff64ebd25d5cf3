/*
 * Makes the profile detail reply parse as an AiChrenDetail; the activity is only kept in a field.
 */
package com.ralbetra.aichren.activity.detail;

import com.ralbetra.aichren.model.AiChrenDetail;
import com.alibaba.fastjson.TypeReference;

final class AichrenDetailTypeReference extends TypeReference<AiChrenDetail> {
    final AichrenDetailActivity activity;

    AichrenDetailTypeReference(AichrenDetailActivity detailActivity) {
        activity = detailActivity;
    }
}
