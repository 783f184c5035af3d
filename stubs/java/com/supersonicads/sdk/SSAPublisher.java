package com.supersonicads.sdk;

import android.app.Activity;
import android.util.Log;

import com.supersonicads.sdk.data.AdUnitsReady;
import com.supersonicads.sdk.listeners.OnInterstitialListener;
import com.supersonicads.sdk.listeners.OnOfferWallListener;
import com.supersonicads.sdk.listeners.OnRewardedVideoListener;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Supersonic publisher SDK: ads show by logging and call the listeners back at once. */
public class SSAPublisher {
	/** What the network grants for one rewarded video. */
	public static final int CREDITS_PER_VIDEO = 5;
	/** What the network grants for one completed offer. */
	public static final int CREDITS_PER_OFFER = 20;
	
	private OnRewardedVideoListener video;
	private OnInterstitialListener interstitial;
	private boolean interstitialAvailable;
	// per user: credits earned on the offer wall, and credits already reported
	private final Map<String, Integer> earned = new HashMap<String, Integer>();
	private final Map<String, Integer> reported = new HashMap<String, Integer>();
	
	public void initRewardedVideo(String appKey, String userId, Map<String, String> extra, OnRewardedVideoListener listener) {
		if (appKey == null || userId == null) {
			listener.onRVInitFail("app key and user id are needed");
			return;
		}
		video = listener;
		listener.onRVInitSuccess(new AdUnitsReady());
	}
	
	public void showRewardedVideo() {
		if (video == null) return;
		Log.i("Supersonic", "rewarded video played");
		video.onRVAdCredited(CREDITS_PER_VIDEO);
		video.onRVAdClosed();
	}
	
	public void initInterstitial(String appKey, String userId, Map<String, String> extra, OnInterstitialListener listener) {
		interstitial = listener;
		listener.onInterstitialInitSuccess();
		interstitialAvailable = true;
		listener.onInterstitialAvailability(true);
	}
	
	public boolean isInterstitialAdAvailable() { return interstitialAvailable; }
	
	public void showInterstitial() {
		if (!interstitialAvailable) return;
		interstitialAvailable = false;
		Log.i("Supersonic", "interstitial on screen");
		interstitial.onInterstitialShowSuccess();
	}
	
	/** The player completes one offer, then closes the wall. */
	public void showOfferWall(String appKey, String userId, Map<String, String> extra, OnOfferWallListener listener) {
		if (userId == null) {
			listener.onOWShowFail("user id is needed");
			return;
		}
		listener.onOWShowSuccess();
		Log.i("Supersonic", "offer wall on screen");
		earned.merge(userId, CREDITS_PER_OFFER, Integer::sum);
		listener.onOWAdClosed();
	}
	
	public void getOfferWallCredits(String appKey, String userId, OnOfferWallListener listener) {
		int total = earned.getOrDefault(userId, 0);
		int credits = total - reported.getOrDefault(userId, 0);
		reported.put(userId, total);
		listener.onOWAdCredited(credits, total, true);
	}
	
	public void onResume(Activity activity) {}
	public void onPause(Activity activity) {}
	
	/** Drops the loaded ads; offer wall credits stay with the network. */
	public void release(Activity activity) {
		video = null;
		interstitialAvailable = false;
	}
}
