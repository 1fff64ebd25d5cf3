/*
 * Fetches one task's details by the "task" extra and shows them. The server's result value
 * ("view", "start" or "finish") sets both the action button's look and what a click does. The
 * fetch callback stores taskDetails and then calls the static showTaskDetails. A click on "view"
 * sends a receive request, while "start" or "finish" opens the task url in a web view.
 */
package com.ralbetra.aichren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.model.TaskDetails;
import com.ralbetra.aichren.widget.LoadingDialogs;

/**
 * 
 * 任务详情界面
 * 
 */
public class TaskDetailsActivity extends BaseActivity implements View.OnClickListener {

	private String taskId;

	Button actionButton;

	TextView taskNameView, receiveTimeView, endTimeView, uvView, taskTitleView,
			remarkView;

	/**
	 * 任务详情
	 */
	TaskDetails taskDetails = null;

	/**
	 * 将任务详情显示到界面上
	 */
	static void showTaskDetails(TaskDetailsActivity activity) {
		// Nothing is shown, and the button keeps its layout visibility, until details with a
		// non-empty result have arrived.
		if (activity.taskDetails != null && !TextUtils.isEmpty(activity.taskDetails.getResult())) {
			activity.actionButton.setVisibility(View.VISIBLE);
			// Only the title value is wrapped in a black font tag, so after Html.fromHtml the
			// label and the value can differ in color.
			String title = "<font color='#000000'>" + activity.taskDetails.getTaskTitle() + "</font>";
			String titleText = activity.getString(R.string.task_name_label) + title;
			activity.taskNameView.setText(Html.fromHtml(titleText));
			// Empty or null times and uv are passed as "" so the format strings never receive
			// null.
			activity.endTimeView.setText(activity.getString(R.string.task_end_time,
					TextUtils.isEmpty(activity.taskDetails.getEndTime()) ? "" : activity.taskDetails.getEndTime()));
			activity.receiveTimeView.setText(activity.getString(R.string.task_receive_time,
					TextUtils.isEmpty(activity.taskDetails.getReceiveTime()) ? "" : activity.taskDetails.getReceiveTime()));
			activity.uvView.setText(activity.getString(R.string.task_uv,
					TextUtils.isEmpty(activity.taskDetails.getUv()) ? "" : activity.taskDetails.getUv()));
			activity.taskTitleView.setText(activity.taskDetails.getTaskTitle());
			activity.remarkView.setText(activity.taskDetails.getRemark());
			// Any other result value keeps the button visible with the text and background from
			// the layout.
			switch (activity.taskDetails.getResult()) {
			case "view":
				activity.actionButton.setText(R.string.task_receive);
				activity.actionButton.setBackgroundResource(R.drawable.btn_task_receive);
				break;
			case "start":
				activity.actionButton.setText(R.string.task_start);
				activity.actionButton.setBackgroundResource(R.drawable.btn_task_start);
				break;
			case "finish":
				activity.actionButton.setText(R.string.task_finish);
				activity.actionButton.setBackgroundResource(R.drawable.btn_task_finish);
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_details);
		setTitle(getString(R.string.task_details_title));

		// The task id is read as a String extra. An int stored under "task" would not be returned
		// here.
		taskId = getIntent().getStringExtra("task");
		taskNameView = (TextView) findViewById(R.id.titleView2);
		endTimeView = (TextView) findViewById(R.id.endTimeView);
		receiveTimeView = (TextView) findViewById(R.id.receiveTimeView);
		uvView = (TextView) findViewById(R.id.uvView);
		actionButton = (Button) findViewById(R.id.actionButton);
		taskTitleView = (TextView) findViewById(R.id.taskTitleView);
		remarkView = (TextView) findViewById(R.id.remarkView);

		actionButton.setOnClickListener(this);

		loadTaskDetails();
	}

	/**
	 * 加载任务详情
	 */
	final void loadTaskDetails() {
		// The callback gets this activity and a TaskDetailsType. The loading dialog shown here is
		// left for that callback to close.
		LoadingDialogs.showLoading(this, "");
		HttpRequest.getTaskDetails(taskId, new TaskDetailsCallBack(this,
				new TaskDetailsType(this)));
	}

	@Override
	public void onClick(View v) {
		// Clicks before details arrive, or with an empty result, do nothing.
		if (v.getId() == R.id.actionButton && taskDetails != null) {
			if (TextUtils.isEmpty(taskDetails.getResult())) {
				return;
			}
			switch (taskDetails.getResult()) {
			case "start":
			case "finish":
				// Both "start" and "finish" open the task's url. Which of the two applies only
				// changes the button label.
				Intent intent = new Intent(this, WebViewActivity.class);
				intent.putExtra("url", taskDetails.getUrl());
				startActivity(intent);
				break;
			case "view":
				LoadingDialogs.showLoading(this, "领取中...");
				// Receiving uses its own callback and type. A "view" task shows "领取中..." while the
				// request runs.
				HttpRequest.receiveTask(taskId, new TaskSubmitCallBack(this,
						new StringResponseType(this)));
				break;
			default:
			}
		}
	}
}
