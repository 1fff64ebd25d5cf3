/*
 * Maps a tapped grid position to one share target, builds a ShareSDK parameter set from the
 * dialog's ShareParams, attaches the dialog's listener and starts the share. Positions 0 to 4
 * first check that the target's app package is installed and show a toast instead when it is not;
 * position 5 sends through the SMS platform with no check. Whatever the branch, including an
 * unknown position, the popup is dismissed at the end.
 */
package com.ralbetra.aichren.share;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import android.text.TextUtils;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.util.UiUtil;

final class ShareItemClickListener implements AdapterView.OnItemClickListener {
	final ShareDialog sharePopup;
	private PopupWindow popupWindow;

	public ShareItemClickListener(ShareDialog sharePopup, PopupWindow popupWindow) {
		this.sharePopup = sharePopup;
		this.popupWindow = popupWindow;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (position) {
		case 0:
			// The install check looks up a package name; the same package guards both position 0
			// and position 3.
			if (sharePopup.isAppInstalled("com.tencent.mm")) {
				Platform.ShareParams params = new Platform.ShareParams();
				params.setTitle(sharePopup.content.title);
				// An empty text falls back to the title, e.g. title "A" with text "" shares "A" as
				// both title and text.
				params.setText(TextUtils.isEmpty(sharePopup.content.text) ? sharePopup.content.title : sharePopup.content.text);
				params.setImageUrl(sharePopup.content.imageUrl);
				params.setUrl(sharePopup.content.url);
				params.setImageData(sharePopup.content.imageData);
				params.setShareType(Platform.SHARE_WEBPAGE);

				Platform wechat = ShareSDK.getPlatform(sharePopup.context,
						Wechat.NAME);
				wechat.setPlatformActionListener(sharePopup.listener);
				wechat.share(params);
			} else {
				UiUtil.showToast(sharePopup.context, "未安装微信，无法完成分享",
						Toast.LENGTH_SHORT);
			}
			break;
		case 1:
			if (sharePopup.isAppInstalled("com.tencent.mobileqq")) {
				Platform.ShareParams params = new Platform.ShareParams();
				params.setShareType(Platform.SHARE_TEXT);
				params.setShareType(Platform.SHARE_WEBPAGE);
				params.setTitle(sharePopup.content.title);
				// Both the title link and the site link point to content.url, and the title
				// doubles as the site name.
				params.setTitleUrl(sharePopup.content.url);
				params.setText(TextUtils.isEmpty(sharePopup.content.text) ? sharePopup.content.title : sharePopup.content.text);
				params.setImageUrl(sharePopup.content.imageUrl);
				params.setImagePath("");
				params.setSite(sharePopup.content.title);
				params.setSiteUrl(sharePopup.content.url);
				params.setImageData(sharePopup.content.imageData);

				Platform qq = ShareSDK
						.getPlatform(sharePopup.context, QQ.NAME);
				qq.setPlatformActionListener(sharePopup.listener);
				qq.share(params);
			} else {
				UiUtil.showToast(sharePopup.context, "未安装QQ，无法完成分享",
						Toast.LENGTH_SHORT);
			}
			break;
		case 2:
			if (sharePopup.isAppInstalled("com.sina.weibo")) {
				Platform.ShareParams params = new Platform.ShareParams();
				params.setShareType(Platform.SHARE_WEBPAGE);
				StringBuilder sb = new StringBuilder();
				// The URL is appended straight after the text with no separator: text "", title
				// "A", url "B" gives "AB".
				sb.append(!TextUtils.isEmpty(sharePopup.content.text) ? sharePopup.content.text : sharePopup.content.title);
				sb.append(sharePopup.content.url);
				params.setText(sb.toString());
				params.setImageUrl(sharePopup.content.imageUrl);

				Platform weibo = ShareSDK.getPlatform(sharePopup.context,
						SinaWeibo.NAME);
				weibo.setPlatformActionListener(sharePopup.listener);
				weibo.share(params);
			} else {
				UiUtil.showToast(sharePopup.context,
						"未安装新浪微博，无法完成分享", Toast.LENGTH_SHORT);
			}
			break;
		case 3:
			if (sharePopup.isAppInstalled("com.tencent.mm")) {
				Platform.ShareParams params = new Platform.ShareParams();
				// This branch sets no text; the text-or-title choice goes into the title instead.
				params.setTitle(TextUtils.isEmpty(sharePopup.content.text) ? sharePopup.content.title : sharePopup.content.text);
				params.setImagePath("");
				params.setImageUrl(sharePopup.content.imageUrl);
				params.setUrl(sharePopup.content.url);
				params.setImageData(sharePopup.content.imageData);
				params.setShareType(Platform.SHARE_WEBPAGE);

				Platform moments = ShareSDK
						.getPlatform(sharePopup.context, WechatMoments.NAME);
				moments.setPlatformActionListener(sharePopup.listener);
				moments.share(params);
			} else {
				UiUtil.showToast(sharePopup.context, "未安装微信，无法完成分享",
						Toast.LENGTH_SHORT);
			}
			break;
		case 4:
			if (sharePopup.isAppInstalled("com.tencent.mobileqq")) {
				Platform.ShareParams params = new Platform.ShareParams();
				params.setShareType(Platform.SHARE_TEXT);
				params.setShareType(Platform.SHARE_WEBPAGE);
				params.setImageUrl(sharePopup.content.imageUrl);
				params.setTitle(sharePopup.content.title);
				params.setTitleUrl(sharePopup.content.url);
				params.setText(TextUtils.isEmpty(sharePopup.content.text) ? sharePopup.content.title : sharePopup.content.text);
				// Unlike position 1, the site name here is the app name from resources rather than
				// the share title.
				params.setSite(sharePopup.context.getString(R.string.app_name));

				Platform qzone = ShareSDK.getPlatform(sharePopup.context,
						QZone.NAME);
				qzone.setPlatformActionListener(sharePopup.listener);
				qzone.share(params);
			} else {
				UiUtil.showToast(sharePopup.context, "未安装QQ，无法完成分享",
						Toast.LENGTH_SHORT);
			}
			break;
		case 5:
			Platform.ShareParams params = new Platform.ShareParams();
			params.setAddress("");
			StringBuilder sb = new StringBuilder();
			// Builds the title, then a newline and the text only when the text is non-empty, then
			// a newline and the URL: title "T", text "", url "U" gives T, newline, U, and text "X"
			// gives T, newline, X, newline, U; a null title is appended as "null".
			sb.append(sharePopup.content.title).append(TextUtils.isEmpty(sharePopup.content.text) ? "" : "\n" + sharePopup.content.text).append('\n').append(sharePopup.content.url);
			
			params.setText(sb.toString());

			Platform sms = ShareSDK.getPlatform(sharePopup.context,
					ShortMessage.NAME);
			sms.setPlatformActionListener(sharePopup.listener);
			sms.share(params);
			break;

		default:
			break;
		}
		// Runs after share() has been called, so the share is started before ShareDialog.dismiss
		// stops ShareSDK.
		popupWindow.dismiss();
	}
}
