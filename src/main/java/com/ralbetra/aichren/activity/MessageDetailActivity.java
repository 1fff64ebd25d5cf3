package com.ralbetra.aichren.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.Notice;

/**
 * 消息详情
 * 
 */
public class MessageDetailActivity extends BaseActivity {
	Notice notice; // 消息

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_detail);

		Bundle b = getIntent().getExtras();
		// 消息
		notice = (Notice) b.getSerializable("message");
		setTitle(R.string.title_message_detail);
		TextView title = (TextView) findViewById(R.id.title);
		TextView from = (TextView) findViewById(R.id.from);
		TextView msg = (TextView) findViewById(R.id.message);
		// 赋值
		if (notice != null) {
			title.setText(notice.getTitle());
			String pcolor = "<font color='#EC752E'>";
			String ecolor = "</font>";
			// Type 2 is labelled "工作"; every other value, including an unset one, is labelled
			// "系统".
			String types = (notice.getType() == 2) ? "工作" : "系统";
			types = pcolor + types + ecolor;
			// The publish time is wrapped in the same font tag, and Html.fromHtml turns the tags
			// and &nbsp; entities into styled text.
			String time = pcolor + notice.getPublishtime() + ecolor;
			from.setText(Html.fromHtml("来源: " + types + "  &nbsp;&nbsp;&nbsp;&nbsp; 发布时间: "
					+ time));
			msg.setText(notice.getContent());
		}
	}
}
