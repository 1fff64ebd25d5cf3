package com.ralbetra.aichren.widget;

final class ProgressPoint {
	final ProgressImage owner;
	/**
	 * The int limit is stored as a float.
	 */
	public ProgressPoint(ProgressImage owner, float value, int limit) {
		this.owner = owner;
		this.value = value;
		this.limit = limit;
	}


	float value;
	float limit;
}
