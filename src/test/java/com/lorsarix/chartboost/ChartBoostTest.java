/*
 * Drives the static ChartBoost wrapper through a built AppActivity and checks the Chartboost log
 * lines and the messages the game side receives, in order.
 */
package com.lorsarix.chartboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.cpp.GameTest;
import org.junit.Test;

import java.util.List;

public class ChartBoostTest extends GameTest {
	@Test
	public void interstitialIsShownOnce() {
		controller.setup();
		assertTrue(ChartBoost.interstitialAvailabled());
		ChartBoost.showInterstitial();
		assertTrue(logged("Chartboost", "interstitial on screen: Default"));
		// Showing removes the cached location, so availability is false until it is cached again.
		assertFalse(ChartBoost.interstitialAvailabled());
	}
	
	@Test
	public void rewardedVideoTellsTheGame() {
		controller.setup();
		assertTrue(ChartBoost.rewardedVideoAvailabled());
		ChartBoost.showRewardedVideo();
		ChartBoost.showRewardedVideo();
		// Two shows give three messages, and only the first, from the cached video, carries true.
		assertEquals(List.of("nativeFinishedVideo true", "nativeFinishedVideo false", "nativeFinishedVideo false"), game());
	}
	
	@Test
	public void backClosesAnAdBeforeTheActivity() {
		controller.setup();
		ChartBoost.showMoreApps("x");
		assertTrue(logged("Chartboost", "more apps on screen: Default"));
		activity.onBackPressed();
		// An open ad takes the back press. The activity finishes only on the press made with
		// nothing on screen.
		assertFalse(activity.isFinishing());
		ChartBoost.showInterstitial();
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void nothingRunsBeforeTheStart() {
		// Clearing the static instance imitates calls made before onCreate. Shows and availability
		// checks must then neither throw nor reach the game.
		ChartBoost.me = null;
		ChartBoost.showInterstitial();
		ChartBoost.showRewardedVideo();
		assertFalse(ChartBoost.interstitialAvailabled() || ChartBoost.rewardedVideoAvailabled());
		assertEquals(List.of(), game());
		controller.create(); // for the shared teardown
	}
}
