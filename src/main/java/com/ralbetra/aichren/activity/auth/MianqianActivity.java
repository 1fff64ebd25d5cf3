/*
 * Hosts four fragments behind a TabHost whose tabs mirror the pages of a ViewPager. onCreate
 * builds the tabs from tabTitleIds, gives fragments 1 to 3 an "action" argument of 1, 2 and 3,
 * attaches the fragments to the pager, registers a listener on each side and then selects tab 0.
 * onResume calls onLazyLoad only on the fragment behind the current tab.
 */
package com.ralbetra.aichren.activity.auth;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.adapter.TabPagerAdapter;
import com.ralbetra.aichren.auth.AuthListFragment;
import com.ralbetra.aichren.auth.BaseStatFragment;
import com.ralbetra.aichren.auth.QiangListFragment;
import com.ralbetra.aichren.widget.TabContentFactory;

public class MianqianActivity extends BaseActivity {

    /**
     * Entry i, tab i and fragments[i] must line up, because the tabs are added in this order and
     * both listeners work by index.
     */
    private static final int[] tabTitleIds = {
            R.string.onetab, R.string.qitab,
            R.string.status_wait, R.string.status_complete
    };

    ViewPager viewPager;

    TabHost tabHost;
    /**
     * fragments[0] is the only one given no arguments; the three AuthListFragment instances differ
     * only by their "action" value.
     */
    BaseStatFragment[] fragments = new BaseStatFragment[]{
            new QiangListFragment(), new AuthListFragment(),
            new AuthListFragment(), new AuthListFragment()
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mianqian);
        setTitle(R.string.activity_mianqian_name);
        tabHost = (TabHost) findViewById(android.R.id.tabhost);

        // setup must run before addTab when the TabHost is found with findViewById instead of
        // being hosted by a TabActivity.
        tabHost.setup();

        tabHost.addTab(createTab(tabTitleIds[0]));
        tabHost.addTab(createTab(tabTitleIds[1]));
        tabHost.addTab(createTab(tabTitleIds[2]));
        tabHost.addTab(createTab(tabTitleIds[3]));

        // Arguments are set before the pager adapter is created, since Fragment.setArguments is
        // only allowed before the fragment is attached.
        Bundle b1 = new Bundle();
        b1.putInt("action", 1);
        fragments[1].setArguments(b1);

        Bundle b2 = new Bundle();
        b2.putInt("action", 2);
        fragments[2].setArguments(b2);

        Bundle b3 = new Bundle();
        b3.putInt("action", 3);
        fragments[3].setArguments(b3);

        viewPager = (ViewPager) findViewById(R.id.qiang_pager);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), this, fragments));
        tabHost.setOnTabChangedListener(new TabChangeListener(this));
        viewPager.setOnPageChangeListener(new PageChangeListener(this));

        // Selected after both listeners are registered.
        tabHost.setCurrentTab(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        int position = tabHost.getCurrentTab();
        fragments[position].onLazyLoad();
    }

    private TabHost.TabSpec createTab(int stringId) {
        // The localized title doubles as the tab tag.
        String tag = getString(stringId);
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(tag);

        // Inflated against the tab widget but not attached; addTab attaches it.
        View tabIndicator = LayoutInflater.from(this).inflate(
                R.layout.tab_indicator,
                tabHost.getTabWidget(), false);
        // WRAP_CONTENT width with weight 1 lets the four indicators share the tab bar's spare
        // width equally.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        tabIndicator.setLayoutParams(layoutParams);
        TextView title = (TextView) tabIndicator.findViewById(R.id.tab_item_title);
        title.setText(tag);
        tabSpec.setIndicator(tabIndicator);
        tabSpec.setContent(new TabContentFactory(this));
        return tabSpec;
    }

}
