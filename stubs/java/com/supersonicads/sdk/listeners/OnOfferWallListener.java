package com.supersonicads.sdk.listeners;

/** Stand-in for the Supersonic publisher SDK's offer wall listener. */
public interface OnOfferWallListener {
	void onGetOWCreditsFailed(String errorMessage);
	void onOWAdClosed();
	boolean onOWAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);
	void onOWGeneric(String arg0, String arg1);
	void onOWShowFail(String errorMessage);
	void onOWShowSuccess();
}
