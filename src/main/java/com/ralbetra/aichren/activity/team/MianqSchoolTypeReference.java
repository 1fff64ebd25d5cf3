/*
 * Type token that makes a reply for AiChrenOpenMianqActivity parse into a List of School.
 */
package com.ralbetra.aichren.activity.team;

import com.ralbetra.aichren.model.School;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

final class MianqSchoolTypeReference extends TypeReference<List<School>> {
    final AiChrenOpenMianqActivity activity;

    MianqSchoolTypeReference(AiChrenOpenMianqActivity aiChrenOpenMianqActivity) {
        this.activity = aiChrenOpenMianqActivity;
    }
}
