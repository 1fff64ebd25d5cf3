/*
 * Shows notices in three tabs, each backed by its own NoticeListFragment that a ViewPager pages
 * through. onCreate builds the tabs, gives each fragment its type argument, then links the pager
 * and the tab host through two change listeners before selecting the first tab. The order of pages
 * in the array must match the order of tabs, because the current tab index is used directly as an
 * index into pages.
 */
package com.ralbetra.aichren.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.adapter.TabPagerAdapter;
import com.ralbetra.aichren.auth.NoticeListFragment;
import com.ralbetra.aichren.widget.TabContentFactory;

/**
 * 消息列表
 */
public class MessageActivity extends BaseActivity {
	ViewPager viewPager;// 页卡内容
	TabHost tabHost;
	/**
	 * Index 0, 1 and 2 line up with the tabs "全部", "工作通知" and "系统公告" added in onCreate.
	 */
	NoticeListFragment[] pages = new NoticeListFragment[] { // 三个选项卡
			new NoticeListFragment(), new NoticeListFragment(),
			new NoticeListFragment() };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_message);
		setTitle(R.string.title_message);
		tabHost = (TabHost) findViewById(android.R.id.tabhost); // 获取Tabhost容器
		tabHost.setup();
		tabHost.addTab(createTabSpec("全部")); // 添加三个标签
		tabHost.addTab(createTabSpec("工作通知"));
		tabHost.addTab(createTabSpec("系统公告"));

		// The first page gets an empty Bundle with no "type", so it is not limited to one kind.
		// Work notices get type 2 and system notices get type 1, which matches the detail screen
		// showing type 2 as "工作".
		Bundle args1 = new Bundle();
		pages[0].setArguments(args1);
		Bundle args2 = new Bundle();
		args2.putInt("type", 2);
		pages[1].setArguments(args2);
		Bundle args3 = new Bundle();
		args3.putInt("type", 1);
		pages[2].setArguments(args3);

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// The pager uses the same fragment instances, so the arguments set above must be attached
		// before the adapter is created.
		viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), this, pages));
		tabHost.setOnTabChangedListener(new MessageTabChangeListener(this));
		viewPager.setOnPageChangeListener(new MessagePageChangeListener(this));
		tabHost.setCurrentTab(0); // 默认选中第一个选项卡
	}

	@Override
	protected void onResume() {
		super.onResume();
		int currIndex = tabHost.getCurrentTab();
		// This assumes tab index equals page index. For example, if the third tab is current,
		// pages[2] (type 1) reloads each time the activity resumes.
		pages[currIndex].onLazyLoad();
	}

	private TabSpec createTabSpec(String indicator) {
		// The label is also used as the tab tag, so each label must be unique within the host.
		TabSpec tab = tabHost.newTabSpec(indicator);
		View tabIndicator = LayoutInflater.from(this).inflate(
				R.layout.tab_widget, tabHost.getTabWidget(), false);
		// 每个标签占1/3平分整个屏幕
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
		// Weight 1 on every indicator splits the tab bar evenly. With the three tabs added, each
		// takes a third of the width.
		tabIndicator.setLayoutParams(layoutParams);
		TextView tv = (TextView) tabIndicator.findViewById(R.id.tabTextView);
		tv.setText(indicator);
		tab.setIndicator(tabIndicator);
		// The real content comes from the ViewPager. The factory only supplies what TabHost needs
		// for each tab.
		tab.setContent(new TabContentFactory(this));
		return tab;
	}

}
