/*
 * Handles the reply to an add-member request sent from TeamAddMemberActivity. On a response it
 * shows a toast chosen by the activity's selfMode flag, opens HomeActivity with the user-center
 * task, and finishes the form with RESULT_OK. onFinish closes the shared loading dialog.
 */
package com.ralbetra.aichren.activity.team;

import android.app.Activity;
import android.content.Intent;

import com.ralbetra.aichren.activity.HomeActivity;
import com.ralbetra.aichren.http.HttpCallBack_old;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.ralbetra.aichren.util.UiUtil;

final class AddTeamMemberCallBack extends HttpCallBack_old {
    final TeamAddMemberActivity owner;

    AddTeamMemberCallBack(TeamAddMemberActivity teamAddMemberActivity) {
        this.owner = teamAddMemberActivity;
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        LoadingDialogs.dismissLoading();
    }

    @Override
    public final void onResponse(Result result) {
        super.onResponse(result);
        // When selfMode is true the toast says the aichren was added. Otherwise it says a
        // campus-manager application was submitted and awaits review.
        if (this.owner.selfMode) {
            UiUtil.showToast(this.owner, "添加爱创人成功", 1);
        } else {
            UiUtil.showToast(this.owner, "添加校园经理申请已提交，请等待审核通过", 1);
        }
        Intent intent = new Intent(this.owner, HomeActivity.class);
        // The leave and submit callbacks in this package also use the task extra with the value
        // "usercenter" to return to HomeActivity.
        intent.putExtra("task", "usercenter");
        this.owner.startActivity(intent);
        // Finishing keeps this form off the back stack once it has been submitted; RESULT_OK tells
        // the add chain that the member was added.
        this.owner.setResult(Activity.RESULT_OK);
        this.owner.finish();
    }
}
