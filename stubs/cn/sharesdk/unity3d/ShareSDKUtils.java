// Stand-in for ShareSDK's Unity bridge: nothing here shares, so it does nothing.
package cn.sharesdk.unity3d;

import android.content.Context;

public class ShareSDKUtils {
	public static void prepare(Context context) {}
}
