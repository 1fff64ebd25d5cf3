/*
 * Home screen shown after login. It builds a menu with fixed ids from the cached user, shows the
 * user's role, name and last saved notice, and fetches fresh counters and the newest notice from
 * the server. onCreate may first run an automatic login. That login goes through the gesture
 * screen when the "gesture" preference is "true"; the gesture screen's RESULT_OK on request code 1
 * then calls login. Every onResume calls loadUserStats, whose loading flag stays set until
 * finishRefreshing sees both loaded flags. A "task" extra on the launching intent or on a later
 * new intent can route to logout, the user center or gesture settings.
 */
package com.ralbetra.aichren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.business.BusinessStatisticsActivity;
import com.ralbetra.aichren.activity.business.SalaryHomeActivity;
import com.ralbetra.aichren.adapter.MenuAdapter;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.http.parser.UserInfoParser;
import com.ralbetra.aichren.model.Notice;
import com.ralbetra.aichren.model.User;
import com.ralbetra.aichren.model.UserAuthNums;
import com.ralbetra.aichren.util.SharedPrefsUtil;
import com.ralbetra.aichren.util.UserManager;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.ralbetra.aichren.widget.RefreshLayout;
import com.ralbetra.aichren.widget.RunningTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {
    private ListView menuList;
    /**
     * The adapter's items list is replaced as a whole in onCreate, and updateAuthNums searches it
     * by menu id.
     */
    MenuAdapter menuAdapter;

    private ImageView roleIcon;
    private TextView nameText;
    private TextView userIdText;
    /**
     * Both counters animate to new values in updateAuthNums rather than being set directly.
     */
    RunningTextView signCount, billCount;
    TextView noticeText;
    ImageView messageIcon;
    RefreshLayout refreshLayout;

    /* 是否正在加载数据 */
    boolean loading = false;
    /**
     * finishRefreshing stops the spinner only when this flag, authLoaded and loading are all true.
     */
    boolean noticeLoaded = false;
    boolean authLoaded = false;

    private LinearLayout salaryPanel;
    private RelativeLayout adLayout;
    private RelativeLayout userCenterLayout;
    ImageView adImage;
    private TextView closeAdButton;

    /**
     * Holds the "gesture" preference as a string, "true" or the default "false", and is read again
     * before gesture settings open.
     */
    private String gestureState = "";

    /**
     * HomeMessageHandler receives the messages; loadUserStats sends what 3 before its requests.
     */
    Handler handler = new Handler(new HomeMessageHandler(this));

    /**
     * This is the page opened in WebViewActivity when the ad is tapped; while it is empty, a tap
     * on the ad does nothing.
     */
    String adUrl = "";

    /**
     * Moves both counters to the server values and puts the auth-failure count on the menu row
     * with id 0. That row exists only for users with the "yes" flag; otherwise the loop finds no
     * match and the list is not redrawn.
     */
    static void updateAuthNums(HomeActivity activity, UserAuthNums nums) {
        activity.signCount.animateTo(nums.getSignsuccnum());
        activity.billCount.animateTo(nums.getBillfinishnum());
        for (MenuItem item : activity.menuAdapter.items) {
            if (item.id == 0) {
                item.count = nums.getAuthfailnum();
                activity.menuAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Sets the same loading flag that loadUserStats checks, and the return value is always true.
     */
    static boolean markLoading(HomeActivity activity) {
        activity.loading = true;
        return true;
    }

    // 所有数据都返回后停止刷新
    static void finishRefreshing(HomeActivity activity) {
        // Clearing loading here is what lets the next loadUserStats call send its requests again.
        if (activity.loading && activity.authLoaded && activity.noticeLoaded) {
            activity.refreshLayout.setRefreshing(false);
            activity.loading = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        backButton.setVisibility(View.GONE);
        gestureState = SharedPrefsUtil.getString(this, "gesture", "false");
        // 检查是否自动登录
        if (getIntent().getBooleanExtra("autologin", false)) {
            // The preference is read fresh here; the gesture screen replies through
            // onActivityResult with request code 1.
            if (SharedPrefsUtil.getString(this, "gesture", "false").equals("true")) {
                // 手势登录
                Intent gestureLoginIntent = new Intent(this, GestureActivity.class);
                startActivityForResult(gestureLoginIntent, 1);
            } else {
                login();
            }
        }

        setTitle(R.string.title_home);
        // showNewestNotice swaps this image to btn_msg_new, and tapping the notice line swaps it
        // back to btn_msg.
        messageIcon = addImageButton(R.drawable.btn_msg, new MessageClickListener(this));

        menuList = (ListView) findViewById(R.id.listView_home_menu);
        roleIcon = (ImageView) findViewById(R.id.imageView_home_role);
        nameText = (TextView) findViewById(R.id.textView_home_name);
        userIdText = (TextView) findViewById(R.id.textView_home_user_id);
        signCount = (RunningTextView) findViewById(R.id.textView_home_msg_sign_count);
        billCount = (RunningTextView) findViewById(R.id.textView_home_msg_bill_count);
        noticeText = (TextView) findViewById(R.id.textView_home_notice);
        refreshLayout = (RefreshLayout) findViewById(R.id.layout_refresh);
        salaryPanel = (LinearLayout) findViewById(R.id.linearLayout_home_business);
        adLayout = (RelativeLayout) findViewById(R.id.layout_home_ad);
        userCenterLayout = (RelativeLayout) findViewById(R.id.layout_user_center);
        adImage = (ImageView) findViewById(R.id.imageView_home_ad);
        closeAdButton = (TextView) findViewById(R.id.textView_home_close_ad);

        userCenterLayout.setOnClickListener(this);
        noticeText.setOnClickListener(this);
        salaryPanel.setOnClickListener(this);
        adLayout.setOnClickListener(this);
        closeAdButton.setOnClickListener(this);

        // Pulling down calls HomeRefreshListener with this activity.
        refreshLayout.setOnLoadListener(new HomeRefreshListener(HomeActivity.this));
        refreshLayout.setColorSchemeResources(R.color.pink_normal, R.color.pink_light_alpha,
                R.color.orange_normal);

        menuAdapter = new MenuAdapter();
        menuList.setAdapter(menuAdapter);
        menuList.setOnItemClickListener(new HomeItemClickListener(this));

        // Menu ids 0 to 7 are fixed and used by updateAuthNums and the item click listener. Rows 0
        // and 1 need the "yes" flag and row 2 needs a non-empty zuozhan URL; the rest are always
        // shown.
        List<MenuItem> items = new ArrayList<MenuItem>();
        // With no cached user, only rows 3 to 7 are added and the header fields keep their layout
        // values.
        User user = UserManager.loadUser();
        if (user != null && "yes".equals(user.getIsmianqian())) {
            // The cached count seeds the face-auth badge until updateAuthNums replaces it with the
            // server value.
            int count = user.getAuthfailnum();
            items.add(new MenuItem(0, R.drawable.ic_menu_face_auth, R.string.menu_title_face_auth,
                    R.string.menu_content_face_auth, count));
            items.add(new MenuItem(1, R.drawable.ic_menu_user, R.string.menu_title_client_list,
                    R.string.menu_content_client_list, 0));
        }
        if (user != null && !TextUtils.isEmpty(user.getZuozhanUrl())) {
            items.add(new MenuItem(2, R.drawable.ic_menu_visit, R.string.menu_title_visit,
                    R.string.menu_content_visit, 0));
        }
        items.add(new MenuItem(3, R.drawable.ic_menu_shoukuan, R.string.menu_title_collection,
                R.string.menu_content_collection, 0));
        items.add(new MenuItem(4, R.drawable.ic_menu_gouji, R.string.menu_title_post_list,
                R.string.menu_content_post_list, 0));
        items.add(new MenuItem(5, R.drawable.ic_menu_yaoqing, R.string.menu_title_invite,
                R.string.menu_content_invite, 0));
        items.add(new MenuItem(6, R.drawable.ic_menu_bangzhu, R.string.menu_title_notice,
                R.string.menu_content_notice, 0));
        items.add(new MenuItem(7, R.drawable.ic_menu_hetong, R.string.menu_title_contract,
                R.string.menu_content_contract, 0));
        menuAdapter.items = items;
        menuAdapter.notifyDataSetChanged();

        if (user != null) {
            // 更新用户信息
            int role = user.getRole();
            // Roles 1 and 5 share ic_role_ld, and role 3 and any unlisted value share ic_role_sh;
            // for example, role 4 maps to ic_role_jl.
            roleIcon.setImageResource(role == 1 ? R.drawable.ic_role_ld : role == 2 ? R.drawable.ic_role_ps
                    : role == 3 ? R.drawable.ic_role_sh : role == 4 ? R.drawable.ic_role_jl
                            : role == 5 ? R.drawable.ic_role_ld : R.drawable.ic_role_sh);
            nameText.setText(String.format("%s  %s", user.getRealname(), user.getUserposition()));
            if (role == 3) {
                // 商户版，需要显示爱创人ID
                userIdText.setText(getString(R.string.home_user_id, user.getUserid()));
                userIdText.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the ID line's space in the layout, unlike GONE.
                userIdText.setVisibility(View.INVISIBLE);
            }
        }
        // Shows the notice cached by an earlier showNewestNotice at once, before the network reply
        // arrives.
        String notice = SharedPrefsUtil.getString(this, "notice_new", "");
        if (!TextUtils.isEmpty(notice)) {
            noticeText.setVisibility(View.VISIBLE);
            noticeText.setText(notice);
        } else {
            noticeText.setVisibility(View.GONE);
        }
        // Runs after all views are bound; the "logout" task finishes this screen right after
        // creating it.
        handleTaskIntent(getIntent());
    }

    /**
     * Shows a loading dialog and sends a login request without credentials; UserInfoParser parses
     * the reply and LogoutLoginCallBack handles it.
     */
    private void login() {
        LoadingDialogs.showLoading(this, "");
        HttpRequest.login(new LogoutLoginCallBack(this, new UserInfoParser()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUserStats();
        checkUpdate();

        // The ad is fetched only while its banner is visible, so once the close button hides it,
        // later resumes skip the request.
        if (adLayout.getVisibility() == View.VISIBLE) {
            HttpRequest.getHomeAd(new HomeAdvertCallBack(this, new HomeAdvertTypeRef(this)));
        }
    }

    final void checkUpdate() {
        // Creating HomeUpdateChecker is the whole action, and the instance is not kept.
        new HomeUpdateChecker(this, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is brought back with a new intent, that intent's task extra is handled
        // the same way as at creation.
        handleTaskIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the gesture login started in onCreate.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            login();
        }
    }

    private void handleTaskIntent(Intent intent) {
        // A missing or unknown task does nothing. "logout" opens LoginActivity and finishes this
        // screen.
        String task = intent.getStringExtra("task");
        if ("logout".equals(task)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else if ("usercenter".equals(task)) {
            startActivity(new Intent(this, UserCenterActivity.class));
        } else if ("gesturesetting".equals(task)) {
            Intent gestureSettingIntent = new Intent(this, GestureSettingActivity.class);
            gestureState = SharedPrefsUtil.getString(this, "gesture", "false");
            // EDIT is true when a gesture is already set, so the settings screen can edit it
            // rather than create one.
            gestureSettingIntent.putExtra("EDIT", gestureState.equals("true") ? true : false);
            startActivity(gestureSettingIntent);
        }
    }

    @Override
    public void onClick(View v) {
        // For the close-ad and business cases, intent stays null and nothing is started at the end
        // of this method.
        Intent intent = null;
        switch (v.getId()) {
        case R.id.layout_user_center:
            intent = new Intent(this, UserCenterActivity.class);
            break;
        case R.id.textView_home_notice:
            // Opening messages clears the new-notice badge.
            messageIcon.setImageResource(R.drawable.btn_msg);
            intent = new Intent();
            intent.setClass(HomeActivity.this, MessageActivity.class);
            break;
        case R.id.layout_home_ad:
            // 调转到广告页面
            if (!TextUtils.isEmpty(adUrl)) {
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", adUrl);
            } else {
                return;
            }
            break;
        case R.id.textView_home_close_ad:
            adLayout.setVisibility(View.GONE);
            break;
        case R.id.linearLayout_home_business:
            openBusinessPage();
            break;
        }
        if (intent != null)
            startActivity(intent);
    }

    /**
     * loading guards against a second fetch while the first is still running. It is cleared
     * again in finishRefreshing.
     */
    final void loadUserStats() {
        // While a fetch is in progress, repeated resumes or refreshes send no duplicate requests.
        if (!loading) {
            handler.sendEmptyMessage(3);
            loading = true;
            HttpRequest.getAuthNumbers(new UserAuthNumsCallBack(this, new UserAuthNumsTypeRef(
                    this)));
            HttpRequest.getNoticeNewest(new NoticeCallBack(this, new NoticeTypeRef(this)));
        }
    }

    final void openBusinessPage() {
        // A "true" view flag opens the salary page; any other flag, or no cached user, opens the
        // statistics page.
        User user = UserManager.loadUser();
        Intent intent = new Intent();
        if (user != null && "true".equals(user.getViewFlag())) {
            intent.setClass(HomeActivity.this, SalaryHomeActivity.class);
        } else {
            intent.setClass(HomeActivity.this, BusinessStatisticsActivity.class);
        }
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back sends the user to the launcher instead of finishing, so this screen stays alive;
        // super is not called.
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeIntent);
    }

    // 有新公告时切换消息图标并保存最新公告
    static void showNewestNotice(HomeActivity activity, Notice notice) {
        String title = notice.getTitle();
        String publishtime = notice.getPublishtime();
        String savedNotice = SharedPrefsUtil.getString(activity, "notice_new", "");
        // The cache key has a space before the bracket, for example "T (2015)"; a notice without
        // a title is cached as "", so no line is shown for it at the next start. The badge icon
        // switches only when this differs from the cached value, so a repeated notice does not
        // mark new.
        String newNotice = TextUtils.isEmpty(title) ? "" : title + " (" + publishtime + ")";
        if (!TextUtils.equals(newNotice, savedNotice)) {
            activity.messageIcon.setImageResource(R.drawable.btn_msg_new);
        }
        SharedPrefsUtil.putString(activity, "notice_new", newNotice);
        if (!TextUtils.isEmpty(title)) {
            activity.noticeText.setVisibility(View.VISIBLE);
            // The text shown has no space before the bracket, for example "T(2015)", unlike the
            // cached key.
            activity.noticeText.setText(String.format("%s(%s)", title, publishtime));
        } else {
            activity.noticeText.setVisibility(View.GONE);
        }
    }
}
