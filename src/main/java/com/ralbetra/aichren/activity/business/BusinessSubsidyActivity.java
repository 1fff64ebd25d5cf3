/*
 * Shows a subsidy summary for one user and month, for the "fast_credit" type (the default) or
 * "mian_qian", with a list of lower users and a list of customer rows. The month from the intent
 * is normalised by DateUtils for the request, while the raw text is shown and passed on. Each type
 * has its own HttpRequest call and callback pair; any other type sends no request and sets no
 * title. The static bindData fills the views once subsidyData is set. Tapping a lower user opens
 * this same activity one level further down.
 */
package com.ralbetra.aichren.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.adapter.CustomerAdapter;
import com.ralbetra.aichren.adapter.LowerAdapter;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.BusinessSubsidy;
import com.ralbetra.aichren.model.Lower;
import com.ralbetra.aichren.util.DateUtils;
import com.ralbetra.aichren.util.UserManager;

public class BusinessSubsidyActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
	TextView unitsTitleView;
	private TextView dateView;
	private String upId;
	private String selectId;
	String type;
	CustomerAdapter detailAdapter;
	LowerAdapter downListAdapter;
	BusinessSubsidy subsidyData;
	private String date;
	TextView downTitleView;
	private ListView downListView;
	private ListView detailListView;
	TextView usernameView;
	TextView contentView;

	// 请求返回后填充页面数据
	static void bindData(BusinessSubsidyActivity activity) {
		// Does nothing while subsidyData is still null.
		if(activity.subsidyData != null){
			activity.usernameView.setText(activity.subsidyData.getUsername());
			// "fast_credit" selects the "fast_credit_title" content key, and every other type,
			// "mian_qian" included, selects "big_credit_title".
			activity.unitsTitleView.setText(activity.subsidyData.getContent("fast_credit".equals(activity.type)
					? "fast_credit_title" : "big_credit_title"));
			// The body text is looked up with the type itself as the key.
			activity.contentView.setText(activity.subsidyData.getContent(activity.type));
			// A null or empty down list hides only the heading; the adapter is not updated in that
			// case.
			if(activity.subsidyData.getDownList() != null && !activity.subsidyData.getDownList().isEmpty()){
				activity.downListAdapter.setLowers(activity.subsidyData.getDownList(), activity.type);
				activity.downTitleView.setText(activity.subsidyData.getTitle());
				activity.downTitleView.setVisibility(View.VISIBLE);
			} else {
				activity.downTitleView.setVisibility(View.GONE);
			}
			activity.detailAdapter.setItems(activity.subsidyData.getList());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_subsidy);
		Intent intent = getIntent();
		upId = intent.getStringExtra("UP_ID");
		upId = TextUtils.isEmpty(upId) ? UserManager.loadUser().getUserid() : upId;
		selectId = intent.getStringExtra("SELECT_ID");
		selectId = TextUtils.isEmpty(selectId) ? UserManager.loadUser().getUserid() : selectId;
		type = intent.getStringExtra("type");
		type = TextUtils.isEmpty(type) ? "fast_credit" : type;
		date = intent.getStringExtra("date");
		// Only the request uses the normalised month; the raw date is displayed and forwarded to
		// the screens opened from here.
		String queryDate = DateUtils.normalizeChineseMonth(date);
		switch (type) {
		case "fast_credit":
			HttpRequest.getSelfCreditHome(queryDate, selectId, upId,
					new BusinessSubsidyCallBack(this, new BusinessSubsidyTypeReference(this)));
			break;
		case "mian_qian":
			HttpRequest.getAuthHome(queryDate, selectId, upId,
					new BusinessSubsidyRefCallBack(this, new BusinessSubsidyRefTypeReference(this)));
			break;
		default:
			break;
		}
		// A second switch on the same type sets the title; types not listed keep whatever title
		// the activity already has.
		switch (type) {
		case "fast_credit":
			setTitle(R.string.selfcredit_subsidy_title);
			break;
		case "mian_qian":
			setTitle(R.string.auth_subsidy_title);
			break;
		default:
			break;
		}
		
		downListView = (ListView)findViewById(R.id.order_list);
		detailListView = (ListView)findViewById(R.id.auth_list);
		dateView = (TextView)findViewById(R.id.subsidy_select_date);
		unitsTitleView = (TextView)findViewById(R.id.subsidy_units_title);
		usernameView = (TextView)findViewById(R.id.username);
		contentView = (TextView)findViewById(R.id.its_order_num);
		downTitleView = (TextView)findViewById(R.id.title_3);
		ScrollView scrollView = (ScrollView)findViewById(R.id.scrollview);
		// Starts the scroll view at the top.
		scrollView.smoothScrollTo(0,0);
		// The adapter gets the type so that its rows match the subsidy kind.
		downListAdapter = new LowerAdapter(this, type);
		detailAdapter = new CustomerAdapter(this);
		downListView.setAdapter(downListAdapter);
		detailListView.setAdapter(detailAdapter);
		downListView.setOnItemClickListener(this);
		findViewById(R.id.check_detail).setOnClickListener(this);
		dateView.setText(date);
		
	}
	
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.check_detail:
			Intent intent = new Intent(this, SubsidyDetailActivity.class);
			intent.putExtra("type", type);
			intent.putExtra("date", date);
			// The detail screen receives the selected id under "selectUid", not under the
			// "SELECT_ID" key used by this activity.
			intent.putExtra("selectUid", selectId);
			startActivity(intent);
			break;

		default:
			break;
		}
		
	}



	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Nothing happens when the adapter returns no Lower for the tapped position.
		Lower lower = downListAdapter.getLower(position);
		if(lower != null){
			Intent intent = new Intent(this, BusinessSubsidyActivity.class);
			intent.putExtra("type", type);
			intent.putExtra("date", date);
			// Example: viewing user A (SELECT_ID A) and tapping B opens a new screen with UP_ID A
			// and SELECT_ID B, keeping the same type and date.
			intent.putExtra("UP_ID", selectId);
			intent.putExtra("SELECT_ID", lower.getUid());
			startActivity(intent);
		}
		
	}

}
