/*
 * Names BusinessSubsidy as the target type for a TypeReference-based callback such as
 * BusinessSubsidyRefCallBack; the activity field is only stored here.
 */
package com.ralbetra.aichren.activity.business;

import com.ralbetra.aichren.model.BusinessSubsidy;
import com.alibaba.fastjson.TypeReference;

/**
 * 封装成explicit class 的原因是可以获得type(runtime时保留type)用来parsing
 */
final class BusinessSubsidyRefTypeReference extends TypeReference<BusinessSubsidy>
{

    final BusinessSubsidyActivity activity;

    BusinessSubsidyRefTypeReference(BusinessSubsidyActivity activity)
    {
        this.activity = activity;
    }
}
