/*
 * Paged contract list shown with a sticky-header list view instead of the base ListView. The
 * action argument picks which list loadPage requests and which bottom-bar controls and floating
 * menu appear; role is passed to ContractAdapter. Responses go through listCallback, and handler
 * runs ContractManagementMessageHandler, which writes currentPage, totalPages, totalRecords and
 * the total text. The accept button sends the selected contract numbers through acceptCallback.
 * onCreateView and setupListView replace the base versions without calling them, so the base
 * adapter, observer and scroll listener are not used.
 */
package com.ralbetra.aichren.auth;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.adapter.ContractAdapter;
import com.ralbetra.aichren.http.HttpCallBack;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.ContractManagementItem;
import com.ralbetra.aichren.widget.FloatingMenuView;
import com.ralbetra.aichren.widget.LoadingDialogs;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 合同管理列表
 */
public final class ContractManagementFragment extends BaseListFragment implements View.OnClickListener {

    /**
     * Set from the host activity in onCreate(). The message handler checks it before touching any views.
     */
    Activity activity = null;
    /**
     * A value of 1, 2 or 3 chooses the list in loadPage; Bundle.getInt gives 0 when the argument
     * is absent, and 0 requests nothing.
     */
    private int action;
    private int role;
    private StickyListHeadersListView stickyListView;
    ContractAdapter contractAdapter;
    private FrameLayout rootFrame;
    private TextView summaryAmount;
    private TextView summaryCommission;
    private TextView summaryInterest;
    private CheckBox selectAllBox;
    /**
     * After an accept click this refers to the adapter's own selectedItems list, not a copy.
     */
    private List<ContractManagementItem> selectedItems = new ArrayList<>();
    private StringBuffer contractNos = new StringBuffer();
    TextView totalCountText;
    private ArrayList<ContractManagementItem> items;
    int currentPage;
    int totalPages;
    int totalRecords;
    Handler handler = new Handler(new ContractManagementMessageHandler(this));
    boolean loading = false;
    private HttpCallBack listCallback = new DataCallBack(this, new ContractManagementTypeReference(this));
    private HttpCallBack acceptCallback = new LoadingCallBack(this, new StringTypeRef(this));

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        action = getArguments().getInt("action");
        role = getArguments().getInt("role");
        final android.support.v4.app.FragmentActivity activi = getActivity();
        // Only the first activity seen is kept, so a later onCreate does not replace it.
        if (activity == null) {
            activity = activi;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The frame is inflated and setupListView runs only on the first call; afterwards the same
        // rootFrame is returned.
        if (rootFrame == null) {
            rootFrame = (FrameLayout) inflater.inflate(R.layout.fragment_contract_management, container, false);
            stickyListView = (StickyListHeadersListView) rootFrame.findViewById(R.id.list_view);
            progressBar = (ProgressBar) rootFrame.findViewById(R.id.pull_to_refresh_progress);
            emptyView = rootFrame.findViewById(R.id.empty_container);
            refreshLayout = (SwipeRefreshLayout) rootFrame.findViewById(R.id.swipe_container);
            refreshLayout.setOnRefreshListener(this);
            selectAllBox = (CheckBox) rootFrame.findViewById(R.id.cb_select_all);
            setupListView();
        }

        return rootFrame;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_accept) {
            selectedItems = contractAdapter.selectedItems;
            // Numbers are joined with commas and the trailing comma is dropped, so items A1 and B2
            // send "A1,B2"; an empty selection sends nothing.
            if (selectedItems.size() > 0) {
                contractNos = new StringBuffer();
                for (ContractManagementItem item : selectedItems) {
                    contractNos.append(item.getContractNo().toString());
                    contractNos.append(",");
                }
                contractNos.deleteCharAt(contractNos.length() - 1);
                LoadingDialogs.showLoading(getActivity(), "接收中");
                HttpRequest.acceptContract(contractNos.toString(), acceptCallback);
            }
        }
    }

    @Override
    protected void setupListView() {
        // Only actions 1 and 2 get the floating menu, with the dim mask passed to it.
        if (action == 2 || action == 1) {
            FrameLayout mask = new FrameLayout(activity);
            mask.setVisibility(View.GONE);
            // Black at alpha 128 of 255, about half opacity, covering the whole frame and hidden
            // at first.
            mask.setBackgroundColor(Color.argb(128, 0, 0, 0));
            rootFrame.addView(mask, FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            FloatingMenuView floatingMenuView = new FloatingMenuView(activity);
            if (action == 1) {
                floatingMenuView.setType(1);
            }
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            // Sizes are in dp scaled by display density; at density 2.0 the menu is 220 px wide,
            // with a 20 px right margin and an 86 px bottom margin.
            int width = (int) (110 * dm.density);
            int rightMargin = (int) (10 * dm.density);
            int bottomMargin = (int) (43 * dm.density);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = rightMargin;
            params.bottomMargin = bottomMargin;
            params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            floatingMenuView.setLayoutParams(params);
            floatingMenuView.setMask(mask);
            floatingMenuView.setMenuClickListener(new PullRefreshTrigger(this));
            rootFrame.addView(floatingMenuView);
        }
        // The adapter is created only once per fragment.
        if (contractAdapter == null) {
            contractAdapter = new ContractAdapter(activity, action, role);
        }
        contractAdapter.setItems(items);
        stickyListView.setAdapter(contractAdapter);
        stickyListView.setAreHeadersSticky(false);
        stickyListView.setDividerHeight(1);
        stickyListView.setOnScrollListener(new EndlessScrollListener(this));

        LinearLayout bottomBar = (LinearLayout) rootFrame.findViewById(R.id.bottom_container);
        bottomBar.setVisibility(View.VISIBLE);
        summaryAmount = (TextView) bottomBar.findViewById(R.id.tv_contract_summary_amount);
        summaryCommission = (TextView) bottomBar.findViewById(R.id.tv_contract_summary_commission);
        summaryInterest = (TextView) bottomBar.findViewById(R.id.tv_contract_summary_interest);
        totalCountText = (TextView) bottomBar.findViewById(R.id.tv_summary_count);
        Button acceptBtn = (Button) bottomBar.findViewById(R.id.btn_accept);

        // Action 2 shows only the accept button, action 1 shows neither the summaries nor the
        // button, and any other action shows the three summary fields; the select-all box is
        // hidden for every action and role.
        if (action == 2) {
            summaryAmount.setVisibility(View.GONE);
            summaryCommission.setVisibility(View.GONE);
            summaryInterest.setVisibility(View.GONE);
            acceptBtn.setVisibility(View.VISIBLE);
            selectAllBox.setVisibility(View.GONE);
        } else if (action == 1) {
            summaryAmount.setVisibility(View.GONE);
            summaryCommission.setVisibility(View.GONE);
            summaryInterest.setVisibility(View.GONE);
            acceptBtn.setVisibility(View.GONE);
            if (role != 3) {
                selectAllBox.setVisibility(View.GONE);
            } else {
                selectAllBox.setVisibility(View.GONE);
            }
        } else {
            summaryAmount.setVisibility(View.VISIBLE);
            summaryCommission.setVisibility(View.VISIBLE);
            summaryInterest.setVisibility(View.VISIBLE);
            acceptBtn.setVisibility(View.GONE);
            selectAllBox.setVisibility(View.GONE);
        }
        // The listener is set even when the button is hidden; onClick acts only on btn_accept.
        acceptBtn.setOnClickListener(this);

        // Loading starts after totalCountText is bound, because the message handler writes to it.
        loadPage(1);
    }

    /**
     * Don't use adapter to fetch list's data,since we using
     * stickyheader's adapter
     *
     * @return null adapter
     */
    @Override
    public BaseAdapter createAdapter() {
        return null;
    }

    @Override
    public boolean canLoadMore() {
        // Nothing loads until page 1 has arrived, and nothing loads past totalPages or while a
        // request is pending.
        return !loading && currentPage > 0 && currentPage < totalPages;
    }

    @Override
    public void loadMore() {
        progressBar.setVisibility(View.VISIBLE);
        // Requests the page after the last one received.
        loadPage(currentPage + 1);
    }

    @Override
    public void loadPage(int pageIndex) {
        loading = true;
        if (action == 2) {//待回收列表
            HttpRequest.getDaiHuiShouTaskList(pageIndex, listCallback);
        } else if (action == 1) {//未上缴列表
            HttpRequest.getDaiShangjiaoTaskList(pageIndex, listCallback);
        } else if (action == 3) {//待补签
            HttpRequest.getDaiBuqianList(pageIndex, listCallback);
        }
    }

    @Override
    public void onRefresh() {
        // This is null before onCreateView, so a refresh at that point does nothing.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(true);
            loadPage(1);
        }
    }

}
