/*
 * Lists the current user's team members. onCreate shows a loading dialog and requests member info
 * for the logged-in user's id, and AichrenDetailLoadCallBack receives the reply. Tapping a row
 * that holds an Aichren opens AichrenDetailActivity with the title 成员详情 and the member as the
 * "aichren" extra.
 */
package com.ralbetra.aichren.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.activity.detail.AichrenDetailActivity;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.Aichren;
import com.ralbetra.aichren.util.UserManager;
import com.ralbetra.aichren.widget.LoadingDialogs;

public class AichrenTeamActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	ListView listView;
	com.ralbetra.aichren.adapter.TextAdapter adapter;
	View emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aichren_team);
		setTitle(R.string.title_xyjl_team);

		adapter = new AichrenNameAdapter(this, this);

		listView = (ListView) findViewById(R.id.listView1);
		emptyView = findViewById(R.id.text_empty);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		LoadingDialogs.showLoading(AichrenTeamActivity.this, "");
		// UserManager.loadUser() must return a user here, since its id is read without a null
		// check.
		HttpRequest.getAiChrenInfos(UserManager.loadUser().getUserid(),
				new AichrenDetailLoadCallBack(this,
						new AichrenDetailTypeReference(this)));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Object item = adapter.getItem(position);
		// Rows that are not Aichren are ignored, so only member rows navigate.
		if (item instanceof Aichren) {
			Intent intent = new Intent(AichrenTeamActivity.this,
					AichrenDetailActivity.class);
			intent.putExtra("title", "成员详情");
			intent.putExtra("aichren", (Aichren) item);
			startActivity(intent);
		}
	}
}
