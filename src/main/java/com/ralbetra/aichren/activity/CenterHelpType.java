/*
 * Subclass of fastjson's TypeReference whose type argument makes response data parse into
 * CenterHelp.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.model.CenterHelp;
import com.alibaba.fastjson.TypeReference;

final class CenterHelpType extends TypeReference<CenterHelp> {

    final UserCenterActivity activity;

    CenterHelpType (UserCenterActivity activity) {
        this.activity = activity;
    }
}
