/*
 * Subclasses fastjson's TypeReference with BindAxd as the argument, so the parser can read that
 * target type at runtime.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.model.BindAxd;
import com.alibaba.fastjson.TypeReference;

final class BindAxdTypeReference extends TypeReference<BindAxd> {

	BindAxdTypeReference(BindAxdStatusActivity activity) {
		super();
		this.activity = activity;
	}

	final BindAxdStatusActivity activity;
}
