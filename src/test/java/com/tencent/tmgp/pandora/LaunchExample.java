/*
 * Launches the game activity under Robolectric, prints its push token and Taiwan check, then signs
 * in and pays with the server, product and order system properties before tearing down.
 */
package com.tencent.tmgp.pandora;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// The start (README): Robolectric launches the activity, then this plays the game's scripts.
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {
	@Test
	public void run() {
		// Echoes captured Android logs, including the stubs' Unity and payment lines, to standard
		// output.
		ShadowLog.stream = System.out;
		ActivityController<U3DMainActivity> controller = Robolectric.buildActivity(U3DMainActivity.class).setup();
		U3DMainActivity activity = controller.get();
		System.out.println("GetToken: " + activity.GetToken() + "\nCheckTW: " + activity.CheckTW());
		activity.Login(System.getProperty("server"));
		activity.Pay(System.getProperty("product"), System.getProperty("order"));
		controller.pause().stop().destroy();
	}
}
