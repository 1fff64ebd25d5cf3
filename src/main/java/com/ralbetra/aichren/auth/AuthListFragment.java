/*
 * Shows a paged list of MianqianItem rows whose request and button behaviour depend on the int
 * action argument, 1, 2 or 3. loadPage picks the request and sets loading. AuthListCallBack posts
 * each reply to handler; AuthListMessageHandler records page and total and replaces or extends the
 * adapter's items, and onFinish clears loading. Rows carry their MianqianItem as view tag and send
 * clicks to onClick.
 */
package com.ralbetra.aichren.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.auth.MianQianOrderDetialActivity;
import com.ralbetra.aichren.activity.auth.MianqianItemActivity;
import com.ralbetra.aichren.activity.auth.MianqianYuyueActivity;
import com.ralbetra.aichren.adapter.FaceSignAdapter;
import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.http.parser.FieldsParser;
import com.ralbetra.aichren.http.parser.MianqianPageParser;
import com.ralbetra.aichren.http.parser.ParseConfig;
import com.ralbetra.aichren.model.Customer;
import com.ralbetra.aichren.model.MianqianItem;
import com.ralbetra.aichren.model.MianqianTracking;
import com.ralbetra.aichren.widget.ExpandableMenu;
import com.ralbetra.aichren.widget.LoadingDialogs;

public final class AuthListFragment extends BaseListFragment implements View.OnClickListener {
    /**
     * List mode read once in onCreate. Values 1, 2 and 3 pick the request in loadPage and the
     * face-sign button behaviour, and 3 also adds the filter menu.
     */
    private Integer action;
    private HttpCallBack_old callBack = new AuthListCallBack(this, new MianqianPageParser());
    Activity context = null;
    /**
     * Created with the fragment, so it handles messages on the looper of the thread that built it.
     */
    Handler handler = new Handler(new AuthListMessageHandler(this));
    FaceSignAdapter faceSignAdapter;
    /**
     * page is the last page received and total the bound it is compared with in canLoadMore.
     * AuthListMessageHandler writes both.
     */
    int page;
    Integer reason = null;
    int total;
    /**
     * True from loadPage until AuthListCallBack.onFinish, blocking load-more in between.
     */
    boolean loading = false;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getInt gives 0 when the argument is absent, and 0 matches no branch in this class, so
        // such a fragment loads nothing and its button does nothing.
        this.action = getArguments().getInt("action");
        if (this.context == null) {
            this.context = getActivity();
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imageAction) {
            MianqianItem item = (MianqianItem) view.getTag();
            if (item != null) {
                String phonenumber = item.getPhonenumber();
                // ACTION_VIEW on a tel: URI opens the dialer with the number filled in rather than
                // placing the call.
                super.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phonenumber)));
            }
        } else if (id == R.id.container) {
            MianqianItem item = (MianqianItem) view.getTag();
            if (item != null) {
                LoadingDialogs.showLoading(this.context, "");
                // The parser reads a list of MianqianTracking plus a separate reason string, which
                // TrackingCallBack turns into a toast or dialog.
                HttpRequest.getMianqianTracking(item.getId(), new TrackingCallBack(this, new FieldsParser(new ParseConfig(MianqianTracking.class, true), new ParseConfig("reason", String.class, false))));
            }
        } else if (id == R.id.faceSignButton) {
            MianqianItem item = (MianqianItem) view.getTag();
            if (item != null) {
                // Actions 1 and 2 open a screen for the item directly. Action 3 first fetches the
                // customer and lets AuthInfoCallBack open the detail screen.
                if (this.action.intValue() == 1) {
                    Intent intent = new Intent(this.context, MianqianYuyueActivity.class);
                    intent.putExtra("mianqian_item", item);
                    super.startActivity(intent);
                } else if (this.action.intValue() == 2) {
                    Intent intent = new Intent(this.context, MianqianItemActivity.class);
                    intent.putExtra("mianqian_item", item);
                    super.startActivity(intent);
                } else if (this.action.intValue() == 3) {
                    LoadingDialogs.showLoading(this.context, "");
                    HttpRequest.getAuthInfo(item.getId(), new AuthInfoCallBack(this, new FieldsParser(Customer.class), item));
                }
            }
        } else if (id == R.id.sourceText && view.getTag() != null) {
            // The source line opens the orders of the tagged customer.
            super.startActivity(new Intent(this.context, MianQianOrderDetialActivity.class).putExtra("customer_id", ((MianqianItem) view.getTag()).getId()));
        }
    }

    /**
     * Builds the adapter once and reuses it. It needs context and action, so onCreate must have
     * run first; the fragment itself is the row click listener.
     */
    @Override
    public final BaseAdapter createAdapter() {
        if (this.faceSignAdapter == null) {
            this.faceSignAdapter = new FaceSignAdapter(this.context, this.action, this);
        }
        return this.faceSignAdapter;
    }

    @Override
    protected final void setupListView() {
        super.setupListView();
        if (this.action.intValue() == 3) {
            FrameLayout frameLayout = new FrameLayout(this.context);
            frameLayout.setVisibility(View.GONE);
            // As an ARGB color, Integer.MIN_VALUE is 0x80000000, half-transparent black. The layer
            // starts hidden and is handed to the menu as its mask.
            frameLayout.setBackgroundColor(Integer.MIN_VALUE);
            this.rootView.addView(frameLayout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            ExpandableMenu expandableMenu = new ExpandableMenu(this.context);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
            // Sizes are dp converted to pixels. At density 2.0 the menu is 140 px wide, with a 20
            // px left margin and a 46 px bottom margin.
            int menuWidth = (int) (displayMetrics.density * 70.0f);
            int leftMargin = (int) (displayMetrics.density * 10.0f);
            int bottomMargin = (int) (displayMetrics.density * 23.0f);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(menuWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = leftMargin;
            layoutParams.bottomMargin = bottomMargin;
            // Pins the menu to the lower edge.
            layoutParams.gravity = Gravity.BOTTOM;
            expandableMenu.setLayoutParams(layoutParams);
            expandableMenu.setMask(frameLayout);
            expandableMenu.setMenuClickListener(new AuthFilterListener(this));
            this.rootView.addView(expandableMenu);
        }
    }

    @Override
    public final boolean canLoadMore() {
        // Allows another page only when no request is in flight, a first page has arrived and page
        // is below total. For example, page 2 of total 5 passes; page 5 of total 5 fails, and so
        // does page 0 before any reply.
        return (this.loading || this.page <= 0 || this.page >= this.total) ? false : true;
    }

    @Override
    public final void loadMore() {
        this.progressBar.setVisibility(View.VISIBLE);
        loadPage(this.page + 1);
    }

    @Override
    public final void loadPage(int pageIndex) {
        // Set before the request, so canLoadMore refuses a further page until this reply finishes.
        // Every request asks for 20 rows.
        this.loading = true;
        if (this.action.intValue() == 1) {
            HttpRequest.getAuthYuyueList(20, pageIndex, this.callBack);
        } else if (this.action.intValue() == 3) {
            HttpRequest.getAuthResultList(20, pageIndex, this.reason, this.callBack);
        } else if (this.action.intValue() == 2) {
            HttpRequest.getAuthMianqianList(20, pageIndex, this.callBack);
        }
    }

    @Override
    public final void onRefresh() {
        // Does nothing while refreshLayout is null. Otherwise it shows the spinner and reloads
        // page 1, which the message handler treats as a replacement.
        if (this.refreshLayout != null) {
            this.refreshLayout.setRefreshing(true);
            loadPage(1);
        }
    }
}
