/*
 * Dialog that steps from province to city to school. onStart shows a loading dialog and requests
 * provinces. Tapping a province or city requests its children in the same way, and each HTTP
 * callback posts the list to handler, which puts it into the adapter. Province and city lists
 * arrive as code 0 and school lists as code 1, which also shows the search box. Tapping a school
 * passes its id and name to the callback and closes the dialog.
 */
package com.ralbetra.aichren.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.City;
import com.ralbetra.aichren.model.Province;
import com.ralbetra.aichren.model.School;
import com.ralbetra.aichren.util.DialogUtils;

/**
 * 用于依次选择省份、城市和学校
 */
public final class AreaPickerDialog extends Dialog implements AdapterView.OnItemClickListener {
	public AreaPickerDialog(Context context, AreaSelectListener callback) {
		super(context, R.style.CommonDialog);
		this.callback = callback;

		View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_area_picker, null);
		setContentView(view);

		listView = (ListView) view.findViewById(R.id.lvCommon);
		searchInput = (EditText)view.findViewById(R.id.edtSearch);

		adapter = new AreaAdapter(getContext());
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(this);
		// Every edit filters the list currently shown again, using the trimmed text.
		searchInput.addTextChangedListener(new SearchWatcher(this));
	}

	AreaAdapter adapter;
	private ListView listView = null;
	EditText searchInput = null;
	private AreaSelectListener callback = null;
	/**
	 * Created during construction, so it posts to that thread's looper. The HTTP callbacks pass
	 * their lists to the UI only through it.
	 */
	Handler handler = new AreaHandler(this);

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = adapter.getItem(position);
		if (item instanceof School) {
			School school = (School)item;
			// A null listener is allowed, and the dialog still closes.
			if (callback != null) {
				callback.onAreaSelected(school.getSchoolid(), school.getSchoolname());
			}
			DialogUtils.dismissQuietly(this);
		} else if (item instanceof City) {
			City city = (City)item;
			String cityid = city.getCityid();
			// The matching callback's onFinish closes this loading dialog.
			LoadingDialogs.showLoading(getContext(), "");
			HttpRequest.getSchools(cityid,new SchoolCallBack(this, new SchoolListType(this)));
		} else if (item instanceof Province) {
			Province province = (Province)item;
			String proid = province.getProid();
			LoadingDialogs.showLoading(getContext(), "");
			HttpRequest.getCitys(proid, new CityCallBack(this, new CityListType(this)));
		}
	}

	@Override
	protected final void onStart() {
		super.onStart();
		// onStart runs each time the dialog starts, so showing it again begins from the province
		// list.
		LoadingDialogs.showLoading(getContext(), "");
		HttpRequest.getProvinces(new ProvinceCallBack(this,new ProvinceListType(this)));
	}
}
