package com.supersonicads.sdk;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Supersonic advertiser SDK: the report is logged. */
public class SSAAdvertiser {
	public void reportAppStarted(Context context) {
		Log.i("Supersonic", "app started: " + context.getPackageName());
	}
}
