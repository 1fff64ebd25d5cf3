package com.ralbetra.aichren.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Caches the row views of a contract item or of a school header in ContractAdapter.
 */
final class ContractViewHolder {
	/**
	 * Only stored here; nothing in this class reads it.
	 */
	final ContractAdapter adapter;

	ContractViewHolder(ContractAdapter adapter) {
		this.adapter = adapter;
	}

	TextView titleText;
	TextView idText;
	TextView createTimeText;
	TextView ownerText;
	TextView passTimeText;
	TextView buqianInfoText;
	TextView realSchoolNameText;
	TextView contractNoText;
	TextView effectiveTimeText;
	TextView logisticsText;

	/**
	 * itemCheck serves a contract row and schoolCheck a school header, the two row kinds named in
	 * the class comment.
	 */
	CheckBox itemCheck;
	CheckBox schoolCheck;

	Button actionButton;

	View contentView;
}
