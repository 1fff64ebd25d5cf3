/*
 * fastjson TypeReference that makes the logout response data parse as a plain String.
 */
package com.ralbetra.aichren.activity;

import com.alibaba.fastjson.TypeReference;

final class LogoutStringType extends TypeReference<String> {

    final UserCenterActivity activity;

    LogoutStringType (UserCenterActivity activity) {
        this.activity = activity;
    }
}
