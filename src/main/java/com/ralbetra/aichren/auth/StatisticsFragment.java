/*
 * Contract statistics screen built from one inflated layout that is kept for the fragment's
 * lifetime. Later onCreateView calls therefore return the same views with their listeners already
 * set. The layout wires the "more" link to ContractMoreClickListener, the month chooser to
 * DateChangeHandler and pull-to-refresh to this fragment. A refresh here only turns the spinner
 * on.
 */
package com.ralbetra.aichren.auth;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.widget.SingeMonthChoose;

public final class StatisticsFragment extends BaseStatFragment implements SwipeRefreshLayout.OnRefreshListener {
    private FrameLayout rootView;
    private SingeMonthChoose monthChooser;
    private ProgressBar progressBar;
    private View emptyView;
    private TextView moreButton;
    private SwipeRefreshLayout swipeRefresh;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            // Inflated without attaching, since the fragment manager adds the returned view to the
            // container itself.
            this.rootView = (FrameLayout) inflater.inflate(R.layout.fragment_statistics_contract, container, false);
            this.monthChooser = (SingeMonthChoose) this.rootView.findViewById(R.id.month);
            this.progressBar = (ProgressBar) this.rootView.findViewById(R.id.progress_bar);
            this.emptyView = this.rootView.findViewById(R.id.empty_layout);
            this.swipeRefresh = (SwipeRefreshLayout) this.rootView.findViewById(R.id.refresh_layout);
            this.moreButton = (TextView) this.rootView.findViewById(R.id.contract_more);
            this.moreButton.setOnClickListener(new ContractMoreClickListener(this));
            this.swipeRefresh.setOnRefreshListener(this);
            this.swipeRefresh.setColorSchemeResources(R.color.color_green, R.color.color_yellow, R.color.color_red);
            this.monthChooser.setDateChanged(new DateChangeHandler(this));
            // The empty placeholder starts hidden.
            this.emptyView.setVisibility(View.GONE);
        }
        // the cached root view may still be attached to a previous container
        ViewParent parent = this.rootView.getParent();
        // A view can have only one parent, so adding it again while still attached would fail.
        if (null != parent) {
            ((ViewGroup) parent).removeView(this.rootView);
        }
        return this.rootView;
    }

    @Override
    public final void onRefresh() {
        // The refresh layout is null until the first onCreateView.
        if (null != this.swipeRefresh) {
            this.swipeRefresh.setRefreshing(true);
        }
    }
}
