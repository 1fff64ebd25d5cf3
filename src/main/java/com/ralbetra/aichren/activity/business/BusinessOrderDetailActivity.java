/*
 * Shows order statistics in three BillStatisticsFragment pages, typed 1, 2 and 3, that all share
 * one OrderSearchTime, which starts as yesterday to yesterday. The TabHost supplies the headers
 * and the ViewPager the pages, and separate listener classes keep the two in step. When the date
 * picker reports a new range, the shared searchTime is changed in place and only the visible
 * fragment is asked to refresh. showTotals is the BillTotalsCallback entry that fills the three
 * summary text views.
 */
package com.ralbetra.aichren.activity.business;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.adapter.TabPagerAdapter;
import com.ralbetra.aichren.auth.BillTotalsCallback;
import com.ralbetra.aichren.auth.BillStatisticsFragment;
import com.ralbetra.aichren.model.OrderSearchTime;
import com.ralbetra.aichren.util.DateUtils;
import com.ralbetra.aichren.widget.DoubleDateChose;
import com.ralbetra.aichren.widget.TwoStringCallback;
import com.ralbetra.aichren.widget.TabContentFactory;

import java.util.Calendar;
import java.util.Date;

/**
 * 订单统计详情页面
 */
public class BusinessOrderDetailActivity extends BaseActivity implements BillTotalsCallback, TwoStringCallback {
	/**
	 * The same instance goes into all three fragments' arguments, and onResult changes its fields
	 * rather than replacing it.
	 */
	private OrderSearchTime searchTime = new OrderSearchTime();
	private Date currentDate;
	TabHost tabHost;
	ViewPager viewPager;
	private DoubleDateChose dateChooser;
	/**
	 * Indexes 0, 1 and 2 line up with the three tabs added in that order in onCreate.
	 */
	BillStatisticsFragment[] tabFragments = { new BillStatisticsFragment(),new BillStatisticsFragment(),
			new BillStatisticsFragment() };
	private TextView orderTotalView;
	private TextView pointsTotalView;
	private TextView cashTotalView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business_order_detail);
		setTitle(R.string.business_statics_order);
		dateChooser = (DoubleDateChose) findViewById(R.id.range_chose);
		orderTotalView = (TextView)findViewById(R.id.order_total);
		pointsTotalView = (TextView)findViewById(R.id.points_total);
		cashTotalView = (TextView)findViewById(R.id.cash_total);
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		viewPager = (ViewPager) findViewById(R.id.pager);
		dateChooser.setDateChanged(this);
		if(currentDate == null){
			currentDate = new Date();
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(currentDate);
		// Steps back one day so that both ends of the default range are yesterday.
		calendar.add(Calendar.DAY_OF_MONTH, -1);        
		searchTime.setStartTime(DateUtils.formatDateOnly(calendar.getTime()));
		searchTime.setEndTime(DateUtils.formatDateOnly(calendar.getTime()));
		// A TabHost found by id has to be set up before addTab is called.
		tabHost.setup();
		tabHost.addTab(createTabSpec("订单"));
		tabHost.addTab(createTabSpec("账单"));
		tabHost.addTab(createTabSpec("取点花"));
		Bundle bundle = new Bundle();
		// Type 1 goes to fragment 0, type 2 to fragment 1 and type 3 to fragment 2, each with the
		// shared searchTime.
		bundle.putInt("type", 1);
		bundle.putSerializable("time", searchTime);		
		tabFragments[0].setArguments(bundle);
        bundle = new Bundle();
		bundle.putInt("type", 2);
		bundle.putSerializable("time", searchTime);		
		tabFragments[1].setArguments(bundle);
		bundle = new Bundle();
		bundle.putInt("type", 3);
		bundle.putSerializable("time", searchTime);		
		tabFragments[2].setArguments(bundle);
		// The arguments are set before the adapter is attached, because a fragment's arguments
		// cannot be changed once it is added and its state is saved.
		viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), this, tabFragments));
		tabHost.setOnTabChangedListener(new BusinessOrderDetailTabListener(this));
		viewPager.setOnPageChangeListener(new BusinessOrderDetailPageListener(this));
		tabHost.setCurrentTab(0);        
	}	
	
	
	private TabHost.TabSpec createTabSpec(String header) {  
        TabHost.TabSpec spec = tabHost.newTabSpec(header);  
        View view = LayoutInflater.from(this).inflate(
				R.layout.tab_indicator, tabHost.getTabWidget(), false); 
        // Every indicator has weight 1, so the three tabs split the widget width equally.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
		TextView textView = (TextView) view.findViewById(R.id.tab_title);		
		textView.setText(header);
        spec.setIndicator(view);  
        // addTab only accepts a spec that has content; the pages the user actually sees come from
        // the ViewPager.
        spec.setContent(new TabContentFactory(this));  
        return spec;  
    }


	@Override
	public final void onResult(String start, String end) {
		searchTime.setStartTime(start);
		searchTime.setEndTime(end);
		// Only the fragment now on screen refreshes here; the other two keep what they last loaded
		// until they are refreshed.
		int index = viewPager.getCurrentItem();
		tabFragments[index].refresh();		
	}


	@Override
	public final void showTotals(String orders, String credits, String points) {
		// The parameter order differs from the view order: credits goes to cashTotalView and
		// points goes to pointsTotalView.
		orderTotalView.setText(orders);
		pointsTotalView.setText(points);
		cashTotalView.setText(credits);		
	}
	

}
