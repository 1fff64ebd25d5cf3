package com.ralbetra.aichren.widget;

final class ProgressPoint {
	final ProgressImage owner;
	/**
	 * The int startAngle is stored as a float.
	 */
	public ProgressPoint(ProgressImage owner, float radius, int startAngle) {
		this.owner = owner;
		this.radius = radius;
		this.startAngle = startAngle;
	}


	float radius;
	float startAngle;
}
