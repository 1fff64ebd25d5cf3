/*
 * Second drill-down level: it lists the schools under the Dxc received as the "dxc" extra.
 * onCreate writes the Dxc name into the path line. Every onResume turns on the refresh spinner and
 * calls loadSchools, which the pull-to-refresh listener can also reach through this activity.
 * Tapping a school opens DxcjlTeamXyjlsActivity with that school plus the Dxc and teamInfo
 * received here.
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
import com.ralbetra.aichren.widget.RefreshLayout;

public class DxcjlTeamSchoolsActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	com.ralbetra.aichren.adapter.TextAdapter adapter;
	private ListView listView;
	RefreshLayout refreshLayout;
	private Dxc dxc;
	private TextView pathView;
	private TeamDxcsInfo teamInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dxcjl_schools);
		setTitle(R.string.title_xyjl_team);
		// The "dxc" extra is required: its name and id are read without a null check.
		dxc = (Dxc) getIntent().getSerializableExtra("dxc");
		// teamInfo is not read on this screen, only carried on to the next one.
		teamInfo = (TeamDxcsInfo) getIntent().getSerializableExtra(
				"teamdxcsinfo");

		pathView = (TextView) findViewById(R.id.text_title_5);
		refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);

		pathView.setText(dxc.getName());
		adapter = new SchoolNameAdapter(this, this);
		listView = (ListView) findViewById(R.id.listView1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		refreshLayout.setOnLoadListener(new SchoolsRetryListener(DxcjlTeamSchoolsActivity.this));
		refreshLayout.setColorSchemeResources(R.color.color_2,
				R.color.color_3, R.color.color_4);
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshLayout.setRefreshing(true);
		loadSchools();
	}

	final void loadSchools() {
		// Schools are requested by the Dxc id, and the parser is built for School with its second
		// argument set to true.
		HttpRequest.getSchoolsByDxc(dxc.getDxcid(), new SchoolsCallBack(this,
				new FieldsParser(School.class, true)));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The cast assumes each row is a School.
		School school = (School) adapter.getItem(position);
		Intent intent = new Intent(DxcjlTeamSchoolsActivity.this,
				DxcjlTeamXyjlsActivity.class);
		intent.putExtra("school", school);
		intent.putExtra("dxc", dxc);
		intent.putExtra("teamdxcsinfo", teamInfo);
		startActivity(intent);
	}

}
