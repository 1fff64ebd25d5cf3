/*
 * Lists the salary orders of one type for a user and month, with pull-to-refresh and load-more.
 * onCreate reads the type, user id and month from the intent and sends the first request before
 * any view is looked up. It then sets the title from the type and wires up the list and the
 * refresh listener. Results come back through a callback that holds this activity and reaches its
 * package-visible fields. bindDetail fills the summary views only once detail is non-null.
 */
package com.ralbetra.aichren.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.adapter.SalaryOrderAdapter;
import com.ralbetra.aichren.util.DateUtils;
import com.ralbetra.aichren.util.UserManager;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.PushMoneyDetail;
import com.ralbetra.aichren.model.SalaryOrder;
import com.ralbetra.aichren.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PushMoneyDetailActivity extends BaseActivity {

	String userId, date;
	private String orderType;
	private TextView dateView;

	List<SalaryOrder> orders;
	SalaryOrderAdapter adapter;
	RefreshLayout refreshLayout;
	PushMoneyDetail detail;
	
	private TextView pushMoneyView;
	private TextView orderCountView;
    /**
     * Page number a load-more sends; it starts at 1, and a first load or pull ignores it.
     */
    int page = 1;
	boolean hasMore = false;

	// Sets the next page to load to the second one.
	static int moveToSecondPage(PushMoneyDetailActivity activity) {
		activity.page = 2;
		return 2;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_pushmoney_detail);
		
		final Intent intent = getIntent();
		orderType = intent.getStringExtra("type");
		// A missing or empty type falls back to fast_credit, which has no case in the switch below
		// and so gets the default title.
		orderType = TextUtils.isEmpty(orderType) ? "fast_credit" : orderType;

		userId = intent.getStringExtra("SELECT_ID");
		// An empty SELECT_ID means the logged-in user's own orders are listed.
		userId = TextUtils.isEmpty(userId) ? UserManager.loadUser().getUserid()
				: userId;

		date = intent.getStringExtra("date");

		// Only the normalized form is sent, while the raw date stays in the field for display in
		// bindDetail.
		loadOrders(userId, DateUtils.normalizeChineseMonth(date), false);

		switch (orderType) {
		case "order_none":
			setTitle(R.string.title_order_none);
			break;
		case "order_already":
			setTitle(R.string.title_order_already);
			break;
		case "cash_none":
			setTitle(R.string.title_loan_none);
			break;
		case "cash_already":
			setTitle(R.string.title_loan_already);
			break;
		case "loan_none":
			setTitle(R.string.title_order_loan_none);
			break;
		case "loan_already":
			setTitle(R.string.title_order_loan_already);
			break;
		default:
			// Default title text meaning "Order", used for fast_credit and any unlisted type.
			setTitle("订单");
			break;
		}

		
		final ListView listView = (ListView) this
				.findViewById(R.id.subsidy_detail_list_view);
		this.dateView = (TextView) findViewById(R.id.subsidy_detail_month);
		this.pushMoneyView = (TextView) findViewById(R.id.subsidy_detail_push_money);
		this.refreshLayout = (RefreshLayout) findViewById(R.id.id_swipe_ly);
		this.orderCountView = (TextView) findViewById(R.id.subsidy_order_count);
		adapter = new SalaryOrderAdapter(this);
		listView.setAdapter(adapter);
		this.refreshLayout.setOnLoadListener(new PushMoneyDetailRefreshListener(this));
		refreshLayout.setColorSchemeResources(R.color.swipe_refresh_color_1,
				R.color.swipe_refresh_color_2, R.color.swipe_refresh_color_3);

		bindDetail();
	}

	/**
	 * Does nothing while detail is null, which is the case when onCreate calls it unless a
	 * response has already arrived. The month label shows the intent's raw date.
	 */
	final void bindDetail() {
		if (detail != null) {
			dateView.setText(date);
			pushMoneyView.setText(detail.getPushMoneyDetail());
			orderCountView.setText(detail.getOrderCountText());
		}
	}

	final void loadOrders(String userid, String date, final boolean loadMore) {
		PushMoneyDetailCallback callBack = new PushMoneyDetailCallback(
				this, new PushMoneyDetailTypeReference(this), loadMore);

		// The list is created only once and kept across later loads.
		if (orders == null) {
			orders = new ArrayList<SalaryOrder>();
		}
		// A load-more passes true and sends the current page; the first load and a pull pass false
		// and send page 1.
		HttpRequest.getAuthOrderList(loadMore ? page : 1, date, userid, this.orderType, callBack);
	}
}
