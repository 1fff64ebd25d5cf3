// Stand-in for ShareSDK's QZone platform (cn.sharesdk.tencent.qzone.QZone): only its NAME, the platform name
// passed to ShareSDK.getPlatform and compared with Platform.getName().
package cn.sharesdk.tencent.qzone;

public class QZone {
	public static final String NAME = "QZone";
}
