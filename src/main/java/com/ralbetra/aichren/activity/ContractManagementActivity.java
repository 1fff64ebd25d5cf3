/*
 * Hosts four tabs over a ViewPager: three contract lists and a statistics page. onCreate builds
 * one TabHost tab per title and gives each list fragment its action number and the user's role. It
 * then attaches a tab change listener and a page change listener. onResume asks the current tab's
 * fragment to load. A scanner result under request code 0 resets the scan icon, and a scanned
 * contract number is sent to the server to accept that contract, with the reply going to
 * ContractManagementCallBack.
 */
package com.ralbetra.aichren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.adapter.TabPagerAdapter;
import com.ralbetra.aichren.auth.BaseStatFragment;
import com.ralbetra.aichren.auth.ContractManagementFragment;
import com.ralbetra.aichren.auth.StatisticsFragment;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.User;
import com.ralbetra.aichren.util.UserManager;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.ralbetra.aichren.widget.TabContentFactory;

/**
 * 合同管理：未上缴、待回收、待补签三个列表和统计页，标题栏可扫描合同二维码接收合同
 */
public class ContractManagementActivity extends BaseActivity {

    /**
     * Tab titles in tab order; they must match the fragments array, because the current tab index
     * is used directly as the fragment index.
     */
    private static final int[] tabTitleIds = {
            R.string.contract_tab_unsubmitted, R.string.contract_tab_recover,
            R.string.contract_tab_buqian, R.string.contract_tab_statistics
    };

    TabHost tabHost;
    ViewPager viewPager;
    ImageView scanImage;
    /**
     * Slots 0 to 2 are contract lists with "action" 1 to 3; slot 3 is the statistics page.
     */
    BaseStatFragment[] fragments = new BaseStatFragment[]{
            new ContractManagementFragment(), new ContractManagementFragment(),
            new ContractManagementFragment(), new StatisticsFragment()
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_management);
        setTitle(R.string.contract_management_title);
        scanImage = addImageButton(R.drawable.screens_scan, new ScanClickListener(this));

        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        // setup must run before tabs are added, because this TabHost is found by id and not hosted
        // by a TabActivity.
        tabHost.setup();
        for (int titleId : tabTitleIds) {
            tabHost.addTab(createTab(titleId));
        }

        User user = UserManager.loadUser();
        // Without a stored user the role is 0.
        int role = user == null ? 0 : user.getRole();
        for (int i = 0; i < 3; i++) {
            Bundle args = new Bundle();
            // Actions run from 1 to 3, so slot 0 gets 1 and slot 2 gets 3; the statistics page
            // gets no arguments.
            args.putInt("action", i + 1);
            args.putInt("role", role);
            fragments[i].setArguments(args);
        }

        viewPager = (ViewPager) findViewById(R.id.contract_pager);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), this, fragments));
        tabHost.setOnTabChangedListener(new ContractTabChangeListener(this));
        viewPager.setOnPageChangeListener(new ContractPageChangeListener(this));

        tabHost.setCurrentTab(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the visible fragment each time the screen comes back, for example after the
        // scanner closes.
        fragments[tabHost.getCurrentTab()].onLazyLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            // The scan icon goes back to normal however the scanner ended.
            if (scanImage != null) {
                scanImage.setImageResource(R.drawable.screens_scan);
            }
            if (resultCode == RESULT_OK && data != null) {
                // 扫描合同二维码得到合同号，接收该合同
                String contractNo = data.getStringExtra("result_scan_contractcode");
                // A missing or empty contract number sends nothing.
                if (!TextUtils.isEmpty(contractNo)) {
                    LoadingDialogs.showLoading(this, "接收中");
                    HttpRequest.acceptContract(contractNo, new ContractManagementCallBack(this,
                            new ContractManagementStringTypeReference(this)));
                }
            }
        }
    }

    private TabHost.TabSpec createTab(int stringId) {
        String tag = getString(stringId);
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(tag);
        // Inflated against the tab widget but not attached; the TabHost adds the indicator itself
        // when the tab is added.
        View tabIndicator = LayoutInflater.from(this).inflate(
                R.layout.tab_indicator, tabHost.getTabWidget(), false);
        // Weight 1 on each indicator lets the four tabs share the leftover row width equally.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        tabIndicator.setLayoutParams(layoutParams);
        TextView title = (TextView) tabIndicator.findViewById(R.id.tab_item_title);
        title.setText(tag);
        tabSpec.setIndicator(tabIndicator);
        // The tab content is made by TabContentFactory, while the fragments themselves live in the
        // ViewPager.
        tabSpec.setContent(new TabContentFactory(this));
        return tabSpec;
    }
}
