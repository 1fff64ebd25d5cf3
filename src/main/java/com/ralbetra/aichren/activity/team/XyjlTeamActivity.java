/*
 * Team screen for a manager that lists managed schools and then managed aichrens in one
 * MixedAdapter. onCreate takes the manager from the intent or falls back to the current user, and
 * loadData starts two requests with separate callbacks. refreshList rebuilds the list from
 * managedSchools and managedAichrens, and the two loaded flags record each side separately.
 * Tapping an Aichren row opens its detail page.
 */
package com.ralbetra.aichren.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.activity.BaseActivity;
import com.ralbetra.aichren.adapter.MixedAdapter;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.http.parser.FieldsParser;
import com.ralbetra.aichren.model.Aichren;
import com.ralbetra.aichren.model.XyjlDetail;
import com.ralbetra.aichren.util.UserManager;
import com.ralbetra.aichren.widget.LoadingDialogs;

import java.util.ArrayList;
import java.util.List;

public class XyjlTeamActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	private XyjlDetail detail;
	MixedAdapter adapter;
    List managedSchools = null;
    List managedAichrens = null;
    boolean schoolsLoaded = false;
    boolean aichrensLoaded = false;
	private ListView listView;

	// Shows the schools section followed by the aichren section
	static void refreshList(XyjlTeamActivity activity) {
		// The two header strings are always added, so both section titles show even before either
		// list arrives or when a list is null.
		List list = new ArrayList<>();
		list.add("我管理的学校");
		if (activity.managedSchools != null) {
			list.addAll(activity.managedSchools);
		}
		list.add("我管理的爱创人");
		if (activity.managedAichrens != null) {
			list.addAll(activity.managedAichrens);
		}
		MixedAdapter adapter = activity.adapter;
		adapter.items = list;
		adapter.notifyDataSetChanged();
	}

	/**
	 * Sets the flag and returns true so a caller can use it inside an expression.
	 */
	static boolean markSchoolsLoaded(XyjlTeamActivity activity) {
		activity.schoolsLoaded = true;
		return true;
	}

	static boolean markAichrensLoaded(XyjlTeamActivity activity) {
		activity.aichrensLoaded = true;
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_xyjl_detail);
		setTitle(R.string.title_team_xyjl);
		detail = (XyjlDetail) getIntent().getSerializableExtra("xyjldetail");
		adapter = new MixedAdapter(this);
		addTextButton(R.string.button_constant_add, new AddTeamClickListener(this));

		listView = (ListView)this.findViewById(R.id.list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		// With an intent detail, that manager's userid and regionalid are used; otherwise the
		// current user's userid and positionid are used.
		if(detail!=null){
			loadData(detail.getUserid(), detail.getRegionalid());
		} else {
			loadData(UserManager.loadUser().getUserid(), UserManager.loadUser().getPositionid());
		}
	}

	private void loadData(String userId, String regionalid) {
		// One loading dialog covers both requests, which run independently.
		LoadingDialogs.showLoading(this, "");

		TeamListCallBack schoolCallback = new TeamListCallBack(this, new SchoolListTypeReference(this));
		HttpRequest.getOwnSchools(userId, schoolCallback);

		TeamListOldCallBack aichrenCallback = new TeamListOldCallBack(this, new FieldsParser(Aichren.class, true));
		HttpRequest.getAichrensByXyjl(regionalid, aichrenCallback);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Header strings and school items are ignored; only Aichren rows open a detail page.
		Object item = adapter.getItem(position);
		if(item instanceof Aichren){
			Intent intent = new Intent(this, XyjlTeamAichrenDetailActivity.class);
			intent.putExtra("aichren", (Aichren)item);
			startActivity(intent);
		}
	}
}
