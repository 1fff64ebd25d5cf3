package com.ralbetra.aichren.activity.team;

import com.ralbetra.aichren.model.AiChrenDetail;
import com.alibaba.fastjson.TypeReference;

/**
 * fastjson type token for the AiChrenDetail used on the team screen.
 */
final class AichrenDetailTypeReference extends TypeReference<AiChrenDetail> {
    final AichrenTeamActivity activity;

    AichrenDetailTypeReference(AichrenTeamActivity aichrenTeamActivity) {
        this.activity = aichrenTeamActivity;
    }
}
