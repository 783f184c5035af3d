/*
 * Wraps the static Chartboost SDK for one activity. The constructor stores the activity and keys,
 * starts the SDK and sets logging to ALL. The lifecycle and show methods reach the SDK only once a
 * constructor has set me.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;

public class ChartBoost {
	/**
	 * Set by the constructor; while it is null, every method skips the SDK, and onBackPressed
	 * returns false.
	 */
	static ChartBoost me;
	
	private static String appId;
	private static String appSig;
	private static Activity app;
	
	public ChartBoost(Activity _app, String _appId,String _appSig) {
		app = _app;
		appId = _appId;
		appSig = _appSig;
		me = this;
		Chartboost.startWithAppId(app, appId, appSig);
		Chartboost.setLoggingLevel(CBLogging.Level.ALL);
	    Chartboost.onCreate(app);

	}
	public void onDestroy() { if(me!=null) { Chartboost.onDestroy(app);  } }
	public void onPause() { if(me!=null) { Chartboost.onPause(app);  } }
	public void onResume() { if(me!=null) { Chartboost.onResume(app);  } }
	
	/**
	 * Each start caches an interstitial under "Default", the same location that showInterstitial
	 * shows.
	 */
	public void onStart() { if(me!=null) { Chartboost.onStart(app); Chartboost.cacheInterstitial("Default"); } }
	public void onStop() { if(me!=null) { Chartboost.onStop(app);  } }
	public boolean onBackPressed() { return me==null? false : Chartboost.onBackPressed(); }
	
	
	public static void showInterstitial(String location) {
		if (me!=null) Chartboost.showInterstitial("Default");
	}
	
	public static void showMoreApps(String location) {
		if (me!=null) Chartboost.showMoreApps("Default");
	}
}
