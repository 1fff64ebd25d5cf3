/*
 * Type token that makes a reply for AiChrenOpenMianqActivity parse as a plain String rather than a
 * model object.
 */
package com.ralbetra.aichren.activity.team;

import com.alibaba.fastjson.TypeReference;

final class MianqStringTypeReference extends TypeReference<String> {
    final AiChrenOpenMianqActivity activity;

    MianqStringTypeReference(AiChrenOpenMianqActivity aiChrenOpenMianqActivity) {
        this.activity = aiChrenOpenMianqActivity;
    }
}
