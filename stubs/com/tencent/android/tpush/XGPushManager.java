// Stand-in for the push SDK (its server can't be reached): registers with a random token made for the install.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.UUID;

public class XGPushManager {
	private static final String token = UUID.randomUUID().toString();

	public static void registerPush(Context context, XGIOperateCallback callback) {
		callback.onSuccess(token, 0);
	}
}
