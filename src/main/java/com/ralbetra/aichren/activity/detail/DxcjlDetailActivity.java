/*
 * Shows a profile as label and value rows and lets the user edit the family address. onCreate
 * opens a loading dialog and requests the data through HttpRequest.getDxcs, with a FieldsParser
 * for TeamDxcsInfo. DxcjlDetailCallback passes the parsed object to fillInfo, which rebuilds the
 * adapter. Tapping a row with an image code opens a photo preview, and tapping the address row
 * opens an input dialog handled by DxcjlAddressListener.
 */
package com.ralbetra.aichren.activity.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.adapter.MessageListAdapter;
import com.ralbetra.aichren.adapter.OptionItem;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.http.parser.FieldsParser;
import com.ralbetra.aichren.model.TeamDxcsInfo;
import com.ralbetra.aichren.widget.ConfirmDialog;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.ralbetra.aichren.widget.PhotoPreviewDialog;

import java.util.ArrayList;
import java.util.List;

public class DxcjlDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    MessageListAdapter adapter;

    private ListView listView;

    /**
     * Each row is added unconditionally, so the family address row is eighth, at position 7, as
     * onItemClick expects. The last two rows pass their picture values as the third argument and
     * leave the second empty.
     */
    void fillInfo(TeamDxcsInfo info) {
        List<OptionItem> items = new ArrayList<OptionItem>();

        items.add(new OptionItem("ID", info.getUserid(), "", false));
        items.add(new OptionItem("姓名", info.getRealname(), "", false));
        items.add(new OptionItem("职位", "城市经理", "", false));
        items.add(new OptionItem("手机", info.getTelphone(), "", false));
        // Only the exact string yes counts as allowed; null or any other value shows the
        // not-allowed label.
        items.add(new OptionItem("面签权限", "yes".equals(info.getIsmianqian()) ? "可面签" : "不可面签", "", false));
        String upName = info.getUpname();
        String upTel = info.getUptelphone();
        // An empty name followed by a phone gives "(phone)".
        if (TextUtils.isEmpty(upName))
            upName = "";
        if (!TextUtils.isEmpty(upTel))
            upName += "(" + upTel + ")";
        items.add(new OptionItem("我的上级", upName, "", false));
        items.add(new OptionItem("支付宝", info.getAliaccount(), "", false));
        items.add(new OptionItem("家庭地址", info.getFamilyaddr(), "", true));
        items.add(new OptionItem("身份证号", info.getUsercard(), "", false));
        items.add(new OptionItem("身份证正面照", "", info.getUsercardpic(), false));
        items.add(new OptionItem("手持身份证照", "", info.getHandusercardpic(), false));

        adapter.setItems(items);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal_info);
        setTitle(R.string.title_personal_info);

        adapter = new MessageListAdapter(this);
        listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // DxcjlDetailCallback.onFinish closes this dialog. Unlike the other profile screens, this
        // request takes no user id.
        LoadingDialogs.showLoading(this, "");
        HttpRequest.getDxcs(new DxcjlDetailCallback(DxcjlDetailActivity.this, new FieldsParser(
                TeamDxcsInfo.class)));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OptionItem item = adapter.itemAt(position);
        // A row with a non-empty code opens a preview of that code. The address check below runs
        // either way, since the two checks are independent.
        if (!TextUtils.isEmpty(item.code)) {
            new PhotoPreviewDialog(this, 0, item.code, false).show();
        }
        // Position 7 is the family address row. This opens the dialog with no editability check,
        // seeded with the row's current summary.
        if (position == 7) {
            ConfirmDialog.showInput(this, "请输入家庭地址", item.summary, new DxcjlAddressListener(
                    DxcjlDetailActivity.this));
        }
    }
}
