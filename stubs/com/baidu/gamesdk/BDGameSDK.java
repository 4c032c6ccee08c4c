// Stand-in for Baidu's sign-in and payment service (not rebuilt): answers at once. The answer codes,
// the signed-in id and the listeners are plain fields for tests; pay answers unpaid (-30).
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

public class BDGameSDK {
	public static int initCode = 0, loginCode = 0, payCode = -30;
	public static String loginUid;
	public static IResponse<Void> changeAccountListener, sessionInvalidListener;
	private static int accounts;

	public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
		response.onResponse(initCode, null, null);
	}

	public static void getAnnouncementInfo(Activity activity) {}

	public static void showFloatView(Activity activity) {}

	public static void closeFloatView(Activity activity) {}

	public static void destroy() {}

	// plays the account screen: a new account signs in when it answers 0
	public static void login(IResponse<Void> response) {
		if (loginCode == 0) loginUid = String.valueOf(++accounts);
		response.onResponse(loginCode, null, null);
	}

	public static boolean isLogined() { return loginUid != null; }

	public static String getLoginUid() { return loginUid; }

	public static void pay(PayOrderInfo order, String extra, IResponse<PayOrderInfo> response) {
		Log.i("BDGameSDK", "order " + order);
		response.onResponse(payCode, null, order);
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) { changeAccountListener = listener; }

	public static void setSessionInvalidListener(IResponse<Void> listener) { sessionInvalidListener = listener; }
}
