/*
 * Subclassing TypeReference with a concrete type argument records AiChrenDetail, so HttpCallBack
 * can parse replies into that model.
 */
package com.ralbetra.aichren.activity.team;

import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.model.AiChrenDetail;
import com.alibaba.fastjson.TypeReference;

/**
 * fastjson type token for parsing an AiChrenDetail (detail screen and team screen).
 */
final class AichrenDetailTypeReference extends TypeReference<AiChrenDetail> {
    /**
     * Either constructor sets this field. It is typed as BaseActivity so that one field covers
     * both screens.
     */
    final BaseActivity activity;

    AichrenDetailTypeReference(XyjlTeamAichrenDetailActivity xyjlTeamAichrenDetailActivity) {
        this.activity = xyjlTeamAichrenDetailActivity;
    }

    AichrenDetailTypeReference(AichrenTeamActivity aichrenTeamActivity) {
        this.activity = aichrenTeamActivity;
    }
}
