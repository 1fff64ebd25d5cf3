/*
 * Shows a person's profile as label and value rows, and lets the user edit the family address on
 * their own profile. onCreate reads an optional Aichren and title from the intent, picks a user id
 * and requests the details. AichrenDetailCallback stores the result in info and calls fillInfoList
 * to rebuild the adapter. A tap on the address row opens an input dialog, and
 * AichrenAddressListener sends the result to the server.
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
import com.ralbetra.aichren.model.AcrInfoDetails;
import com.ralbetra.aichren.model.Aichren;
import com.ralbetra.aichren.util.UserManager;
import com.ralbetra.aichren.widget.ConfirmDialog;
import com.ralbetra.aichren.widget.LoadingDialogs;

import java.util.ArrayList;
import java.util.List;

public class AichrenDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private Aichren aichren;
    private String title;

    MessageListAdapter adapter;

    private ListView listView;

    private String userId;

    /**
     * Null until AichrenDetailCallback sets it from the reply, just before it calls fillInfoList.
     */
    AcrInfoDetails info;

    /**
     * Set in onCreate only when no title extra is given. It drives both the address row's flag and
     * whether tapping that row opens the dialog.
     */
    boolean addrEditable = false;

    /**
     * Rebuilds every row from info, so info must be set first. The order of the rows fixes the
     * positions that onItemClick tests: with a user id present, the family address row is at
     * position 7. With an empty user id, the ID row is left out and each later row moves up by
     * one.
     */
    void fillInfoList() {

        List<OptionItem> items = new ArrayList<OptionItem>();

        if (!TextUtils.isEmpty(info.getUserid())) {

            // The profile's id is compared with the logged-in user's id to choose between the two
            // ID labels.
            if (info.getUserid().equals(UserManager.loadUser().getUserid()))
                items.add(new OptionItem("ID(爱创码)", info.getUserid(), "", false));
            else
                items.add(new OptionItem("ID", info.getUserid(), "", false));

        }
        items.add(new OptionItem("姓名", info.getRealname(), "", false));
        items.add(new OptionItem("职位", "爱创人", "", false));
        items.add(new OptionItem("手机", info.getTelphone(), "", false));
        items.add(new OptionItem("面签权限", info.isIsMianqian() ? "可面签" : "不可面签", "", false));
        String upName = info.getUpname();
        String upTel = info.getUptel();
        // With an empty name and a phone, string concatenation gives "(phone)".
        if (TextUtils.isEmpty(upName))
            upName = "";
        // With neither a name nor a phone, the row shows an empty string rather than null.
        if (!TextUtils.isEmpty(upTel))
            upName += "(" + upTel + ")";
        items.add(new OptionItem("我的上级", upName, "", false));
        items.add(new OptionItem("支付宝", info.getAliaccount(), "", false));
        items.add(new OptionItem("家庭地址", info.getFamilyaddr(), "", addrEditable));
        items.add(new OptionItem("身份证号", info.getUsercard(), "", false));
        adapter.setItems(items);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are optional. A missing title leads to the default title and turns on
        // address editing.
        aichren = (Aichren) getIntent().getSerializableExtra("aichren");
        title = getIntent().getStringExtra("title");
        setContentView(R.layout.activity_personal_info);
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.title_personal_info);
            addrEditable = true;
        }
        setTitle(title);

        adapter = new MessageListAdapter(this);
        listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        // Without an Aichren extra, the screen shows the logged-in user's own profile.
        if (aichren != null)
            userId = aichren.getUserid();
        else
            userId = UserManager.loadUser().getUserid();

        // With an empty user id, nothing is requested and no loading dialog opens.
        // AichrenDetailCallback.onFinish closes the dialog opened here.
        if (!TextUtils.isEmpty(userId)) {
            LoadingDialogs.showLoading(this, "");
            HttpRequest.getAiChrenInfos(userId, new AichrenDetailCallback(AichrenDetailActivity.this,
                    new AichrenDetailTypeReference(AichrenDetailActivity.this)));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // item.summary holds the row's current value, and it seeds the input dialog with the
        // existing address.
        OptionItem item = adapter.itemAt(position);
        // Position 7 is the family address row; it opens the dialog only on an editable profile
        // with a user id set.
        if (position == 7 && addrEditable && !TextUtils.isEmpty(userId)) {
            ConfirmDialog.showInput(this, "请输入家庭地址", item.summary, new AichrenAddressListener(
                    AichrenDetailActivity.this));
        }
    }
}
