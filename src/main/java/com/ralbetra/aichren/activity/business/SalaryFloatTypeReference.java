/*
 * Tells the fastjson parser to read the float detail payload as a SalaryHomeTotalFloatList, since
 * subclassing TypeReference keeps the generic argument at run time.
 */
package com.ralbetra.aichren.activity.business;

import com.ralbetra.aichren.model.SalaryHomeTotalFloatList;
import com.alibaba.fastjson.TypeReference;

final class SalaryFloatTypeReference extends TypeReference<SalaryHomeTotalFloatList> {
    final SalaryFloatDetailActivity activity;

    SalaryFloatTypeReference(SalaryFloatDetailActivity activity) {
        this.activity = activity;
    }
}
