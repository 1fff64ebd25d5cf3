/*
 * A fastjson TypeReference whose type argument String tells the HTTP layer to parse response data
 * as a String.
 */
package com.ralbetra.aichren.activity.auth;

import com.alibaba.fastjson.TypeReference;

final class StringType extends TypeReference<String> {

    final MianqianCofirmActivity activity;

    StringType(MianqianCofirmActivity activity) {
        this.activity = activity;
    }

}
