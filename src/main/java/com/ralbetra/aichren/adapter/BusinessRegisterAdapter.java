/*
 * Lists registered users by phone number and registration time. setRegisters replaces the backing
 * list, while appendRegisters adds a page to it; both then call notifyDataSetChanged so the list
 * view redraws.
 */
package com.ralbetra.aichren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.BusinessRegister;

import java.util.ArrayList;
import java.util.List;

/**
 * 注册用户列表
 */
public final class BusinessRegisterAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Starts empty; becomes null after setRegisters(null), which getCount treats as zero rows.
	 */
	private List<BusinessRegister> registers = new ArrayList<BusinessRegister>();

	public BusinessRegisterAdapter(Context context) {
		this.context = context;
	}

	@Override
	public Object getItem(int position) {
		return getRegister(position);
	}

	public void setRegisters(List<BusinessRegister> registers) {
		// Keeps the caller's list itself, so a later appendRegisters grows that same list.
		this.registers = registers;
		notifyDataSetChanged();
	}

	public void appendRegisters(List<BusinessRegister> registers) {
		// Recreates the list when setRegisters(null) left it null, so addAll below has a target.
		if(this.registers == null) {
			this.registers = new ArrayList<BusinessRegister>();
		}

		// A batch is skipped only when the held list already contains every one of its items by
		// BusinessRegister.equals; otherwise the whole batch is added, repeats included. For
		// example, holding [a, b], the batch [b] is skipped, while [b, c] gives [a, b, b, c].
		if(!this.registers.containsAll(registers)) {
			this.registers.addAll(registers);
		}

		notifyDataSetChanged();

	}

	@Override
	public int getCount() {
		return registers == null ? 0 : registers.size();
	}

	private BusinessRegister getRegister(int position) {
		return registers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BusinessRegisterHolder holder;
		final BusinessRegister register = getRegister(position);

		if (convertView == null || convertView.getTag() == null) {
			holder = new BusinessRegisterHolder(this);

			convertView = LayoutInflater.from(context).inflate(R.layout.l_business_register, parent, false);

			holder.phoneView = (TextView) convertView.findViewById(R.id.register_phone);
			holder.timeView = (TextView) convertView.findViewById(R.id.register_date);

			convertView.setTag(holder);
		} else {
			holder = (BusinessRegisterHolder) convertView.getTag();
		}

		if (register != null) {
			holder.phoneView.setText(register.getPhonenumber());
			holder.timeView.setText(register.getCreatetime());
		}

		return convertView;
	}

}
