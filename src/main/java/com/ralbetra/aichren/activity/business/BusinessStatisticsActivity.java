/*
 * Business finance report home. It shows yesterday's and this month's counts for registrations,
 * mianqian and orders, plus the order amounts, and sends card taps to detail screens. onResume
 * shows a loading dialog and requests the statistics again each time the screen becomes visible,
 * and the static showStatistics writes a BusinessStatistics into the text views. The register
 * entry is hidden for role 3 and opens a different register screen for roles 1 and 2.
 */
package com.ralbetra.aichren.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.BusinessStatistics;
import com.ralbetra.aichren.util.MoneyUtils;
import com.ralbetra.aichren.util.UserManager;
import com.ralbetra.aichren.widget.LoadingDialogs;

/**
 * 商务财务报表
 */
public class BusinessStatisticsActivity extends BaseActivity implements
		View.OnClickListener {
	private LinearLayout realNameCard;
	private LinearLayout mianqianCard;
	private LinearLayout orderCard;
	TextView yesterdayRegisterNum;
	TextView monthRegisterNum;
	TextView yesterdayMianqianNum;
	TextView monthMianqianNum;
	TextView yesterdayOrderNum;
	TextView yesterdayOrderAmount;
	TextView monthOrderNum;
	TextView monthOrderAmount;
	private TextView registerEntry;

	// 请求返回后填充统计数据
	static void showStatistics(BusinessStatisticsActivity activity, BusinessStatistics statistics) {
		activity.yesterdayRegisterNum.setText(statistics.getYesterday_register_num());
		activity.monthRegisterNum.setText(statistics.getMonth_register_num());
		activity.yesterdayMianqianNum.setText(statistics.getYesterday_mianqian_num());
		activity.monthMianqianNum.setText(statistics.getMonth_mianqian_num());
		activity.yesterdayOrderNum.setText(statistics.getYesterday_order_num());
		// Amounts pass through MoneyUtils for formatting; counts are shown exactly as returned.
		activity.yesterdayOrderAmount.setText(MoneyUtils.formatAmount(statistics.getYesterday_order_recommend_amt()));
		activity.monthOrderNum.setText(statistics.getMonth_order_num());
		activity.monthOrderAmount.setText(MoneyUtils.formatAmount(statistics.getMonth_order_recommend_amt()));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_statistics);
		setTitle(R.string.business_statics);
		realNameCard = (LinearLayout) findViewById(R.id.realname_card);
		mianqianCard = (LinearLayout) findViewById(R.id.mianqian_card);
		orderCard = (LinearLayout) findViewById(R.id.order_card);
		yesterdayRegisterNum = (TextView)findViewById(R.id.yesterday_register_num);
		monthRegisterNum = (TextView)findViewById(R.id.month_register_num);
		yesterdayMianqianNum = (TextView)findViewById(R.id.yesterday_mianqian_num);
		monthMianqianNum = (TextView)findViewById(R.id.month_mianqian_num);
		yesterdayOrderNum = (TextView)findViewById(R.id.yesterday_order_num);
		yesterdayOrderAmount = (TextView)findViewById(R.id.yesterday_order_amount);
		monthOrderNum = (TextView)findViewById(R.id.month_order_num);
		monthOrderAmount = (TextView)findViewById(R.id.month_order_amount);
		registerEntry = (TextView)findViewById(R.id.enter_register);
		realNameCard.setOnClickListener(this);
		mianqianCard.setOnClickListener(this);
		orderCard.setOnClickListener(this);
		registerEntry.setOnClickListener(this);
		if(!TextUtils.isEmpty(""+UserManager.loadUser().getRole())){
			// Role 3 hides the register entry and any other role shows it; the click handler below
			// only reacts to roles 1 and 2.
			if(3==UserManager.loadUser().getRole()){
				registerEntry.setVisibility(View.GONE);
			} else {
				registerEntry.setVisibility(View.VISIBLE);	
			}
		}
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// The figures are requested on every resume, so returning from a detail screen refreshes
		// them.
		LoadingDialogs.showLoading(this, "");
		HttpRequest.getBusiStatistics(new BusinessStatisticsCallBack(this,
				new BusinessStatisticsTypeReference(this)));
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.realname_card:							// 实名注册数量
			Intent intent = new Intent(this,BusinessStatisticsDetailActivity.class);
			// This text sends the detail screen to its real-name registration branch.
			intent.putExtra("from", "实名注册数量统计");
			startActivity(intent);
			break;
		case R.id.mianqian_card:							// 面签数量统计
			Intent intent1 = new Intent(this,BusinessStatisticsDetailActivity.class);
			// This text sends the detail screen to its mianqian branch.
			intent1.putExtra("from", "面签数量统计");
			startActivity(intent1);
			break;
		case R.id.order_card:								// 订单统计
			Intent intent2 = new Intent(this,BusinessOrderDetailActivity.class);
			// No extras are passed; the order screen starts with its own yesterday-to-yesterday
			// range.
			startActivity(intent2);
			break;
		case R.id.enter_register:							// 注册统计入口
			if(!TextUtils.isEmpty(""+UserManager.loadUser().getRole())){
				// Role 1 opens BusinessXyjlRegisterActivity and role 2 opens
				// BusinessAichrenRegisterActivity with no "from" extra, so it lists the logged-in
				// user's records; any other role does nothing.
				switch (UserManager.loadUser().getRole()) {
				case 1:
					Intent intent3 = new Intent(this,BusinessXyjlRegisterActivity.class);
					startActivity(intent3);
					break;
				case 2:
					Intent intent4 = new Intent(this,BusinessAichrenRegisterActivity.class);
					startActivity(intent4);
					break;
				default:
					break;
				}
				
			}
			break;

		default:
			break;
		}
	}

   
   
}
