/*
 * Routes a tap on the home menu to a screen chosen by the tapped item's numeric id. It uses the
 * user loaded from UserManager both for the URLs and for the frozen-account check. Ids 4, 6 and 2
 * are tested before that check, so they still work for a frozen account. Every later id first
 * shows a toast and stops when the user's isfrozen value is "yes".
 */
package com.ralbetra.aichren.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.ralbetra.aichren.activity.auth.InvitationAuthActivity;
import com.ralbetra.aichren.activity.auth.MianqianActivity;
import com.ralbetra.aichren.model.User;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.util.UserManager;

/**
 * 首页功能列表点击后的处理
 *
 */
final class HomeItemClickListener implements AdapterView.OnItemClickListener{
    final HomeActivity activity;

    HomeItemClickListener(HomeActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MenuItem item = activity.menuAdapter.getMenuItem(position);
        // An id matching no branch, for example 8, falls through every test and the tap is
        // ignored.
        int itemType = item.id;
        User user = UserManager.loadUser();
        if(itemType == 4) {
            activity.openBusinessPage();
        } else if(itemType == 6) {
            // Ids 6, 2 and 3 do nothing when there is no user or the needed URL is empty.
            if(user != null && !TextUtils.isEmpty(user.getDownloadurl())) {
                Intent intent = new Intent(activity, RecommendInstallActivity.class);
                intent.putExtra("url", user.getDownloadurl());
                activity.startActivity(intent);
            }
        } else if(itemType == 2) {
            if(user != null && !TextUtils.isEmpty(user.getZuozhanUrl())) {
                Intent intent = new Intent();
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("url", user.getZuozhanUrl());
                activity.startActivity(intent);
            }
        } else if(user != null && "yes".equals(user.getIsfrozen())) {
            UiUtil.showToast(activity, "账户冻结,无法操作", 0);
        } else if(itemType == 0) {
            Intent intent = new Intent();
            intent.setClass(activity, MianqianActivity.class);
            activity.startActivity(intent);
        } else if(itemType == 1) {
            Intent intent = new Intent();
            intent.setClass(activity, InvitationAuthActivity.class);
            activity.startActivity(intent);
        } else if(itemType == 3) {
            if(user != null && !TextUtils.isEmpty(user.getMallurl())) {
                Intent intent = new Intent();
                intent.setClass(activity, WebViewActivity.class);
                intent.putExtra("url", user.getMallurl());
                activity.startActivity(intent);
            }
        } else if(itemType == 5) {
            activity.startActivity(new Intent(activity, UserTaskCenterActivity.class));
        } else if(itemType == 7) {
            activity.startActivity(new Intent(activity, ContractManagementActivity.class));
        }
    }
}
