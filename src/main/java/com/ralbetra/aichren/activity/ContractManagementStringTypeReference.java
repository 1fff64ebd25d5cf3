/*
 * Supplies String as fastjson's runtime target type for ContractManagementActivity's callbacks.
 */
package com.ralbetra.aichren.activity;

import com.alibaba.fastjson.TypeReference;

final class ContractManagementStringTypeReference extends TypeReference<String> {

	ContractManagementStringTypeReference(ContractManagementActivity activity) {
		super();
		this.activity = activity;
	}

	final ContractManagementActivity activity;
}
