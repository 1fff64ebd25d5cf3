package com.ralbetra.aichren.activity.team;

import com.ralbetra.aichren.model.AiChrenDetail;
import com.alibaba.fastjson.TypeReference;

/**
 * fastjson type token for parsing an AiChrenDetail.
 */
final class AiChrenDetailTypeReference extends TypeReference<AiChrenDetail> {
    final XyjlTeamAichrenDetailActivity activity;

    AiChrenDetailTypeReference(XyjlTeamAichrenDetailActivity xyjlTeamAichrenDetailActivity) {
        this.activity = xyjlTeamAichrenDetailActivity;
    }
}
