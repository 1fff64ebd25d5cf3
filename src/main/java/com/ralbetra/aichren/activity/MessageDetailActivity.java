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

		Bundle extras = getIntent().getExtras();
		// 消息
		notice = (Notice) extras.getSerializable("message");
		setTitle(R.string.title_message_detail);
		TextView title = (TextView) findViewById(R.id.title);
		TextView from = (TextView) findViewById(R.id.from);
		TextView messageText = (TextView) findViewById(R.id.message);
		// 赋值
		if (notice != null) {
			title.setText(notice.getTitle());
			String fontStart = "<font color='#EC752E'>";
			String fontEnd = "</font>";
			// Type 2 is labelled "工作"; every other value, including an unset one, is labelled
			// "系统".
			String source = (notice.getType() == 2) ? "工作" : "系统";
			source = fontStart + source + fontEnd;
			// The publish time is wrapped in the same font tag, and Html.fromHtml turns the tags
			// and &nbsp; entities into styled text.
			String time = fontStart + notice.getPublishtime() + fontEnd;
			from.setText(Html.fromHtml("来源: " + source + "  &nbsp;&nbsp;&nbsp;&nbsp; 发布时间: "
					+ time));
			messageText.setText(notice.getContent());
		}
	}
}
