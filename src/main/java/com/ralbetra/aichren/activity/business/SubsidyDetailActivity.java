/*
 * Lists the customers behind one subsidy type for a month, with pull-to-refresh and paging.
 * onCreate reads the type, selectUid and date, sends the first request, sets the title from the
 * type, and only then builds the list and the refresh listener. loadList sends the self-credit or
 * the auth list request according to type, with a callback holding this activity, and any other
 * type sends nothing. The static helpers expose loadList, the page move and the content binding to
 * other classes in this package.
 */
package com.ralbetra.aichren.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.adapter.CustomerAdapter;
import com.ralbetra.aichren.util.DateUtils;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.RecommendedCustomer;
import com.ralbetra.aichren.model.SelfCreditDetail;
import com.ralbetra.aichren.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SubsidyDetailActivity extends BaseActivity {

	String date, type;
	private String selectedUid;
	private ListView listView;
	private TextView dateView;

	List<RecommendedCustomer> customers;
	SelfCreditDetail detail;
	CustomerAdapter adapter;
	RefreshLayout refreshLayout;
	TextView contentView;

    /**
     * Page number a load-more sends; it starts at 1, and any other load sends 1.
     */
    int page = 1;
	boolean hasMore = false;

	// Starts loading the list for the given month.
	static void requestList(SubsidyDetailActivity activity, String date, boolean loadMore) {
		activity.loadList(date, loadMore);
	}

	// Shows the detail text that belongs to the current type.
	static void bindContent(SubsidyDetailActivity activity) {
		// Reads detail without a null check, so this must be called only after a response has set
		// detail.
		activity.contentView.setText(activity.detail.getContent(activity.type));
	}

	// Sets the next page to load to the second one.
	static int moveToSecondPage(SubsidyDetailActivity activity) {
		activity.page = 2;
		return 2;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_subsidy_detail);
		
		final Intent intent = getIntent();
		this.type = intent.getStringExtra("type");
		// A missing or empty type becomes fast_credit, so the self-credit title and request are
		// used.
		type = TextUtils.isEmpty(type) ? "fast_credit" : type;

		// Sent exactly as given, including null when the extra is absent.
		this.selectedUid = intent.getStringExtra("selectUid");
		this.date = intent.getStringExtra("date");

		// The first request sends page 1 with the normalized month, before any view below has been
		// found.
		loadList(DateUtils.normalizeChineseMonth(date), false);

		switch (this.type) {
		case "fast_credit":
			setTitle(R.string.self_credit_title);
			break;
		case "mian_qian":
			setTitle(R.string.title_recommend_authed_detail);
			break;
		// Any other type keeps the default title, and loadList sends no request for it.
		default:
			break;
		}


		this.listView = (ListView) this
				.findViewById(R.id.subsidy_detail_list_view);
		this.dateView = (TextView) findViewById(R.id.subsidy_detail_month);
		this.contentView = (TextView) findViewById(R.id.subsidy_detail_count_text);
		this.refreshLayout = (RefreshLayout) findViewById(R.id.id_swipe_ly);
		adapter = new CustomerAdapter(this);
		listView.setAdapter(adapter);
		this.refreshLayout.setOnLoadListener(new SubsidyDetailRefreshListener(this));
		refreshLayout.setColorSchemeResources(R.color.swipe_refresh_color_1,
				R.color.swipe_refresh_color_2, R.color.swipe_refresh_color_3);

		// The label shows the raw intent date, not the normalized month sent in requests.
		dateView.setText(date);
	}

	private void loadList(String date, final boolean loadMore) {

		SubsidyDetailCallBack callBack = new SubsidyDetailCallBack(this,
				new SubsidyDetailTypeReference(this), loadMore);

		// The list is created only once and kept across later loads.
		if (customers == null) {
			customers = new ArrayList<RecommendedCustomer>();
		}
		switch (this.type) {
			case "fast_credit":
				// A load-more sends the current page while any other load sends page 1.
				HttpRequest.getSelfCreditList(
						loadMore ? page : 1, selectedUid, date, callBack);
				break;
			case "mian_qian":
				HttpRequest.getAuthList(loadMore ? page : 1, selectedUid, date,
						callBack);
				break;
			default:
				break;
		}
	}

}
