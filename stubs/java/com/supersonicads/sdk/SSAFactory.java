package com.supersonicads.sdk;

import android.app.Activity;

/** Stand-in for the Supersonic publisher SDK's factory: one publisher and one advertiser per process. */
public class SSAFactory {
	private static SSAPublisher publisher;
	private static SSAAdvertiser advertiser;
	
	public static synchronized SSAPublisher getPublisherInstance(Activity activity) {
		if (publisher == null) publisher = new SSAPublisher();
		return publisher;
	}
	
	public static synchronized SSAAdvertiser getAdvertiserInstance() {
		if (advertiser == null) advertiser = new SSAAdvertiser();
		return advertiser;
	}
}
