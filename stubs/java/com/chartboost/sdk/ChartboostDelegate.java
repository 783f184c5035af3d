/*
 * Lacks the real delegate's other callbacks, such as shouldDisplayInterstitial.
 */
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

/** Stand-in for the Chartboost SDK's delegate: every event does nothing unless overridden. */
public abstract class ChartboostDelegate {
	public void didCacheInterstitial(String location) {}
	public void didCacheRewardedVideo(String location) {}
	public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {}
	public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {}
	public void didCompleteRewardedVideo(String location, int reward) {}
	public void didCloseRewardedVideo(String location) {}
	public void didDismissRewardedVideo(String location) {}
}
