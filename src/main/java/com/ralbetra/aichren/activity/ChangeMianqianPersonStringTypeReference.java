/*
 * Supplies String as fastjson's runtime target type, so the response data is parsed as plain text.
 */
package com.ralbetra.aichren.activity;

import com.alibaba.fastjson.TypeReference;

final class ChangeMianqianPersonStringTypeReference extends
		TypeReference<String> {

	ChangeMianqianPersonStringTypeReference(ChangeMianqianPersonActivity activity) {
		super();
		this.activity = activity;
	}

	final ChangeMianqianPersonActivity activity;
}
