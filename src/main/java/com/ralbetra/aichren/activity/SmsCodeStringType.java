/*
 * fastjson TypeReference that makes the SMS code response data parse as a String.
 */
package com.ralbetra.aichren.activity;

import com.alibaba.fastjson.TypeReference;

final class SmsCodeStringType extends TypeReference<String> {

    final AuthSmsActivity activity;

    SmsCodeStringType (AuthSmsActivity activity) {
        this.activity = activity;
    }
}
