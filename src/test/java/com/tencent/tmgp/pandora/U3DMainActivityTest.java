/*
 * Checks the game activity against the Baidu SDK stub by setting the stub's public answer codes,
 * sign-in id and listeners, then comparing the Unity and BDGameSDK log lines. Launching registers
 * the float-window and session listeners that the last two tests fire directly.
 */
package com.tencent.tmgp.pandora;

import static org.junit.Assert.*;

import android.content.pm.ActivityInfo;

import com.baidu.gamesdk.BDGameSDK;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class U3DMainActivityTest {
	/**
	 * The stub keeps its state in static fields, so this restores the stub's starting values after
	 * each test.
	 */
	@After
	public void resetSdk() {
		BDGameSDK.initCode = BDGameSDK.loginCode = 0;
		BDGameSDK.payCode = -30;
		BDGameSDK.loginUid = null;
		BDGameSDK.changeAccountListener = BDGameSDK.sessionInvalidListener = null;
	}

	private static ActivityController<U3DMainActivity> launch() {
		return Robolectric.buildActivity(U3DMainActivity.class).setup();
	}

	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	@Test
	public void launchesWithPushTokenAndEnds() {
		ActivityController<U3DMainActivity> controller = launch();
		U3DMainActivity activity = controller.get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertNotNull(activity.GetToken());
		assertFalse(activity.isFinishing());
		controller.pause().stop().destroy();
		// Init answering nonzero makes the next launch finish at once.
		BDGameSDK.initCode = -1;
		assertTrue(launch().get().isFinishing());
	}

	@Test
	public void checksTaiwan() {
		Locale before = Locale.getDefault();
		U3DMainActivity activity = launch().get();
		try {
			Locale.setDefault(Locale.TAIWAN);
			assertTrue(activity.CheckTW());
			Locale.setDefault(Locale.CHINA);
			assertFalse(activity.CheckTW());
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	public void logsInOnceAndSendsTheAccount() {
		U3DMainActivity activity = launch().get();
		activity.Login("1");
		// The stub signed in account 1 here, and the second call expects the same id again, so it
		// must not sign in anew.
		String login = "SDKWrapper._OnLogin: baidu_" + BDGameSDK.getLoginUid();
		activity.Login("1");
		BDGameSDK.loginUid = null;
		BDGameSDK.loginCode = -20;
		// Without a uid and with a failed login, no message reaches the game, leaving two lines.
		activity.Login("1");
		assertEquals(List.of(login, login), logs("Unity"));
	}

	@Test
	public void paysForTheProductAndAnswersTheGame() {
		U3DMainActivity activity = launch().get();
		activity.Pay("com.tencent.tmgp.pandora.exchange1", "A1");
		BDGameSDK.payCode = 0;
		activity.Pay("other", "A2");
		BDGameSDK.payCode = -1;
		activity.Pay("other", "A3");
		// Only the first two entries are compared because the A3 payment also logs an order line.
		assertEquals(List.of("order A1: 小把钻石, 600 cents", "order A2: 大箱钻石, 32800 cents"), logs("BDGameSDK").subList(0, 2));
		// Default code -30 sends an empty failure, 0 a success with the order id, and -1 nothing.
		assertEquals(List.of("SDKWrapper._BuyFail: ", "SDKWrapper._BuySuccess: A2"), logs("Unity"));
	}

	@Test
	public void switchesAccountFromTheFloatWindow() {
		launch();
		BDGameSDK.loginUid = "7";
		BDGameSDK.changeAccountListener.onResponse(0, null, null);
		// A nonzero answer only logs out.
		BDGameSDK.changeAccountListener.onResponse(-20, null, null);
		assertEquals(List.of("SDKWrapper._Logout: ", "SDKWrapper._OnLogin: baidu_7", "SDKWrapper._Logout: "), logs("Unity"));
	}

	@Test
	public void signsInAgainWhenTheSessionExpires() {
		launch();
		BDGameSDK.sessionInvalidListener.onResponse(0, null, null);
		// The uid is read after the listener fires, so it is the freshly signed-in account.
		assertEquals(List.of("SDKWrapper._Logout: ", "SDKWrapper._OnLogin: baidu_" + BDGameSDK.getLoginUid()), logs("Unity"));
	}
}
