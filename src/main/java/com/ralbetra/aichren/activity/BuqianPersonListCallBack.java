/*
 * Fills ChangeMianqianPersonActivity's person list from the parsed response, adds a label from
 * personLabel to personNames for the picker popup, and dismisses the loading dialog when the
 * request finishes.
 */
package com.ralbetra.aichren.activity;

import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.ResultContainer;
import com.ralbetra.aichren.model.BuqianPersonList;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.alibaba.fastjson.TypeReference;

import java.util.Iterator;
import java.util.List;

final class BuqianPersonListCallBack extends HttpCallBack {

	BuqianPersonListCallBack(ChangeMianqianPersonActivity activity,
			TypeReference type) {
		super(type);
		this.activity = activity;
	}

	final ChangeMianqianPersonActivity activity;

	public final void onResponse(ResultContainer response) {
		super.onResponse(response);
		// The unchecked cast depends on the callback having been built with a TypeReference naming
		// List<BuqianPersonList>, as BuqianPersonListTypeReference does.
		List<BuqianPersonList> persons = (List<BuqianPersonList>) response
				.getData();
		activity.persons.addAll(persons);
		BuqianPersonList person;
		for (Iterator iterator = activity.persons.iterator(); iterator
				.hasNext(); activity.personNames.add(ChangeMianqianPersonActivity.personLabel(person)))
			person = (BuqianPersonList) iterator.next();

	}

	public final void onFinish() {
		super.onFinish();
		LoadingDialogs.dismissLoading();
	}
}
