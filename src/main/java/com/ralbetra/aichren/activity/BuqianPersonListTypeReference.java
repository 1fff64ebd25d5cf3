/*
 * Supplies List<BuqianPersonList> as fastjson's runtime target type, so each element of the
 * response array is parsed as a BuqianPersonList.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.model.BuqianPersonList;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

final class BuqianPersonListTypeReference extends
		TypeReference<List<BuqianPersonList>> {

	BuqianPersonListTypeReference(ChangeMianqianPersonActivity activity) {
		super();
		this.activity = activity;
	}

	final ChangeMianqianPersonActivity activity;
}
