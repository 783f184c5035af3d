package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

/** Stand-in for the Supersonic mediation agent: nothing to do on resume or pause here. */
public class Supersonic {
	public void onResume(Activity activity) {}
	public void onPause(Activity activity) {}
}
