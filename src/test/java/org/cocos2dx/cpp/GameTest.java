package org.cocos2dx.cpp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.PlayStore;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** Shared setup: a fresh process with the stand-in store bound, and AppActivity built but not created. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected PlayStore store;
	protected ActivityController<AppActivity> controller;
	protected AppActivity activity;
	
	@Before
	public void build() throws Exception {
		// the wrappers keep their state in statics: start as a new process does
		Supersonic.userId = null;
		Field video = Supersonic.class.getDeclaredField("PVexist");
		video.setAccessible(true);
		video.set(null, false);
		
		Application app = RuntimeEnvironment.getApplication();
		store = new PlayStore(app);
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
				new ComponentName("com.android.vending", PlayStore.class.getName()), store);
		controller = Robolectric.buildActivity(AppActivity.class);
		activity = controller.get();
	}
	
	@After
	public void destroy() {
		if (!activity.isDestroyed()) controller.destroy();
	}
	
	/** What the game's native side received, in order. */
	protected static List<String> game() {
		idle();
		return ShadowLog.getLogsForTag("game").stream().map(l -> l.msg).collect(Collectors.toList());
	}
	
	protected static boolean logged(String tag, String msg) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(msg));
	}
	
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	/** Waits, idling the main looper, for what a background thread posts. */
	protected static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(done.getAsBoolean());
	}
}
