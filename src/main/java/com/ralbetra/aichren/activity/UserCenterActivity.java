/*
 * Builds the personal center screen and routes its taps. onCreate loads the cached user and takes
 * the customer-service contacts from the "from_user_center" intent extra, or from a default
 * CenterHelp. It registers the activity as click listener for eleven views, shows the cash-out
 * entry only for role 1, and fetches help info from the server under a loading dialog. onClick
 * dispatches by view id: the report and team entries pick a screen per role 1, 2 or 3; the Alipay,
 * bank card and cash-out entries are blocked for frozen accounts; sign-out sends the logout
 * request; the phone entry opens the dialer.
 */
package com.ralbetra.aichren.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.detail.AichrenDetailActivity;
import com.ralbetra.aichren.activity.detail.DxcjlDetailActivity;
import com.ralbetra.aichren.activity.detail.XyjlDetailActivity;
import com.ralbetra.aichren.activity.team.AichrenTeamActivity;
import com.ralbetra.aichren.activity.team.DxcjlTeamActivity;
import com.ralbetra.aichren.activity.team.XyjlTeamActivity;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.CenterHelp;
import com.ralbetra.aichren.model.User;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.util.UserManager;
import com.ralbetra.aichren.widget.ButtonItem;
import com.ralbetra.aichren.widget.ConfirmDialog;
import com.ralbetra.aichren.widget.LoadingDialogs;

//个人中心
public class UserCenterActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout phoneLayout;
    LinearLayout serviceLayout;
    CenterHelp centerHelp;
    TextView phoneText;
    TextView emailText;
    private RelativeLayout applyMoneyLayout;
    private User user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_id);
        // Cached once here. The idle_set, report and team branches of onClick read this copy,
        // while the frozen-account checks reload the user on every tap.
        user = UserManager.loadUser();
        centerHelp = (CenterHelp) getIntent().getSerializableExtra("from_user_center");
        setTitle("个人中心");
        //未获取到客服联系方式时使用默认的客服联系方式
        if (null == centerHelp) {
            centerHelp = new CenterHelp();
        }
        phoneText = (TextView) findViewById(R.id.id_user_center_phone_text);
        emailText = (TextView) findViewById(R.id.id_user_center_email_text);
        phoneLayout = (LinearLayout) findViewById(R.id.id_user_center_phone_layout);
        serviceLayout = (LinearLayout) findViewById(R.id.id_user_center_service_layout);
        applyMoneyLayout = (RelativeLayout) findViewById(R.id.apllymoneyLayout);
        // Every id listed must exist in activity_user_center_id, because the result of
        // findViewById is used directly to attach this activity as listener.
        int[] ids = {
                R.id.id_user_center_user_baobiao_layout,
                R.id.id_user_center_team_layout,
                R.id.id_user_center_security_layout,
                R.id.id_user_center_removeto_ali_layout,
                R.id.id_user_center_blank_layout,
                R.id.id_user_center_about_layout,
                R.id.id_user_center_signout_btn,
                R.id.id_user_center_email_layout,
                R.id.id_user_center_phone_layout,
                R.id.idle_set,
                R.id.apllymoneyLayout};
        for (int i = 0; i < ids.length; i++) {
            findViewById(ids[i]).setOnClickListener(this);
        }
        /***
         * 只有角色1能看到申请变现，其他身份则不可见
         */
        if (1 == UserManager.loadUser().getRole()) {
            applyMoneyLayout.setVisibility(View.VISIBLE);
        } else {
            applyMoneyLayout.setVisibility(View.GONE);
        }
        LoadingDialogs.showLoading(this, "");
        // The reply goes to CenterHelpCallBack. Until it arrives, centerHelp holds either the
        // intent value or the default instance.
        HttpRequest.getCenterHelp(new CenterHelpCallBack(this, new CenterHelpType(this)));
    }

    @Override
    public void onClick(View v) {
        final int vId = v.getId();
        if (vId == R.id.idle_set) {
            // An empty or null usercard shows a one-button dialog instead of opening
            // BindAxdStatusActivity.
            if (TextUtils.isEmpty(user.getUsercard())) {
                ConfirmDialog.show(this, getString(R.string.un_auth_title), getString(R.string.un_auth_start), new ButtonItem(R.string.ok, new EmptyClickListener(this)));
            } else {
                startActivity(new Intent(this, BindAxdStatusActivity.class));
            }

        } else if (vId == R.id.id_user_center_user_baobiao_layout) { //个人报表
            // Roles other than 1, 2 and 3 match no branch, so the tap does nothing. For example,
            // role 4 opens no report screen; the team entry below behaves the same way.
            if (user.getRole() == 1) {
                startActivity(new Intent(this, DxcjlDetailActivity.class));
            } else if (user.getRole() == 2) {
                startActivity(new Intent(this, XyjlDetailActivity.class));
            } else if (user.getRole() == 3) {
                startActivity(new Intent(this, AichrenDetailActivity.class));
            }

        } else if (vId == R.id.id_user_center_team_layout) { //团队
            if (user.getRole() == 1) {
                startActivity(new Intent(this, DxcjlTeamActivity.class));
            } else if (user.getRole() == 2) {
                startActivity(new Intent(this, XyjlTeamActivity.class));
            } else if (user.getRole() == 3) {
                startActivity(new Intent(this, AichrenTeamActivity.class));
            }

        } else if (vId == R.id.id_user_center_security_layout) { //安全设置
            startActivity(new Intent(this, SecuritySettingActivity.class));

        } else if (vId == R.id.id_user_center_removeto_ali_layout) { //绑定支付宝
            // The user is reloaded at tap time, and the tap is blocked only when isfrozen is
            // exactly "yes". A null user passes through and AliPayActivity opens.
            User user = UserManager.loadUser();
            if (null != user && "yes".equals(user.getIsfrozen())) {
                UiUtil.showToast(this, "账户冻结,无法操作", Toast.LENGTH_SHORT);
                return;
            }
            startActivity(new Intent(this, AliPayActivity.class));

        } else if (vId == R.id.id_user_center_blank_layout) { //绑定银行卡
            User user = UserManager.loadUser();
            if (null != user && "yes".equals(user.getIsfrozen())) {
                UiUtil.showToast(this, "账户冻结,无法操作", Toast.LENGTH_SHORT);
                return;
            }
            startActivity(new Intent(this, UserBankActivity.class));

        } else if (vId == R.id.apllymoneyLayout) {
            User user = UserManager.loadUser();
            if (null != user && "yes".equals(user.getIsfrozen())) {
                UiUtil.showToast(this, "账户冻结,无法操作", Toast.LENGTH_SHORT);
                return;
            }
            startActivity(new Intent(this, ApllyMoneyMainActivity.class)); //申请变现

        } else if (vId == R.id.id_user_center_about_layout) { //关于

            startActivity(new Intent(this, AboutActivity.class));

        } else if (vId == R.id.id_user_center_signout_btn) { //退出登录

            LoadingDialogs.showLoading(this, "");
            // The server logout is handed to UserCenterLogoutCallBack, with LogoutStringType as
            // its result type. Local state is left to that callback.
            HttpRequest.logout(new UserCenterLogoutCallBack(this, new LogoutStringType(this)));

        } else if (vId == R.id.id_user_center_email_layout) { //邮箱

            Intent intent = new Intent(this, CustomerServiceActivity.class);
            // Passes the current centerHelp, which may still be the default if the help request
            // has not returned yet.
            intent.putExtra("from_user_center", centerHelp);
            startActivity(intent);

        } else if (vId == R.id.id_user_center_phone_layout) { //点击拨打电话
            // Uses whatever phoneText currently displays. ACTION_VIEW on a tel: URI opens the
            // dialer with the number filled in rather than placing the call.
            final String phone = phoneText.getText().toString();
            Intent callIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone));
            startActivity(callIntent);
        }
    }
}
