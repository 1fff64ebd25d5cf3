/*
 * Type token that tells the JSON parser to decode the response data as a list of Province.
 */
package com.ralbetra.aichren.widget;

import com.ralbetra.aichren.model.Province;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

final class ProvinceListType extends TypeReference<List<Province>> {
    final AreaPickerDialog owner;

    ProvinceListType(AreaPickerDialog owner) {
        super();
        this.owner = owner;
    }
}
