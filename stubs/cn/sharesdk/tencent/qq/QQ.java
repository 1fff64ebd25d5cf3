// Stand-in for ShareSDK's QQ platform (cn.sharesdk.tencent.qq.QQ): only its NAME, the platform name
// passed to ShareSDK.getPlatform and compared with Platform.getName().
package cn.sharesdk.tencent.qq;

public class QQ {
	public static final String NAME = "QQ";
}
