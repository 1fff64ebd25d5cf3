/*
 * Fastjson TypeReference that captures SalaryFloatList as the target type and carries the refund
 * activity that created it.
 */
package com.ralbetra.aichren.activity.business;

import com.ralbetra.aichren.model.SalaryFloatList;
import com.alibaba.fastjson.TypeReference;

final class SalaryFloatListTypeReference extends TypeReference<SalaryFloatList> {

	final SalaryFloatRefundActivity activity;

	SalaryFloatListTypeReference(SalaryFloatRefundActivity activity) {
		this.activity = activity;
	}
}
