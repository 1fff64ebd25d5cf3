/*
 * Shows the task center as two tabs: TabHost headers over a ViewPager holding one TaskListFragment
 * per tab. The fragments receive type "canRec" and "unRec" in their arguments and are handed to
 * TabPagerAdapter. Tab switches go to TaskTabChangeListener and page swipes to
 * TaskPageChangeListener. Each resume asks the fragment of the current tab to load lazily.
 */
package com.ralbetra.aichren.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.adapter.TabPagerAdapter;
import com.ralbetra.aichren.auth.TaskListFragment;
import com.ralbetra.aichren.widget.TabContentFactory;

/**
 * 任务中心列表
 */
public class UserTaskCenterActivity extends BaseActivity {

    TabHost tabHost;
    ViewPager viewPager;
    /**
     * Array index equals tab index, since onResume uses getCurrentTab() directly as the index. The
     * tab order and the fragment order must therefore stay the same.
     */
    TaskListFragment[] fragments = {new TaskListFragment(), new TaskListFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_center);
        setTitle(R.string.task_center_top_title);

        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        viewPager = (ViewPager) findViewById(R.id.pager);

        // setup() must run before addTab when the TabHost is obtained with findViewById rather
        // than through a TabActivity.
        tabHost.setup();
        tabHost.addTab(createTabSpec(getString(R.string.can_rec_tab_title)));
        tabHost.addTab(createTabSpec(getString(R.string.un_complete_tab_title)));

        Bundle bundle = new Bundle();
        bundle.putString("type", "canRec");
        fragments[0].setArguments(bundle);

        // A fresh Bundle is used per fragment, so the second putString does not overwrite the
        // first fragment's "canRec" type.
        bundle = new Bundle();
        bundle.putString("type", "unRec");
        fragments[1].setArguments(bundle);

        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), this, fragments));

        tabHost.setOnTabChangedListener(new TaskTabChangeListener(this));

        ViewPager.OnPageChangeListener onPageChangeListener = new TaskPageChangeListener(this);
        viewPager.setOnPageChangeListener(onPageChangeListener);

        // 默认启动显示第一个(待领取)
        tabHost.setCurrentTab(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For example, returning with tab 1 selected calls onLazyLoad on fragments[1] only.
        int currentTabId = tabHost.getCurrentTab();
        fragments[currentTabId].onLazyLoad();
    }

    private TabHost.TabSpec createTabSpec(String tag) {
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(tag);
        // The indicator is inflated against the tab widget but not attached. It is then given
        // weight 1, so both indicators share the tab bar width equally.
        View tabIndicator = LayoutInflater.from(this).inflate(R.layout.view_tab_indicator, tabHost.getTabWidget(), false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        tabIndicator.setLayoutParams(layoutParams);
        TextView title = (TextView) tabIndicator.findViewById(R.id.tab_indicator_text);
        title.setText(tag);
        tabSpec.setIndicator(tabIndicator);
        tabSpec.setContent(new TabContentFactory(this));
        return tabSpec;
    }
}
