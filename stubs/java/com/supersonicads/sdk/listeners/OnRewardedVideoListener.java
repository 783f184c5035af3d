package com.supersonicads.sdk.listeners;

import com.supersonicads.sdk.data.AdUnitsReady;

/** Stand-in for the Supersonic publisher SDK's rewarded video listener. */
public interface OnRewardedVideoListener {
	void onRVInitSuccess(AdUnitsReady adUnits);
	void onRVInitFail(String errorMessage);
	void onRVNoMoreOffers();
	void onRVAdCredited(int credits);
	void onRVGeneric(String arg0, String arg1);
	void onRVAdClosed();
}
