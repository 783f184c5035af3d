/*
 * Checks the Supersonic wrapper's rewarded video, interstitial and offer wall before and after the
 * advertising-id lookup that starts with the activity. It reads the game side's messages and the
 * logs.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.supersonicads.sdk.SSAPublisher;

import org.junit.Test;

import java.util.List;

public class SupersonicTest extends GameTest {
	@Test
	public void rewardedVideoCreditsTheGame() throws Exception {
		controller.create();
		Supersonic.playAd();
		// Before the lookup, playing still tells the game, with 0 credits.
		assertEquals(List.of("nativeSonicReward 0"), game());
		controller.start().resume();
		waitFor(Supersonic::isVideoAvailabled);
		Supersonic.playAd();
		assertEquals(List.of("nativeSonicReward 0", "nativeSonicReward " + SSAPublisher.CREDITS_PER_VIDEO,
				"nativeSonicReward 0"), game());
	}
	
	@Test
	public void interstitialAfterTheLookup() throws Exception {
		controller.create();
		Supersonic.showInterstitial();
		assertTrue(logged("SUPERSONIC", "no available interstitial"));
		controller.start().resume();
		waitFor(Supersonic::isVideoAvailabled);
		Supersonic.showInterstitial();
		assertTrue(logged("Supersonic", "interstitial on screen"));
	}
	
	@Test
	public void offerwallSendsOnlyNewCredits() throws Exception {
		controller.setup();
		waitFor(Supersonic::isVideoAvailabled);
		Supersonic.showOfferwall();
		Supersonic.showOfferwall();
		String credits = "nativeSonicRewardOfferwall " + SSAPublisher.CREDITS_PER_OFFER;
		// Each wall visit earns one offer, and only credits not yet reported are sent. Both lines
		// therefore carry CREDITS_PER_OFFER rather than a running total.
		assertEquals(List.of(credits, credits), game());
	}
}
