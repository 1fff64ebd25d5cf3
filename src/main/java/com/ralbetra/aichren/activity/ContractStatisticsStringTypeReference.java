/*
 * Supplies String as fastjson's runtime target type, so the statistics data arrives as plain text.
 */
package com.ralbetra.aichren.activity;

import com.alibaba.fastjson.TypeReference;

final class ContractStatisticsStringTypeReference extends
		TypeReference<String> {

	ContractStatisticsStringTypeReference(ContractStatisticsMoreActivity activity) {
		super();
		this.activity = activity;
	}

	final ContractStatisticsMoreActivity activity;
}
