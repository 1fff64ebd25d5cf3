/*
 * Type token that makes the leave-request reply parse as a plain String. The owner field only
 * keeps the link to LeaveReasonListener.
 */
package com.ralbetra.aichren.activity.team;

import com.alibaba.fastjson.TypeReference;

final class LeaveResultTypeReference extends TypeReference<String> {
    final LeaveReasonListener owner;

    LeaveResultTypeReference(LeaveReasonListener leaveReasonListener) {
        this.owner = leaveReasonListener;
    }
}
