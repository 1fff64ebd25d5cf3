/*
 * Subclasses fastjson's TypeReference so the String type argument survives at runtime and the
 * leave reply's data is parsed as a String.
 */
package com.ralbetra.aichren.activity.team;

import com.alibaba.fastjson.TypeReference;

final class StringTypeReference extends TypeReference<String> {
    final LeaveReasonInputListener inputListener;

    StringTypeReference(LeaveReasonInputListener leaveReasonInputListener) {
        this.inputListener = leaveReasonInputListener;
    }
}
