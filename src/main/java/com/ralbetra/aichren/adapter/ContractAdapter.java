/*
 * Feeds a sticky-header list of contract items grouped by school. getHeaderView builds one header
 * per school code and getView builds one row per item. contractType picks the row layout and
 * header buttons, and displayMode 3 hides the selection controls. Check state lives on each item
 * and in selectedItems and selectedSchoolCodes. The listeners in this package update those and
 * call notifyDataSetChanged, so the next bind redraws every checkbox from that state.
 */
package com.ralbetra.aichren.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.ContractManagementItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Items are expected to arrive ordered by school code, because the sticky-header list groups
 * neighbouring rows by getHeaderId.
 */
public final class ContractAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {
	/**
	 * setItems replaces this reference without copying, so later changes to the caller's list show
	 * up here.
	 */
	public List<ContractManagementItem> items = new ArrayList<ContractManagementItem>();
	/**
	 * A copy-on-write list lets the check listeners remove entries while an iterator over the same
	 * list is still open.
	 */
	public List<ContractManagementItem> selectedItems = new CopyOnWriteArrayList<ContractManagementItem>();
	/**
	 * Scratch list that the header button listeners clear and refill before each launch.
	 */
	List<ContractManagementItem> buqianList = new CopyOnWriteArrayList<ContractManagementItem>();
	Context context;
	/**
	 * A value of 3 hides the item checkboxes, the school checkbox and the action button.
	 */
	private final int displayMode;
	private Object[] sections;
	/**
	 * A value of 3 selects the item_faile_renzheng_list row layout and the detail-opening content
	 * click; any other value uses item_contract.
	 */
	private int contractType=0;
	/**
	 * Holds the school codes whose header checkbox is ticked; getHeaderView consults it on every
	 * bind.
	 */
	Set<String> selectedSchoolCodes = new HashSet<String>();

	public ContractAdapter(final Context context, final int contractType,
			final int mode) {
		this.context = context;
		this.displayMode = mode;
		this.contractType = contractType;
	}

	public final void setItems(final List<ContractManagementItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		// A null list counts as empty rather than throwing.
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public final Object getItem(final int position) {
		return getItemAt(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	private ContractManagementItem getItemAt(final int position) {
		return this.items.get(position);
	}

	@Override
	public final int getItemViewType(final int position) {
		// Every row reports type 1, which stays below the count of 2 that getViewTypeCount
		// requires.
		return 1;
	}

	@Override
	public final int getViewTypeCount() {
		return 2;
	}

	@Override
	public final Object[] getSections() {
		return this.sections;
	}

	@Override
	public final int getPositionForSection(final int section) {
		// Section indexing is not used for positions: every section maps to position 0.
		return 0;
	}

	@Override
	public final int getSectionForPosition(final int position) {
		// Likewise, every position falls in section 0.
		return 0;
	}

	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent) {
		final ContractManagementItem item = getItemAt(position);
		ContractViewHolder holder;
		// A recycled view without a holder tag is treated like a missing one and inflated fresh.
		if (convertView == null || convertView.getTag() == null) {
			holder = new ContractViewHolder(this);
			if (contractType == 3) {
				View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faile_renzheng_list, null);
				holder.titleText = (TextView)v.findViewById(R.id.tv_school_name);
				holder.idText = (TextView)v.findViewById(R.id.tv_user_name);
				holder.createTimeText = (TextView) v.findViewById(R.id.tv_create_time);
				holder.ownerText = (TextView) v.findViewById(R.id.tv_role_name);
				holder.passTimeText = (TextView) v.findViewById(R.id.tv_pass_time);
				holder.buqianInfoText = (TextView) v.findViewById(R.id.tv_real_user_name);
				holder.realSchoolNameText = (TextView) v.findViewById(R.id.tv_real_school_name);
				holder.itemCheck = (CheckBox) v.findViewById(R.id.rb_select);
				holder.contentView = v.findViewById(R.id.ll_content);
				convertView = v;
				convertView.setTag(holder);
			}else{
				View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contract, null);
				holder.titleText = (TextView) v.findViewById(R.id.tv_school_name);
				holder.idText = (TextView) v.findViewById(R.id.tv_user_name);
				holder.contractNoText = (TextView) v.findViewById(R.id.tv_contract_number);
				holder.ownerText = (TextView) v.findViewById(R.id.tv_role_name);
				holder.effectiveTimeText = (TextView) v.findViewById(R.id.tv_effect_date);
				holder.logisticsText = (TextView) v.findViewById(R.id.tv_status);
				holder.itemCheck = (CheckBox) v.findViewById(R.id.rb_select);
				holder.contentView = v.findViewById(R.id.ll_content);
				convertView = v;
				convertView.setTag(holder);
			}
		} else {
			holder = (ContractViewHolder) convertView.getTag();
		}

		// The contractType 3 branch fills the fields bound from the alternate layout; the other
		// branch writes to fields that exist only in item_contract.
		if (contractType == 3) {
			if (item != null) {
				holder.idText.setText("" + item.getBuqianOperId());
				holder.titleText.setText(item.getUserName());
				// The reason and the status each have a line of their own.
				holder.buqianInfoText.setText("\u8865\u7b7e\u539f\u56e0:" + item.getBuqianReason());
				holder.realSchoolNameText.setText("\u8865\u7b7e\u72b6\u6001:" + item.getBuqianStatus());
				holder.ownerText.setText("\u5408\u540c\u7b7e\u8ba2\u8d1f\u8d23\u4eba:" + item.getBuqianOperName());
				holder.passTimeText.setText("\u9762\u7b7e\u5ba1\u6838\u901a\u8fc7\u65f6\u95f4:" + item.getAuthPassTime());
			}
			// The row checkbox visibility is reset on each bind, because views are recycled
			// between positions.
			if (displayMode != 3) {
				holder.itemCheck.setVisibility(View.VISIBLE);
			} else {
				holder.itemCheck.setVisibility(View.GONE);
			}
		} else if (item != null) {
			holder.idText.setText("" + item.getId());
			holder.titleText.setText(item.getUserName());
			holder.logisticsText.setText("\u7269\u6d41\u72b6\u6001:" + item.getLogisticsStatus());
			holder.contractNoText.setText("\u5408\u540c\u7f16\u53f7:" + item.getContractNo());
			holder.ownerText.setText("\u5408\u540c\u7b7e\u8ba2\u8d1f\u8d23\u4eba:" + item.getAuthName());
			holder.effectiveTimeText.setText("\u5408\u540c\u751f\u6548\u65f6\u95f4:" + item.getAuditPassTime());
		}

		// The checked state is written on both paths so that a recycled checkbox never keeps the
		// previous row's tick.
		if (item.isChecked()) {
			holder.itemCheck.setChecked(true);
		} else {
			holder.itemCheck.setChecked(false);
		}
		if (item != null) {
			// A new listener is attached on each bind, so a recycled checkbox always acts on the
			// item it currently shows.
			holder.itemCheck.setOnClickListener(new ItemCheckListener(this, holder, item));
			if (contractType == 3) {
				// Only contractType 3 rows open a detail screen from the content area.
				holder.contentView.setOnClickListener(new BuqianDetailClickListener(this, item));
			}
		}
		return convertView;
	}

	@Override
	public final long getHeaderId(final int position) {
		// Rows sharing a school code get the same header id, so they share one sticky header. For
		// example, "1024" gives id 1024. The code must parse as a long.
		return Long.parseLong(items.get(position).getSchoolCode());
	}

	@Override
	public final View getHeaderView(final int position, View convertView,final ViewGroup parent) {

		final ContractManagementItem item = getItemAt(position);
		ContractViewHolder holder;
		if (convertView == null || convertView.getTag() == null) {
			holder = new ContractViewHolder(this);
			View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_contract_header, null);
			holder.titleText = (TextView) v.findViewById(R.id.tv_school_name);
			holder.schoolCheck = (CheckBox) v.findViewById(R.id.rb_select_school);
			holder.actionButton = (Button) v.findViewById(R.id.bt_sign);
			holder.contentView = v.findViewById(R.id.ll_content);
			convertView = v;
			convertView.setTag(holder);
		} else {
			holder = (ContractViewHolder) convertView.getTag();
		}

		// Types 1 and 2 only toggle the action button and leave the school checkbox at its layout
		// visibility; type 3 toggles both.
		if (contractType == 1 || contractType == 2) {
			if (displayMode != 3) {
				holder.actionButton.setVisibility(View.VISIBLE);
				holder.actionButton.setOnClickListener(new BuqianListClickListener(this, item));
			} else {
				holder.actionButton.setVisibility(View.GONE);
			}
		}else if (contractType == 3){
			if (displayMode != 3) {
				holder.schoolCheck.setVisibility(View.VISIBLE);
				holder.actionButton.setVisibility(View.VISIBLE);
				// Type 3 gives the button a different background and a listener that sends the
				// school's checked items to the same person-change screen.
				holder.actionButton.setBackgroundResource(R.drawable.btn_update_bg);
				holder.actionButton.setOnClickListener(new BuqianPersonClickListener(this, item));
			} else {
				holder.schoolCheck.setVisibility(View.GONE);
				holder.actionButton.setVisibility(View.GONE);
			}
		}

		holder.titleText.setText(item.getSchoolName());
		// The listener is rebuilt per bind so a recycled header acts on the school it now shows.
		holder.schoolCheck.setOnClickListener(new SchoolCheckListener(this, holder, item));
		// The header checkbox is cleared first and then ticked only if this school's code is in
		// selectedSchoolCodes, because header views are recycled.
		holder.schoolCheck.setChecked(false);
		if (selectedSchoolCodes.size()>0) {
			for (String code:selectedSchoolCodes) {
				Log.i("AdapterLog", item.getSchoolCode()+"-----2222--"+code);
				if (code.equals(item.getSchoolCode())) {
					holder.schoolCheck.setChecked(true);
				}
			}
		}
		
		return convertView;
	}

}
