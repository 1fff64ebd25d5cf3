/*
 * Assigns or changes the person in charge of re-signing a set of contracts. onCreate joins the
 * passed contract numbers into a comma-separated list and into a text with one line per contract,
 * then asks the server for candidate people for those contracts. A tap on the person text goes to
 * PersonPickerClickListener, with anchorView set to that text, and the submit button goes to
 * BuqianContractClickListener.
 */
package com.ralbetra.aichren.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.BuqianPersonList;
import com.ralbetra.aichren.model.ContractManagementItem;
import com.ralbetra.aichren.widget.LoadingDialogs;

import java.util.ArrayList;
import java.util.List;

/**
 * 更换补签负责人：为选中的合同("buqian_list")选择补签人
 */
public class ChangeMianqianPersonActivity extends BaseActivity {

	/**
	 * Index 0 is an empty placeholder shown as "please choose"; the person-list callback appends
	 * the people and then labels the whole list, so persons and personNames keep one order.
	 */
	List<BuqianPersonList> persons = new ArrayList<BuqianPersonList>();
	List<String> personNames = new ArrayList<String>();
	/**
	 * Index into persons and personNames; 0 is the placeholder, meaning nothing is chosen yet.
	 */
	int selectedIndex = 0;
	TextView personText;
	PopupWindow popup;
	View anchorView;
	/**
	 * 选中合同的合同号，以逗号分隔
	 */
	StringBuffer contractNo = new StringBuffer();
	/**
	 * 1 assigns the re-sign person, 2 changes the person already assigned ("update_buqian").
	 */
	int contractType;
	private TextView contractsText;
	private Button submitButton;

	/**
	 * A null person or one without a user id gives the prompt text; otherwise name A with id 1001
	 * gives "A(1001)".
	 */
	static String personLabel(BuqianPersonList person) {
		if (person == null || TextUtils.isEmpty(person.getUserId())) {
			return "请选择补签负责人";
		}
		return person.getUserName() + "(" + person.getUserId() + ")";
	}

	/**
	 * Unchecked cast of the serialized list; a missing extra leaves the contract text and the
	 * number string empty.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_mianqian_person);
		setTitle(R.string.change_mianqian_person_title);

		List<ContractManagementItem> items = (List<ContractManagementItem>) getIntent()
				.getSerializableExtra("buqian_list");
		contractType = getIntent().getBooleanExtra("update_buqian", false) ? 2 : 1;
		StringBuilder lines = new StringBuilder();
		if (items != null) {
			for (ContractManagementItem item : items) {
				// The separator goes before every item except the first, so contracts A1 and A2
				// give "A1,A2" and two text lines.
				if (contractNo.length() > 0) {
					contractNo.append(",");
					lines.append("\n");
				}
				contractNo.append(item.getContractNo());
				lines.append(item.getContractNo()).append("  ").append(item.getUserName());
			}
		}

		contractsText = (TextView) findViewById(R.id.change_person_contracts);
		personText = (TextView) findViewById(R.id.change_person_name);
		submitButton = (Button) findViewById(R.id.change_person_submit);
		anchorView = personText;
		contractsText.setText(lines.toString());

		// Adds the placeholder before the server list arrives, so index 0 stays the empty entry.
		persons.add(new BuqianPersonList());
		personText.setText(personLabel(null));
		personText.setOnClickListener(new PersonPickerClickListener(this));
		submitButton.setOnClickListener(new BuqianContractClickListener(this));

		LoadingDialogs.showLoading(this, "");
		// The request carries the comma-joined contract numbers.
		HttpRequest.getBuqianPersonList(contractNo.toString(), new BuqianPersonListCallBack(this,
				new BuqianPersonListTypeReference(this)));
	}
}
