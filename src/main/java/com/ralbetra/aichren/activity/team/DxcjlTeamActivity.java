/*
 * First screen of the Dxc → school → Xyjl drill-down, listing the team's Dxc entries. Each time it
 * resumes it shows the refresh spinner and calls loadDxcs, whose reply is parsed toward
 * TeamDxcsInfo. The pull-to-refresh listener also receives this activity. Tapping a row hands the
 * Dxc and teamInfo to DxcjlTeamSchoolsActivity, which passes them further down the chain.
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
import com.ralbetra.aichren.model.TeamDxcsInfo;
import com.ralbetra.aichren.widget.RefreshLayout;

public class DxcjlTeamActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	/**
	 * Bound in this order to text_total, text_pending, text_passed and text_failed.
	 */
	TextView dxcCountView, schoolCountView, xyjlCountView,
			aichrenCountView;
	com.ralbetra.aichren.adapter.TextAdapter adapter;
	TeamDxcsInfo teamInfo;

	private ListView listView;
	RefreshLayout refreshLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dxcjl_team);
		setTitle(R.string.title_xyjl_team);

		dxcCountView = (TextView) findViewById(R.id.text_total);
		schoolCountView = (TextView) findViewById(R.id.text_pending);
		xyjlCountView = (TextView) findViewById(R.id.text_passed);
		aichrenCountView = (TextView) findViewById(R.id.text_failed);

		refreshLayout = (RefreshLayout) findViewById(R.id.refresh_layout);
		listView = (ListView) findViewById(R.id.listView1);
		adapter = new DxcNameAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		refreshLayout.setOnLoadListener(new DxcRefreshListener(DxcjlTeamActivity.this));
		refreshLayout.setColorSchemeResources(R.color.color_2,
				R.color.color_3, R.color.color_4);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes on every resume, not only on creation, so returning from a child screen
		// reloads the list.
		refreshLayout.setRefreshing(true);
		loadDxcs();
	}

	final void loadDxcs() {
		// The parser is built for TeamDxcsInfo, the object later forwarded as "teamdxcsinfo".
		HttpRequest.getDxcs(new DxcInfoCallBack(this, new FieldsParser(
				TeamDxcsInfo.class)));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The cast assumes every adapter item is a Dxc.
		Dxc dxc = (Dxc) adapter.getItem(position);
		Intent intent = new Intent(DxcjlTeamActivity.this,
				DxcjlTeamSchoolsActivity.class);
		intent.putExtra("dxc", dxc);
		// teamInfo is passed along unchanged, so the Xyjl list screen can read its regional id.
		intent.putExtra("teamdxcsinfo", teamInfo);
		startActivity(intent);
	}

}
