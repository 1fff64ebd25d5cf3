/*
 * Paged detail list for one of three statistics, chosen by the "from" extra: real-name
 * registrations, mianqian, or registrations for a selected user whose Recommend comes from the
 * "model" extra. onCreate sets yesterday as both ends, shows the matching panel, attaches the
 * matching adapter and starts the first load. The date picker's onResult stores the new range and
 * reloads from page 1. loadDetails maps each from text to its own HttpRequest call and callback
 * class; any other text sends no request.
 */
package com.ralbetra.aichren.activity.business;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.adapter.BusinessMianqAdapter;
import com.ralbetra.aichren.adapter.BusinessRegisterAdapter;
import com.ralbetra.aichren.http.BuilderFactory;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.Recommend;
import com.ralbetra.aichren.util.DateUtils;
import com.ralbetra.aichren.widget.DoubleDateChose;
import com.ralbetra.aichren.widget.RefreshLayout;
import com.ralbetra.aichren.widget.TwoStringCallback;

import java.util.Calendar;
import java.util.Date;

/**
 * 注册、面签数量统计详情
 */
public class BusinessStatisticsDetailActivity extends BaseActivity implements TwoStringCallback {

	
	int pageNum = 0;							// 翻页页码
	boolean loading = false;					// 是否正在加载数据
	 
	TextView summaryValue;
	TextView summaryLabel;
	TextView rangeLabelView;
	RefreshLayout refreshLayout; 
	private Date currentDate;
	private DoubleDateChose dateChooser;
	String startDate = "";
	String endDate = "";
	private ListView listView;
	private LinearLayout realNamePanel;
	private LinearLayout mianqianPanel;
	BusinessRegisterAdapter realNameAdapter;
	BusinessMianqAdapter mianqianAdapter;
	private String fromType;
	private Recommend recommend = null;					// 选中的爱创人

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.business_statistics_detail);
		fromType = getIntent().getStringExtra("from");
		// Only this branch reads "model", and it needs a non-null Recommend because getRealname is
		// called on it right away.
		if("爱创人注册数量统计".equals(fromType)){
			recommend = (Recommend)getIntent().getSerializableExtra("model");
			setTitle(recommend.getRealname() + getString(R.string.statistics_aichren));
		} else {
			setTitle(fromType);	
		}
		
		if(currentDate == null){
			currentDate = new Date();
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(currentDate);
		// 汇总数据是累加昨天的
		calendar.add(Calendar.DAY_OF_MONTH, -1);        
        // Both ends are yesterday, matching the default range used on the report home screen's
        // detail flows.
        startDate = DateUtils.formatDateOnly(calendar.getTime());
        endDate = DateUtils.formatDateOnly(calendar.getTime());
        dateChooser = (DoubleDateChose)findViewById(R.id.range_chose);
        rangeLabelView = (TextView) findViewById(R.id.range_label);
        refreshLayout = (RefreshLayout)findViewById(R.id.refresh_layout);
        // One ListView serves every kind; the adapter attached below decides what its rows show.
        listView = (ListView)findViewById(R.id.realname_list);
        summaryValue = (TextView)findViewById(R.id.summary_value);
        summaryLabel = (TextView)findViewById(R.id.summary_label);
        realNamePanel = (LinearLayout)findViewById(R.id.realname_detail_table);
        mianqianPanel = (LinearLayout)findViewById(R.id.mianqian_detail_table);
        refreshLayout.setRefreshing(true);
        // The per-user registration kind shares the real-name panel and BusinessRegisterAdapter,
        // but loadDetails fetches it through getRegisterDetails.
        if("实名注册数量统计".equals(fromType) || "爱创人注册数量统计".equals(fromType)){
        	realNamePanel.setVisibility(View.VISIBLE);
        	realNameAdapter = new BusinessRegisterAdapter(this);
            listView.setAdapter(realNameAdapter);
            loadDetails(startDate, endDate, true);
        } else if("面签数量统计".equals(fromType)){
        	mianqianPanel.setVisibility(View.VISIBLE);
        	mianqianAdapter = new BusinessMianqAdapter(this);
            listView.setAdapter(mianqianAdapter);
            loadDetails(startDate, endDate, true);
        }
        
		// The date and load listeners are attached after the first load has already started.
		dateChooser.setDateChanged(this);
		refreshLayout.setOnLoadListener(new BusinessStatisticsDetailRefreshListener(this));
		// 设置刷新图标的颜色
		refreshLayout.setColorSchemeResources( R.color.blue_cor,
				R.color.red_cor, R.color.main_color);
	}

	
   final void loadDetails( String dateFrom, String dateTo, boolean reset){
		// With reset true the query is for page 1; otherwise it uses pageNum, which starts at 0.
		int page = reset ? 1 : pageNum;
		switch (fromType) {
		case "实名注册数量统计":
			HttpRequest.getBusiRegisterlist(page, dateFrom, dateTo,
					new BusinessStatisticsDetailCountCallBack(this, BuilderFactory.getBuessRegisterBuilder(), reset));
			break;
		case "面签数量统计":
			HttpRequest.getBusiMianqlist(page, dateFrom, dateTo,
					new BusinessStatisticsDetailMianqianCallBack(this, BuilderFactory.getBuessMianqBuilder(), reset));
			break;
        case "爱创人注册数量统计":
        	// recommend is set in onCreate only for this from text, so this case depends on the
        	// "model" extra having been read there.
        	HttpRequest.getRegisterDetails(page, recommend.getUserid(), recommend.getRole(),
    				dateFrom, dateTo, new BusinessStatisticsDetailRegNumCallBack(this, BuilderFactory.getBuessRegisterBuilder(), reset));
			break;

		default:
			break;
		}
				 	
	}


	

	@Override
	public final void onResult(String start, String end) {
		// Keeps startDate and endDate in step with the range that was just queried.
		startDate = start;
		endDate = end;
		refreshLayout.setRefreshing(true);
		loadDetails(start, end, true);
	}

   
   
}
