/*
 * Runs the whole lifecycle once and checks that each wrapper started, including a rewarded video
 * that appears after the background lookup.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertTrue;

import com.lorsarix.chartboost.ChartBoost;

import org.junit.Test;

public class AppActivityTest extends GameTest {
	@Test
	public void startCreatesAndStartsTheWrappers() throws Exception {
		controller.setup();
		assertTrue(ChartBoost.interstitialAvailabled());
		assertTrue(logged("Supersonic", "app started: " + activity.getPackageName()));
		waitFor(Supersonic::isVideoAvailabled);
		
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		controller.pause().stop().destroy();
	}
}
