// Stand-in for ShareSDK's Platform (cn.sharesdk.framework.Platform), a share target. No share
// service is here: share(params) keeps the params and tells the listener through onError.
package cn.sharesdk.framework;

import android.content.Context;
import android.graphics.Bitmap;

public class Platform {
	public static final int SHARE_TEXT = 1;
	public static final int SHARE_WEBPAGE = 4;
	/** The action code of a share. */
	public static final int ACTION_SHARE = 9;

	private final Context context;
	private final String name;
	private PlatformActionListener listener;
	private ShareParams params;

	Platform(Context context, String name) {
		this.context = context;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Always answers with onError at once on the calling thread and sends nothing, unlike
	 * ShareSDK, whose share goes to the service and can also end in onComplete or onCancel.
	 */
	public void share(ShareParams params) {
		this.params = params;
		if (listener != null) {
			listener.onError(this, ACTION_SHARE, new UnsupportedOperationException("no share service: " + name));
		}
	}

	/** What to share. */
	public static class ShareParams {
		private String title;
		private String text;
		private String imageUrl;
		private String url;
		private Bitmap imageData;
		private int shareType;
		private String titleUrl;
		private String imagePath;
		private String site;
		private String siteUrl;
		private String address;

		public ShareParams() {
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setText(String text) {
			this.text = text;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setImageData(Bitmap imageData) {
			this.imageData = imageData;
		}

		public void setShareType(int shareType) {
			this.shareType = shareType;
		}

		public void setTitleUrl(String titleUrl) {
			this.titleUrl = titleUrl;
		}

		public void setImagePath(String imagePath) {
			this.imagePath = imagePath;
		}

		public void setSite(String site) {
			this.site = site;
		}

		public void setSiteUrl(String siteUrl) {
			this.siteUrl = siteUrl;
		}

		public void setAddress(String address) {
			this.address = address;
		}
	}
}
