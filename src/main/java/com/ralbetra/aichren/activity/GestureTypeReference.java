/*
 * A fastjson TypeReference for a String payload, tied to the GestureActivity that creates it.
 */
package com.ralbetra.aichren.activity;

import com.alibaba.fastjson.TypeReference;

final class GestureTypeReference extends TypeReference<String> {
    final GestureActivity activity;

    GestureTypeReference(GestureActivity activity) {
        super();
        this.activity = activity;
    }
}
