/*
 * Third drill-down level: it lists the Xyjl entries of one school within the team's region.
 * onCreate takes dxc, school and teamdxcsinfo from the intent and shows "Dxc > school" as the
 * path. It also wires an add button and a pull-to-refresh listener to this activity. Each onResume
 * shows the spinner and calls loadXyjls. Tapping a row opens DxcjlTeamXyjlDetailActivity with the
 * Xyjl and all three received extras.
 */
package com.ralbetra.aichren.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.http.parser.FieldsParser;
import com.ralbetra.aichren.model.Dxc;
import com.ralbetra.aichren.model.School;
import com.ralbetra.aichren.model.TeamDxcsInfo;
import com.ralbetra.aichren.model.User;
import com.ralbetra.aichren.model.Xyjl;
import com.ralbetra.aichren.util.UserManager;
import com.ralbetra.aichren.widget.RefreshLayout;

public class DxcjlTeamXyjlsActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	com.ralbetra.aichren.adapter.TextAdapter adapter;
	private ListView listView;
	private Dxc dxc;
	private School school;
	private TeamDxcsInfo teamInfo;
	private User user;
	RefreshLayout refreshLayout;
	private TextView pathView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dxcjl_xyjls);
		setTitle(R.string.title_xyjl_team);
		user = UserManager.loadUser();
		dxc = (Dxc) getIntent().getSerializableExtra("dxc");
		school = (School) getIntent().getSerializableExtra("school");
		teamInfo = (TeamDxcsInfo) getIntent().getSerializableExtra(
				"teamdxcsinfo");

		pathView = (TextView) findViewById(R.id.text_title_5);
		refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
		// dxc and school must both be present, as their names are read without null checks.
		pathView.setText(dxc.getName() + " > " + school.getName());
		addTextButton(R.string.xyjl_add, new XyjlsAddClickListener(DxcjlTeamXyjlsActivity.this));
		adapter = new XyjlNameAdapter(this, this);
		listView = (ListView) findViewById(R.id.listView1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		refreshLayout.setOnLoadListener(new XyjlsRetryListener(DxcjlTeamXyjlsActivity.this));
		refreshLayout.setColorSchemeResources(R.color.color_2,
				R.color.color_3, R.color.color_4);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume so changes made on child screens show when this screen returns
		// to the front.
		refreshLayout.setRefreshing(true);
		loadXyjls();
	}

	final void loadXyjls() {
		// The query pairs the school id with the regional id from teamInfo, so teamInfo must have
		// been carried down from DxcjlTeamActivity.
		HttpRequest.getXyjlsBySchool(school.getSchoolid(),
				teamInfo.getRegionalid(), new DxcjlXyjlsCallback(this,
						new FieldsParser(Xyjl.class, true)));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The cast assumes every row is a Xyjl.
		Xyjl xyjl = (Xyjl) adapter.getItem(position);
		Intent intent = new Intent(DxcjlTeamXyjlsActivity.this,
				DxcjlTeamXyjlDetailActivity.class);
		intent.putExtra("xyjl", xyjl);
		intent.putExtra("school", school);
		intent.putExtra("dxc", dxc);
		// Forwards the whole chain so the detail screen can build its three-part path.
		intent.putExtra("teamdxcsinfo", teamInfo);
		startActivity(intent);
	}

}
