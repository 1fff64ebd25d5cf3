/*
 * Type token that tells the JSON parser to decode the school response data as a list of School.
 */
package com.ralbetra.aichren.widget;

import com.ralbetra.aichren.model.School;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

final class SchoolListType extends TypeReference<List<School>> {
    final AreaPickerDialog owner;

    SchoolListType(AreaPickerDialog owner) {
        super();
        this.owner = owner;
    }
}
