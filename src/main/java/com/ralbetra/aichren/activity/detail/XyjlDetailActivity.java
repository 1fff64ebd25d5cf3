/*
 * Shows the logged-in user's profile as label and value rows, including four picture rows, and
 * lets the user edit the family address. onCreate requests the details through
 * HttpRequest.getXyjlInfo with a FieldsParser for XyjlDetail. XyjlDetailCallback hands the parsed
 * object to fillInfo. Tapping a row with an image code previews it, and tapping the address row
 * opens an input dialog whose result XyjlAddressListener sends.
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
import com.ralbetra.aichren.model.XyjlDetail;
import com.ralbetra.aichren.util.UserManager;
import com.ralbetra.aichren.widget.ConfirmDialog;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.ralbetra.aichren.widget.PhotoPreviewDialog;

import java.util.ArrayList;
import java.util.List;

public class XyjlDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    MessageListAdapter adapter;

    private ListView listView;

    /**
     * Every row is added unconditionally, so the family address row stays at position 7, where
     * onItemClick looks for it. The four picture rows at the end pass their values as the third
     * argument and leave the second empty.
     */
    void fillInfo(XyjlDetail info) {
        List<OptionItem> items = new ArrayList<OptionItem>();

        items.add(new OptionItem("ID", info.getUserid(), "", false));
        items.add(new OptionItem("姓名", info.getRealname(), "", false));
        items.add(new OptionItem("职位", "校园经理", "", false));
        items.add(new OptionItem("手机", info.getTelphone(), "", false));
        // Only the exact string yes yields the allowed label; null or any other value gives the
        // other label.
        items.add(new OptionItem("面签权限", "yes".equals(info.getIsmianqian()) ? "可面签" : "不可面签", "", false));
        String upName = info.getUpname();
        String upTel = info.getUptelphone();
        // An empty name with a phone present gives "(phone)".
        if (TextUtils.isEmpty(upName))
            upName = "";
        // With neither a name nor a phone, the superior row shows an empty string.
        if (!TextUtils.isEmpty(upTel))
            upName += "(" + upTel + ")";
        items.add(new OptionItem("我的上级", upName, "", false));
        items.add(new OptionItem("支付宝", info.getAliaccount(), "", false));
        items.add(new OptionItem("家庭地址", info.getFamilyaddr(), "", true));
        items.add(new OptionItem("身份证号", info.getUsercard(), "", false));
        items.add(new OptionItem("宿舍门牌号", "", info.getSchoolssone(), false));
        items.add(new OptionItem("宿舍室内照", "", info.getSchoolsstwo(), false));
        items.add(new OptionItem("身份证反面照", "", info.getCardotherpic(), false));
        items.add(new OptionItem("手持身份证照", "", info.getTelauthpic(), false));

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
        // With an empty user id no request is sent, and no loading dialog is shown that nothing
        // would dismiss.
        String userId = UserManager.loadUser().getUserid();
        if (!TextUtils.isEmpty(userId)) {
            // XyjlDetailCallback.onFinish closes this dialog when the request ends.
            LoadingDialogs.showLoading(this, "");
            HttpRequest.getXyjlInfo(userId, new XyjlDetailCallback(XyjlDetailActivity.this, new FieldsParser(
                    XyjlDetail.class)));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OptionItem item = adapter.itemAt(position);
        // A non-empty code opens a photo preview. The address check that follows is independent
        // and runs either way.
        if (!TextUtils.isEmpty(item.code)) {
            new PhotoPreviewDialog(this, 0, item.code, false).show();
        }
        // Position 7 is the family address row. The dialog opens without any editability check and
        // is prefilled with the row's current summary.
        if (position == 7) {
            ConfirmDialog.showInput(this, "请输入家庭地址", item.summary, new XyjlAddressListener(
                    XyjlDetailActivity.this));
        }
    }
}
