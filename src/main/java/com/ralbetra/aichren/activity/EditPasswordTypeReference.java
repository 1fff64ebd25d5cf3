/*
 * A fastjson TypeReference for a String result, holding the EditPasswordActivity it was created
 * for.
 */
package com.ralbetra.aichren.activity;

import com.alibaba.fastjson.TypeReference;

final class EditPasswordTypeReference extends TypeReference<String> {
    final EditPasswordActivity activity;

    EditPasswordTypeReference(EditPasswordActivity activity) {
        super();
        this.activity = activity;
    }
}
