/*
 * Type token that makes the phone-check reply for TeamAddPhoneCheckActivity parse as a String.
 */
package com.ralbetra.aichren.activity.team;

import com.alibaba.fastjson.TypeReference;

final class PhoneCheckStringReference extends TypeReference<String> {
    final TeamAddPhoneCheckActivity owner;

    PhoneCheckStringReference(TeamAddPhoneCheckActivity teamAddPhoneCheckActivity) {
        this.owner = teamAddPhoneCheckActivity;
    }
}
