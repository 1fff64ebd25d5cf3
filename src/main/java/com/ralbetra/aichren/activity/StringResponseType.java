/*
 * fastjson TypeReference that parses response data on the task details screen as a String.
 */
package com.ralbetra.aichren.activity;

import com.alibaba.fastjson.TypeReference;

final class StringResponseType extends TypeReference<String> {

    final TaskDetailsActivity activity;

    StringResponseType (TaskDetailsActivity activity) {
        this.activity = activity;
    }
}
