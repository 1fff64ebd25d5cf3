/*
 * Shows a paged list of recommendation records for the logged-in user over a date range that
 * starts as the single day before today. onCreate computes that range and wires up the list, the
 * refresh layout and the date chooser. onResume and every date change from the chooser turn on the
 * refresh indicator and call loadRegisterDetails, which sends the request with a callback built
 * around this activity. pageIndex, hasMore, recommends and the date strings are left
 * package-visible, so the listener and callback classes in this package can reach them. Tapping a
 * row's detail view opens the register activity with that row's Recommend.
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
import com.ralbetra.aichren.util.DateUtils;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.util.UserManager;
import com.ralbetra.aichren.http.BuilderFactory;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.Recommend;
import com.ralbetra.aichren.model.User;
import com.ralbetra.aichren.widget.DoubleDateChose;
import com.ralbetra.aichren.widget.RefreshLayout;
import com.ralbetra.aichren.widget.TwoStringCallback;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BusinessXyjlRegisterActivity extends BaseActivity implements
		View.OnClickListener, TwoStringCallback {

	private DoubleDateChose dateChoose;
	private ListView listView;
	private User currentUser;
	/**
	 * Page number sent by a load-more request; a refresh ignores it and always sends 1.
	 */
	int pageIndex = 0;
	boolean hasMore = false;
	private Date selectedDate;

	RefreshLayout refreshLayout;
	String startDate = "", endDate = "";
	TextView summaryView;
	RecommendAdapter adapter;
	List<Recommend> recommends = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		currentUser = UserManager.loadUser();

		setContentView(R.layout.activity_xyjl_register);

		setTitle(R.string.title_xyjl);

		// selectedDate is never assigned before this point, so the range is always based on the
		// current time.
		if (selectedDate == null) {
			selectedDate = new Date();
		}
		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(selectedDate);
		// Steps back one day so that start and end both name yesterday; opened on the 10th, both
		// become the 9th.
		calendar.add(Calendar.DAY_OF_MONTH, -1);

		startDate = DateUtils.formatDateOnly(calendar.getTime());
		endDate = DateUtils.formatDateOnly(calendar.getTime());

		this.dateChoose = (DoubleDateChose) findViewById(R.id.xyjl_date_choose);
		this.summaryView = (TextView) findViewById(R.id.xyjl_register_summary);
		this.refreshLayout = (RefreshLayout) findViewById(R.id.id_swipe_ly);
		this.listView = (ListView) findViewById(R.id.business_recommend_list_view);
		this.adapter = new RecommendAdapter(this, this);

		this.listView.setAdapter(adapter);
		refreshLayout
				.setOnLoadListener(new BusinessXyjlRefreshListener(this));
		refreshLayout.setColorSchemeResources(R.color.swipe_refresh_color_1,
				R.color.swipe_refresh_color_2, R.color.swipe_refresh_color_3);

		this.dateChoose.setDateChanged(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the foreground, so the list is fetched again after coming back
		// from the detail screen.
		refreshLayout.setRefreshing(true);
		loadRegisterDetails(startDate, endDate, true);
	}

	/**
	 * refresh true always requests page 1, and false sends the stored pageIndex; the role goes out
	 * in string form, and currentUser must already have been loaded in onCreate.
	 */
	final void loadRegisterDetails(String start, String end, boolean refresh) {
		int page = refresh ? 1 : pageIndex;
		HttpRequest.getRegisterDetails(page, currentUser.getUserid(),
				currentUser.getRole() + "", start, end, new BusinessXyjlRegisterCallBack(
						this, BuilderFactory.getRecommendBuilder(), refresh));
	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();
		// Only clicks on the detail view do anything; its tag must hold the row's Recommend, and
		// otherwise a toast reports a data error.
		if (vid == R.id.detail) {
			Recommend r = (Recommend) v.getTag();
			if (r != null) {
				Intent intent = new Intent(this, BusinessAichrenRegisterActivity.class);
				intent.putExtra("from", r);
				startActivity(intent);
			} else {
				UiUtil.showToast(this, "数据异常，请稍后再试", 0);
			}
		}
	}

	@Override
	public final void onResult(String start, String end) {
		// Stores the new range so that later refreshes and load-mores from the listener use it
		// too.
		this.startDate = start;
		this.endDate = end;
		refreshLayout.setRefreshing(true);
		loadRegisterDetails(start, end, true);
	}
}
