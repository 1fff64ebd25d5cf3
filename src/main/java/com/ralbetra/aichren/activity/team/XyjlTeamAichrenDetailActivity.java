/*
 * Detail page for one aichren. onCreate requests the details for the aichren passed in the intent,
 * and showDetail fills the list and sets the two action buttons from the returned rights. The
 * mianq button opens AiChrenOpenMianqActivity unless an application is pending, and the leave
 * button asks for a reason in a ConfirmDialog handled by LeaveReasonListener.
 */
package com.ralbetra.aichren.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.adapter.MessageListAdapter;
import com.ralbetra.aichren.adapter.OptionItem;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.AcrInfoDetails;
import com.ralbetra.aichren.model.AiChrenDetail;
import com.ralbetra.aichren.model.Aichren;
import com.ralbetra.aichren.model.RightInfo;
import com.ralbetra.aichren.util.UiUtil;
import com.ralbetra.aichren.widget.ConfirmDialog;
import com.ralbetra.aichren.widget.LoadingDialogs;

import java.util.ArrayList;
import java.util.List;

public class XyjlTeamAichrenDetailActivity extends BaseActivity implements View.OnClickListener {
    private ListView listView;
    MessageListAdapter adapter;
    RelativeLayout openMianqLayout;
    TextView leaveButton;
    AiChrenDetail detail = null;
    AcrInfoDetails acrInfo = null;

    // Fills the detail list and shows the buttons the rights allow
    static void showDetail(XyjlTeamAichrenDetailActivity activity) {
        // acrInfo is kept on the activity because onClick reads it later.
        activity.acrInfo = activity.detail.getTxAcrInfoVo();
        RightInfo rightInfo = activity.detail.getTxRightInfoVo();
        // Without rights info both buttons keep whatever visibility they had.
        if (rightInfo != null) {
            // The mianq button also stays visible while an application is pending, so a tap then
            // shows the already-applied toast instead of opening the form.
            if (rightInfo.isCanApplyMianqian()) {
                activity.openMianqLayout.setVisibility(View.VISIBLE);
            } else if (activity.acrInfo.isIsMianQianCheck()) {
                activity.openMianqLayout.setVisibility(View.VISIBLE);
            } else {
                activity.openMianqLayout.setVisibility(View.GONE);
            }
            if (rightInfo.isCanApplyLeave()) {
                activity.leaveButton.setVisibility(View.VISIBLE);
            } else {
                activity.leaveButton.setVisibility(View.GONE);
            }
        }
        // The list is rebuilt from scratch on each call and replaces the adapter's items.
        List list = new ArrayList<>();
        list.add(new OptionItem("ID(爱创码)", activity.acrInfo.getUserid(), "", false));
        list.add(new OptionItem("姓名", activity.acrInfo.getRealname(), "", false));
        list.add(new OptionItem("职位", "爱创人", "", false));
        list.add(new OptionItem("手机", activity.acrInfo.getTelphone(), "", false));
        list.add(new OptionItem("面签权限",
                activity.acrInfo.isIsMianqian() ? "可面签" : "不可面签", "", false));
        String upname = activity.acrInfo.getUpname();
        String uptel = activity.acrInfo.getUptel();
        // An empty name is turned into ""; with a phone the label reads "(phone)", and without
        // one it is empty.
        if (TextUtils.isEmpty(upname)) {
            upname = "";
        }
        // Example: name "A" with phone "123" gives "A(123)"; name "A" without a phone gives "A".
        String superior = !TextUtils.isEmpty(uptel) ? upname + "(" + uptel + ")" : upname;
        list.add(new OptionItem("我的上级", superior, "", false));
        list.add(new OptionItem("支付宝", activity.acrInfo.getAliaccount(), "", false));
        list.add(new OptionItem("身份证号", activity.acrInfo.getUsercard(), "", false));
        list.add(new OptionItem("所在学校", activity.acrInfo.getSchoolname(), "", false));
        activity.adapter.setItems(list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xyjl_team_aichren_detail);
        setTitle(R.string.title_aichren_detail);
        // The intent must carry an aichren, since its userid is read right away.
        Aichren aichren = (Aichren) getIntent().getSerializableExtra("aichren");

        LoadingDialogs.showLoading(this, "");
        AiChrenDetailCallBack callBack = new AiChrenDetailCallBack(this, new AichrenDetailTypeReference(this));
        // The request is sent before the adapter and views are assigned below.
        HttpRequest.getAiChrenInfos(aichren.getUserid(), callBack);

        adapter = new MessageListAdapter(this);
        listView = (ListView) this.findViewById(R.id.list);
        openMianqLayout = (RelativeLayout) findViewById(R.id.btn_mianq);
        leaveButton = (TextView) findViewById(R.id.btn_leave);
        ScrollView scrollView = (ScrollView) findViewById(R.id.root);
        // Starts the page scrolled to the top.
        scrollView.smoothScrollTo(0, 0);

        listView.setAdapter(adapter);

        openMianqLayout.setOnClickListener(this);
        leaveButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_mianq:
                // A pending application blocks a second one with a toast and no navigation.
                if (acrInfo.isIsMianQianCheck()) {
                    UiUtil.showToast(this, "您已经申请过,请等待审核完成", Toast.LENGTH_SHORT);
                    return;
                }
                Intent intent = new Intent(this, AiChrenOpenMianqActivity.class);
                // The form receives the loaded AcrInfoDetails, not the Aichren from this page's
                // intent.
                intent.putExtra("aichren", acrInfo);
                startActivity(intent);
                break;
            case R.id.btn_leave:
                ConfirmDialog.showInputDialog(this, "请输入离职理由", new LeaveReasonListener(this));
                break;
        }
    }
}
