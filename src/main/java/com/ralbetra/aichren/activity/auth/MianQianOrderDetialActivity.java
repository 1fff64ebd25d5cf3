/*
 * Lists the orders for the customer whose id arrives in the "customer_id" extra, through an
 * adapter over the orders list, and requests them once on creation. loadOrders builds an
 * OrderListCallBack from this activity, a FieldsParser for Order, and a flag that is true for the
 * first load; the static loadMore passes false and gives same-package classes a way to reach the
 * private loadOrders.
 */
package com.ralbetra.aichren.activity.auth;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.adapter.OrderAdapter;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.http.parser.FieldsParser;
import com.ralbetra.aichren.model.Order;
import com.ralbetra.aichren.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MianQianOrderDetialActivity extends BaseActivity {

    ListView listView;
    RefreshLayout refreshLayout;
    String customerId;
    TextView titleText, subtitleText;
    ImageView statusIcon;
    LinearLayout contentLayout;
    RelativeLayout emptyLayout;

    /**
     * Created with the activity so the adapter receives a non-null list in onCreate.
     */
    List<Order> orders = new ArrayList<>();

    OrderAdapter adapter;

    static void loadMore(MianQianOrderDetialActivity activity, String customerId) {
        activity.loadOrders(customerId, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mian_qian_order_detial);

        Intent intent = getIntent();
        // Null if the extra is absent; it is passed to the request unchanged.
        customerId = intent.getStringExtra("customer_id");

        setTitle(R.string.title_activity_order_detial);

        listView = (ListView) findViewById(R.id.mi_listview_tracking);
        contentLayout = (LinearLayout) findViewById(R.id.mi_layout_content);
        emptyLayout = (RelativeLayout) findViewById(R.id.ma_layout_empty);

        adapter = new OrderTrackingLoader(this, this, orders);
        listView.setAdapter(adapter);

        refreshLayout = (RefreshLayout) findViewById(R.id.mi_refresh_layout);
        // The refresh layout's load listener is given this activity rather than the list.
        refreshLayout.setOnLoadListener(new OrderRefreshListener(this));

        // These views are found before loadOrders starts the request, so the fields are assigned
        // before its callback exists.
        titleText = (TextView) findViewById(R.id.mi_text_title);
        subtitleText = (TextView) findViewById(R.id.mi_text_subtitle);
        statusIcon = (ImageView) findViewById(R.id.mi_image_status);

        loadOrders(customerId, true);

    }

    private void loadOrders(String customerId, boolean isLoading) {
        HttpRequest.getMianQianOrder(customerId,
                new OrderListCallBack(this, new FieldsParser(Order.class, true), isLoading));
    }
}
