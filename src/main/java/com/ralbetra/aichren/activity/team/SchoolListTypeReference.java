/*
 * Type token that makes a reply for XyjlTeamActivity parse into a List of School.
 */
package com.ralbetra.aichren.activity.team;

import com.ralbetra.aichren.model.School;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

final class SchoolListTypeReference extends TypeReference<List<School>> {
    final XyjlTeamActivity activity;

    SchoolListTypeReference(XyjlTeamActivity xyjlTeamActivity) {
        this.activity = xyjlTeamActivity;
    }
}
