/*
 * Carries the generic type List<CloseReason> to fastjson as a TypeReference subclass, so
 * CloseReasonCallback gets a typed list back.
 */
package com.ralbetra.aichren.util;

import com.ralbetra.aichren.model.CloseReason;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

final class CloseReasonListType extends TypeReference<List<CloseReason>>{
	final CloseReasonLoader loader;
	
	CloseReasonListType(CloseReasonLoader loader) {
		this.loader = loader;
	}
};
