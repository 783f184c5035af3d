package com.supersonicads.sdk.listeners;

/** Stand-in for the Supersonic publisher SDK's interstitial listener. */
public interface OnInterstitialListener {
	void onInterstitialAdClicked();
	void onInterstitialAdClosed();
	void onInterstitialAvailability(boolean available);
	void onInterstitialInitFail(String errorMessage);
	void onInterstitialInitSuccess();
	void onInterstitialShowFail(String errorMessage);
	void onInterstitialShowSuccess();
}
