/*
 * Fourth drill-down level: it shows one Xyjl's full profile. onCreate reads the dxc, school,
 * teamdxcsinfo and xyjl extras and writes a "Dxc > school > name" path. It then shows a loading
 * dialog and requests the profile by the Xyjl's user id through XyjlDetailCallBack. showDetail
 * stores the reply in detail and userId and fills the list. Tapping a checked row opens
 * XyjlTeamActivity; tapping a row with a non-empty code opens a photo preview.
 */
package com.ralbetra.aichren.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.adapter.OptionItem;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.http.parser.FieldsParser;
import com.ralbetra.aichren.model.Dxc;
import com.ralbetra.aichren.model.School;
import com.ralbetra.aichren.model.TeamDxcsInfo;
import com.ralbetra.aichren.model.Xyjl;
import com.ralbetra.aichren.model.XyjlDetail;
import com.ralbetra.aichren.widget.LoadingDialogs;
import com.ralbetra.aichren.widget.PhotoPreviewDialog;

import java.util.ArrayList;
import java.util.List;

public class DxcjlTeamXyjlDetailActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	com.ralbetra.aichren.adapter.MessageListAdapter adapter;
	private ListView listView;
	LinearLayout teamLayout;
	/**
	 * Set by showDetail; the team row hands it to XyjlTeamActivity as "xyjldetail".
	 */
	XyjlDetail detail;
	private School school;
	private TeamDxcsInfo teamInfo;
	private Xyjl xyjl;
	private Dxc dxc;
	String userId;
	private TextView pathView;

	/** 保存详情并填充列表 */
	static void showDetail(DxcjlTeamXyjlDetailActivity activity, XyjlDetail detail) {
		// Being static with the activity passed in, it writes the activity's fields and adapter
		// directly.
		activity.detail = detail;
		activity.userId = detail.getUserid();
		List<OptionItem> items = new ArrayList<OptionItem>();
		items.add(new OptionItem("ID", activity.userId, "", false));
		items.add(new OptionItem("姓名", detail.getRealname(), "", false));
		items.add(new OptionItem("职位", "校园经理", "", false));
		items.add(new OptionItem("手机", detail.getTelphone(), "", false));
		// Only the exact string "yes" shows 可面签; null, "YES" or "no" all show 不可面签.
		items.add(new OptionItem("面签权限",
				"yes".equals(detail.getIsmianqian()) ? "可面签" : "不可面签", "", false));
		String upname = detail.getUpname();
		String uptelphone = detail.getUptelphone();
		// An empty superior name becomes "", so with a phone only the text reads "(phone)".
		if (TextUtils.isEmpty(upname)) {
			upname = "";
		}
		// Example: upname "abc" and phone "123" give "abc(123)". No phone leaves just "abc", and
		// both missing give "".
		String superior = !TextUtils.isEmpty(uptelphone) ? upname + "(" + uptelphone + ")" : upname;
		items.add(new OptionItem("我的上级", superior, "", false));
		items.add(new OptionItem("支付宝", detail.getAliaccount(), "", false));
		items.add(new OptionItem("身份证号", detail.getUsercard(), "", false));
		// The four photo rows leave the second argument empty and put the picture value third, the
		// reverse of the text rows above.
		items.add(new OptionItem("宿舍门牌号", "", detail.getSchoolssone(), false));
		items.add(new OptionItem("宿舍室内照", "", detail.getSchoolsstwo(), false));
		items.add(new OptionItem("身份证反面照", "", detail.getCardotherpic(), false));
		items.add(new OptionItem("手持身份证照", "", detail.getTelauthpic(), false));
		// This is the only row built with true as its last argument.
		items.add(new OptionItem("他的团队", "", "", true));
		activity.adapter.setItems(items);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dxcjl_xyjl_detail);
		setTitle(R.string.title_xyjl_detail);

		teamLayout = (LinearLayout) findViewById(R.id.layout_team);
		teamLayout.setOnClickListener(new LeaveReasonClickListener(this));

		dxc = (Dxc) getIntent().getSerializableExtra("dxc");
		school = (School) getIntent().getSerializableExtra("school");
		teamInfo = (TeamDxcsInfo) getIntent().getSerializableExtra(
				"teamdxcsinfo");
		xyjl = (Xyjl) getIntent().getSerializableExtra("xyjl");

		pathView = (TextView) findViewById(R.id.text_title_5);

		// The dxc, school and xyjl extras must all be present, since their names are read directly
		// to build the path.
		pathView.setText(String.format("%s > %s > %s", dxc.getName(),
				school.getName(), xyjl.getRealname()));

		addTextButton(R.string.xyjl_add, new XyjlDetailAddClickListener(DxcjlTeamXyjlDetailActivity.this));

		adapter = new com.ralbetra.aichren.adapter.MessageListAdapter(this);
		listView = (ListView) findViewById(R.id.listView1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		LoadingDialogs.showLoading(DxcjlTeamXyjlDetailActivity.this, "");
		// The request is keyed by the Xyjl passed in, not by userId, which is only set once
		// showDetail runs.
		HttpRequest.getXyjlInfo(xyjl.getUserid(),
				new XyjlDetailCallBack(this, new FieldsParser(
						XyjlDetail.class)));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		OptionItem item = adapter.itemAt(position);
		// A checked row opens the member's team with the full detail object.
		if (item.checked) {
			Intent intent = new Intent(DxcjlTeamXyjlDetailActivity.this,
					XyjlTeamActivity.class);
			intent.putExtra("xyjldetail", detail);
			startActivity(intent);
		} else {
			String path = item.code;
			// Rows with an empty code do nothing. Otherwise the code is previewed as a photo path.
			if (!TextUtils.isEmpty(path)) {
				PhotoPreviewDialog dialog = new PhotoPreviewDialog(
						DxcjlTeamXyjlDetailActivity.this, 0, path, false);
				dialog.show();
			}
		}
	}
}
