package com.tencent.tmgp.pandora;

import static org.junit.Assert.*;

import android.content.pm.ActivityInfo;

import com.baidu.gamesdk.BDGameSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class U3DMainActivityTest {
	@After
	public void resetSdk() {
		BDGameSDK.initCode = BDGameSDK.loginCode = 0;
		BDGameSDK.payCode = -30;
		BDGameSDK.loginUid = null;
		BDGameSDK.changeAccountListener = BDGameSDK.sessionInvalidListener = null;
	}

	@Test
	public void launchesWithPushTokenAndEnds() {
		ActivityController<U3DMainActivity> controller = Robolectric.buildActivity(U3DMainActivity.class).setup();
		U3DMainActivity activity = controller.get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertNotNull(activity.GetToken());
		assertFalse(activity.isFinishing());
		controller.pause().stop().destroy();
	}
}
