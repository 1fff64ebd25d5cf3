/*
 * Names SelfCreditDetail as the target type for a TypeReference-based callback that fills
 * SubsidyDetailActivity; the activity is only stored here.
 */
package com.ralbetra.aichren.activity.business;

import com.ralbetra.aichren.model.SelfCreditDetail;
import com.alibaba.fastjson.TypeReference;

/**
 * 封装成explicit class 的原因是可以获得type(runtime时保留type)用来parsing
 */
final class SubsidyDetailTypeReference extends TypeReference<SelfCreditDetail>
{

    final SubsidyDetailActivity activity;

    SubsidyDetailTypeReference(SubsidyDetailActivity activity)
    {
        this.activity = activity;
    }
}
