/*
 * Shows one month's salary floats or order refunds in a single list with pull-to-refresh and
 * paging; the from extra chooses which. onCreate picks the title and adapter for that source,
 * attaches the refresh listener and calls loadList(true). loadList sends either the float-list or
 * the refund-list request, each with its matching callback and type reference. page, hasMore,
 * totalView and both adapters are package-visible. Only in float mode does tapping a row open the
 * float detail screen.
 */
package com.ralbetra.aichren.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.adapter.SalaryAdapter;
import com.ralbetra.aichren.adapter.SalaryOrderAdapter;
import com.ralbetra.aichren.util.DateUtils;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.SalaryHomeTotalFloatList;
import com.ralbetra.aichren.widget.RefreshLayout;

public class SalaryFloatRefundActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private ListView listView;
	ProgressBar progressBar;
	private TextView dateView;
	TextView totalView;
	private String queryMonth;
	RefreshLayout refreshLayout;

	SalaryAdapter floatAdapter;
	SalaryOrderAdapter refundAdapter;
	private String source;
	private String date;
	/**
	 * Page number the next request sends; every refresh resets it to 1.
	 */
	int page = 1;
	boolean hasMore = true;

	// Starts loading the list; refresh restarts from the first page.
	static void requestList(SalaryFloatRefundActivity activity, boolean refresh) {
		activity.loadList(refresh);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_salary_float_refund);

		final Intent intent = getIntent();
		this.source = intent.getStringExtra("from");
		this.date = intent.getStringExtra("date");
		// The raw date is kept for the month label, and the normalized month is what both requests
		// send.
		this.queryMonth = DateUtils.normalizeChineseMonth(date);

		// A source other than float or refund leaves the title unset and sets no adapter, and
		// loadList then sends nothing.
		if ("float".equals(source)) {
			setTitle(R.string.title_salary_float);
		} else if ("refund".equals(source)) {
			setTitle(R.string.title_salary_refund);
		}

		this.dateView = (TextView) findViewById(R.id.float_refund_month);
		this.totalView = (TextView) findViewById(R.id.subsidy_detail_count);
		this.listView = (ListView) findViewById(R.id.loading_list_view);
		this.progressBar = (ProgressBar) findViewById(R.id.loading_progress_list_view);
		this.refreshLayout = (RefreshLayout) findViewById(R.id.id_swipe_ly);

		if ("float".equals(source)) {
			floatAdapter = new SalaryAdapter(this);
			listView.setAdapter(floatAdapter);
			listView.setOnItemClickListener(this);
		} else if ("refund".equals(source)) {
			refundAdapter = new SalaryOrderAdapter(this);
			listView.setAdapter(refundAdapter);
		}

		this.refreshLayout
				.setOnLoadListener(new SalaryFloatRefundListener(this));
		refreshLayout.setColorSchemeResources(R.color.swipe_refresh_color_1,
				R.color.swipe_refresh_color_2, R.color.swipe_refresh_color_3);

		loadList(true);
	}

	/**
	 * Sets the month label on every call. refresh true shows the spinner and resets page to 1,
	 * while a load-more sends page unchanged, because page is not advanced here.
	 */
	private void loadList(boolean refresh) {
		
		dateView.setText(date);
		if (refresh) {
			refreshLayout.setRefreshing(true);
		}
		if ("float".equals(source)) {
			page = refresh ? 1 : page;
			HttpRequest
					.getSalaryFloatList(
							queryMonth,
							page,
							new SalaryFloatRefundCallBack(
									this,
									new SalaryFloatListTypeReference(this),
									refresh));
		} else if ("refund".equals(source)) {
			page = refresh ? 1 : page;
			HttpRequest.getOrderRefundList(queryMonth, page,
					new OrderRefundCallBack(this,
							new OrderRefundTypeReference(this), refresh));
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item listener is registered only in float mode, so floatAdapter is set here. A null
		// item or an empty id shows a toast meaning the detail id could not be obtained.
		final SalaryHomeTotalFloatList f = floatAdapter.itemAt(position);
		if (f != null && !TextUtils.isEmpty(f.getId())) {
			Intent intent = new Intent(this,
					SalaryFloatDetailActivity.class);
			intent.putExtra("float_id", f.getId());
			startActivity(intent);
		} else {
			UiUtil.showToast(this, "获取详情ID失败！", Toast.LENGTH_SHORT);
		}
	}
}
