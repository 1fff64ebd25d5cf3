/*
 * Type token that tells the JSON parser to decode the response data as a list of City.
 */
package com.ralbetra.aichren.widget;

import com.ralbetra.aichren.model.City;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

final class CityListType extends TypeReference<List<City>> {
	final AreaPickerDialog owner;
	CityListType(AreaPickerDialog owner) {
		super();
		this.owner = owner;
	}
}
