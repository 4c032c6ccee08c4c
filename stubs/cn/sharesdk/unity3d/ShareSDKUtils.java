// Stand-in for ShareSDK's Unity bridge: keeps the context for the sharing calls of the game's scripts.
package cn.sharesdk.unity3d;

import android.content.Context;

public class ShareSDKUtils {
	static Context context;

	public static void prepare(Context context) {
		ShareSDKUtils.context = context;
	}
}
