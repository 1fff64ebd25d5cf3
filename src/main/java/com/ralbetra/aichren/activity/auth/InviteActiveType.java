/*
 * A fastjson TypeReference whose type argument InviteActive tells the HTTP layer what to parse the
 * response data into.
 */
package com.ralbetra.aichren.activity.auth;

import com.ralbetra.aichren.model.InviteActive;
import com.alibaba.fastjson.TypeReference;

final class InviteActiveType extends TypeReference<InviteActive> {

    final InvitationAuthActivity activity;

    InviteActiveType(InvitationAuthActivity activity) {
        this.activity = activity;
    }

}
