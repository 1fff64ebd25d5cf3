// Stand-in for ShareSDK's ShortMessage platform (cn.sharesdk.system.text.ShortMessage): only its NAME, the platform name
// passed to ShareSDK.getPlatform and compared with Platform.getName().
package cn.sharesdk.system.text;

public class ShortMessage {
	public static final String NAME = "ShortMessage";
}
