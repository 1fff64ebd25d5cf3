/*
 * Shows one user's commission listing for a month and a status type, with a list of lower users
 * and a list of order rows. Intent extras set the upper and selected user ids, which fall back to
 * the logged-in user, the type, which defaults to "order_already", and the month text. The
 * HttpRequest.getAuthOrderHome request is sent before the views are looked up. bindData copies
 * pushMoneyData into the views and adapters and does nothing while that field is null. The
 * check-detail button opens PushMoneyDetailActivity with the same type, date and selected id.
 */
package com.ralbetra.aichren.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.adapter.LowerAdapter;
import com.ralbetra.aichren.adapter.SalaryOrderAdapter;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.BusinessPushMoney;
import com.ralbetra.aichren.util.DateUtils;
import com.ralbetra.aichren.util.UserManager;

import java.util.Date;

public class BusinessPushMoneyActivity extends BaseActivity implements View.OnClickListener{
	private TextView unitsTitleView;
	private TextView dateView;
	private TextView downTitleView;
	private String upId;
	String selectId;
	String type;
	String date;
	private ListView downListView;
	private ListView detailListView;
	private TextView usernameView;
	private TextView itsOrderNumView;
	LowerAdapter downListAdapter;
	private SalaryOrderAdapter detailAdapter;
	BusinessPushMoney pushMoneyData;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_salary);
		Intent intent = getIntent();
		upId = intent.getStringExtra("UP_ID");
		// A missing or empty extra falls back to the logged-in user's id; the same rule applies to
		// SELECT_ID below.
		upId = TextUtils.isEmpty(upId) ? UserManager.loadUser().getUserid() : upId;
		selectId = intent.getStringExtra("SELECT_ID");
		selectId = TextUtils.isEmpty(selectId) ? UserManager.loadUser().getUserid() : selectId;
		type = intent.getStringExtra("type");
		type = TextUtils.isEmpty(type) ? "order_already" : type;
		date = intent.getStringExtra("date");
		// An empty date falls back to the current month, in the form the salary screen passes; that
		// text is both sent and displayed.
		date = TextUtils.isEmpty(date) ?  DateUtils.formatChineseMonth(new Date()) : date;
		// The request is sent before findViewById runs for any of the views that bindData fills.
		HttpRequest.getAuthOrderHome(date, selectId, upId, type,
				new BusinessPushMoneyCallBack(this, new BusinessPushMoneyTypeReference(this)));
		// After the default above, type is never null, so this switch on a String cannot fail; a
		// type not listed gets a fixed title.
		switch (type) {
		case "order_none":
			setTitle(R.string.order_wait);
			break;
		case "order_already":
			setTitle(R.string.order_already);
			break;
		case "cash_none":
			setTitle(R.string.money_wait);
			break;
		case "cash_already":
			setTitle(R.string.money_already);
			break;
		case "loan_none":
			setTitle(R.string.loan_wait);
			break;
		case "loan_already":
			setTitle(R.string.loan_already);
			break;
		default:
			setTitle("订单");
			break;
		}
		downListView = (ListView)findViewById(R.id.order_list);
		detailListView = (ListView)findViewById(R.id.auth_list);
		dateView = (TextView)findViewById(R.id.select_date);
		unitsTitleView = (TextView)findViewById(R.id.units_title);
		downTitleView = (TextView)findViewById(R.id.title_3);
		usernameView = (TextView)findViewById(R.id.username);
		itsOrderNumView = (TextView)findViewById(R.id.its_order_num);
		findViewById(R.id.check_detail).setOnClickListener(this);
		dateView.setOnClickListener(this);
		detailAdapter = new SalaryOrderAdapter(this);
		// The "push_money" mode is given here and again with each setLowers call in bindData.
		downListAdapter = new LowerAdapter(this, "push_money");
		downListView.setAdapter(downListAdapter);
		detailListView.setAdapter(detailAdapter);
		// Row taps on lower users go to a separate listener class, not to this activity's onClick.
		downListView.setOnItemClickListener(new BusinessPushMoneyItemClickListener(this));
		dateView.setText(date);
		// This class never assigns pushMoneyData, so this call fills the views only if it was set
		// before this point.
		bindData();
	}
	
	
	final void bindData(){
		if(pushMoneyData != null){
			usernameView.setText(pushMoneyData.getUsername());
			itsOrderNumView.setText(pushMoneyData.getItsOrderNum());
			unitsTitleView.setText(pushMoneyData.getPushMoneyDetail());
			downTitleView.setText(pushMoneyData.getTitle());
			downListAdapter.setLowers(pushMoneyData.getDownList(), "push_money");
			detailAdapter.setOrders(pushMoneyData.getList());
		}
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.check_detail:
			// Only type, date and the selected id are forwarded; upId is not passed to the detail
			// screen.
			Intent intent = new Intent(this, PushMoneyDetailActivity.class);
			intent.putExtra("type", type);
			intent.putExtra("date", date);
			intent.putExtra("SELECT_ID", selectId);
			startActivity(intent);
			break;

		default:
			break;
		}
	}
	
	

}
