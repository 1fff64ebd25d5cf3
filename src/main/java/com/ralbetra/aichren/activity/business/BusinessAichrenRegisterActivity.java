/*
 * Shows a paged list of registration records for one user over a date range, with yesterday as
 * both ends by default. The user is the Recommend passed in the "from" extra, or the logged-in
 * user from UserManager when that extra is absent. onResume and the date picker's onResult both
 * call loadRegisterDetails with reset true. That method sets the header, resolves userId and
 * roleText, and hands a BusinessAichrenRegisterCallBack to HttpRequest.getRegisterDetails. Tapping
 * a row's detail view opens BusinessStatisticsDetailActivity for that record.
 */
package com.ralbetra.aichren.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.adapter.RecommendAdapter;
import com.ralbetra.aichren.http.BuilderFactory;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.Recommend;
import com.ralbetra.aichren.util.DateUtils;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.util.UserManager;
import com.ralbetra.aichren.widget.DoubleDateChose;
import com.ralbetra.aichren.widget.RefreshLayout;
import com.ralbetra.aichren.widget.TwoStringCallback;

import java.util.Calendar;
import java.util.Date;

/**
 * 爱创人注册数量统计
 */
public class BusinessAichrenRegisterActivity extends BaseActivity implements
		View.OnClickListener,TwoStringCallback {
	// recommend 为空时显示我的爱创人，不为空时显示选定用户的爱创人
    private Recommend recommend = null; // 选择的爱创人数据
 
	/**
	 * This class only reads pageNum, for loads where reset is false, and never advances it.
	 */
	int pageNum = 0;							// 翻页页码
	boolean loading = false;					// 是否正在加载数据
	RecommendAdapter listAdapter;
	RefreshLayout refreshLayout; 
    TextView rangeLabelView;
	private Date currentDate;
	private DoubleDateChose dateChooser;
	private TextView rangeTitleView;
	String startDate = "";
	String endDate = "";
	private ListView listView;
	private String userId = "";
	private String roleText = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_statistics_daterage);
		recommend = (Recommend)getIntent().getSerializableExtra("from");
		setTitle(R.string.business_statics_register_aichren);
		// currentDate is null on every new instance, so the default range is always based on the
		// current time.
		if(currentDate == null){
			currentDate = new Date();
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(currentDate);
		// 汇总数据是累加昨天的
		calendar.add(Calendar.DAY_OF_MONTH, -1);        
        // Both ends use the same day: opened on the 1st of a month, start and end are both the
        // last day of the previous month.
        startDate = DateUtils.formatDateOnly(calendar.getTime());
        endDate = DateUtils.formatDateOnly(calendar.getTime());
        dateChooser = (DoubleDateChose)findViewById(R.id.range_chose);
        rangeLabelView = (TextView) findViewById(R.id.range_label);
        rangeTitleView = (TextView) findViewById(R.id.range_title);
        refreshLayout = (RefreshLayout)findViewById(R.id.refresh_layout);
        listView = (ListView)findViewById(R.id.list);
        listAdapter = new RecommendAdapter(this, this);
        listView.setAdapter(listAdapter);
        refreshLayout.setOnLoadListener(new BusinessAichrenRegisterLoadListener(this));
		// 设置刷新图标的颜色
        refreshLayout.setColorSchemeResources(R.color.red_cor, R.color.blue_cor);
        dateChooser.setDateChanged(this);        
	}  
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads from page 1 each time the screen comes back, using the stored startDate and
		// endDate, so a range chosen earlier is kept.
		refreshLayout.setRefreshing(true);
		loadRegisterDetails(startDate, endDate, true);  	 
	}

	
	/**
	 * 加载注册明细，reset 为 true 时从第一页开始查询
	 */
   final void loadRegisterDetails( String dateFrom, String dateTo, boolean reset){
    	// The header and query identity are resolved again on every load, so while recommend is
    	// null they follow whatever UserManager currently returns.
    	if(recommend != null){
    		rangeTitleView.setText(String.format("%s\u7684\u7231\u521b\u4eba",
        			recommend.getRealname()));
        	userId = recommend.getUserid();
        	roleText = recommend.getRole();
    	} else {
    		rangeTitleView.setText(String.format("%s\u7684\u7231\u521b\u4eba",
    				UserManager.loadUser().getRealname()));
    		userId = UserManager.loadUser().getUserid();
    		// Concatenating "" turns the logged-in user's role into text, the same form
    		// recommend.getRole() is passed in.
    		roleText = UserManager.loadUser().getRole()+"";
    	}
    	
		// With reset true the query always asks for page 1; otherwise it asks for whatever pageNum
		// holds, which starts at 0.
		int page = reset ? 1 : pageNum;
		// The reset flag and the recommend builder both go to the callback along with the
		// response.
		HttpRequest.getRegisterDetails(page, userId, roleText , dateFrom,
				dateTo, new BusinessAichrenRegisterCallBack(this, BuilderFactory.getRecommendBuilder(), reset));
		 	
	}


	/**
	 * 点击列表项目，进入该爱创人的注册数量统计详情
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.detail:
			// The row's tag must hold its Recommend; without one a toast is shown and no screen
			// opens.
			Recommend selected = (Recommend) v.getTag();
			if(selected != null ){
				 Intent intent = new Intent(this,BusinessStatisticsDetailActivity.class);
				 intent.putExtra("model", selected);
				 // BusinessStatisticsDetailActivity compares against this exact text to decide
				 // that it should read the "model" extra and use the per-user query.
				 intent.putExtra("from", "爱创人注册数量统计");
				 startActivity(intent);
			} else {
				UiUtil.showToast(this, "数据异常，请稍后再试", 0);
			}
			break;

		default:
			break;
		}
	}


	@Override
	public final void onResult(String start, String end) {
		// Storing the range before loading means a later onResume reloads with the chosen dates
		// and not with yesterday.
		startDate = start;
		endDate = end;
		refreshLayout.setRefreshing(true);
		loadRegisterDetails(start, end, true);
		
	}
   
   
}
