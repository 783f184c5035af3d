/*
 * Caches and shows in memory and calls the delegate inside the same call, where the real SDK loads
 * over the network and calls back later.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError.CBImpressionError;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the Chartboost SDK: ads load when cached in a session, and show by logging. */
public class Chartboost {
	/** What the network grants for one rewarded video. */
	public static final int REWARD = 10;
	
	private static ChartboostDelegate delegate;
	private static CBLogging.Level loggingLevel;
	private static boolean session;
	private static final Set<String> interstitials = new HashSet<String>();
	private static final Set<String> videos = new HashSet<String>();
	private static String onScreen;
	
	public static void startWithAppId(Activity activity, String appId, String appSignature) { session = true; }
	public static void setDelegate(ChartboostDelegate d) { delegate = d; }
	public static void setLoggingLevel(CBLogging.Level level) { loggingLevel = level; }
	/**
	 * These do nothing here. Only onDestroy acts, dropping the session and every cached ad.
	 */
	public static void onCreate(Activity activity) {}
	public static void onStart(Activity activity) {}
	public static void onResume(Activity activity) {}
	public static void onPause(Activity activity) {}
	public static void onStop(Activity activity) {}
	
	public static void onDestroy(Activity activity) {
		session = false;
		interstitials.clear();
		videos.clear();
		onScreen = null;
	}
	
	public static void cacheInterstitial(String location) {
		if (!session) {
			delegate.didFailToLoadInterstitial(location, CBImpressionError.SESSION_NOT_STARTED);
		} else {
			interstitials.add(location);
			delegate.didCacheInterstitial(location);
		}
	}
	
	public static void cacheRewardedVideo(String location) {
		if (!session) {
			delegate.didFailToLoadRewardedVideo(location, CBImpressionError.SESSION_NOT_STARTED);
		} else {
			videos.add(location);
			delegate.didCacheRewardedVideo(location);
		}
	}
	
	public static boolean hasInterstitial(String location) { return interstitials.contains(location); }
	public static boolean hasRewardedVideo(String location) { return videos.contains(location); }
	
	public static void showInterstitial(String location) {
		if (!interstitials.remove(location)) {
			delegate.didFailToLoadInterstitial(location, CBImpressionError.NO_AD_FOUND);
			return;
		}
		onScreen = "interstitial";
		Log.i("Chartboost", "interstitial on screen: " + location);
	}
	
	public static void showRewardedVideo(String location) {
		if (!videos.remove(location)) {
			delegate.didFailToLoadRewardedVideo(location, CBImpressionError.NO_AD_FOUND);
			return;
		}
		Log.i("Chartboost", "rewarded video played: " + location);
		delegate.didCompleteRewardedVideo(location, REWARD);
		delegate.didCloseRewardedVideo(location);
		delegate.didDismissRewardedVideo(location);
	}
	
	public static void showMoreApps(String location) {
		onScreen = "more apps";
		Log.i("Chartboost", "more apps on screen: " + location);
	}
	
	/** Closes what is on screen; false when nothing is. */
	public static boolean onBackPressed() {
		if (onScreen == null) return false;
		Log.i("Chartboost", onScreen + " closed");
		onScreen = null;
		return true;
	}
}
