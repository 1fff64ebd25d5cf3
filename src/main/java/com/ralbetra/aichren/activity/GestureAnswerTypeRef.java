/*
 * Fastjson type token declaring a String payload; it keeps the GestureSettingActivity it was built
 * with.
 */
package com.ralbetra.aichren.activity;

import com.alibaba.fastjson.TypeReference;

final class GestureAnswerTypeRef extends TypeReference<String>{
    final GestureSettingActivity activity;

    GestureAnswerTypeRef(GestureSettingActivity activity){
        super();
        this.activity = activity;
    }
}
