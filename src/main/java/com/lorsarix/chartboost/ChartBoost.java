/*
 * Wraps the Chartboost ad SDK for one Android activity. The constructor starts a session and
 * installs a listener, and the lifecycle methods pass the activity's events on to the SDK. The
 * static methods let other code show or query ads at the fixed "Default" location. State is kept
 * in static fields set by the constructor, and rewarded-video outcomes go to native code through
 * nativeFinishedVideo.
 */
package com.lorsarix.chartboost;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;

public class ChartBoost {
	private static Activity app;
	private static String appId;
	private static String appSig;
	
	/**
	 * Set by the constructor; each method below does nothing, or returns false, while it is null,
	 * so calls made before construction are ignored.
	 */
	static ChartBoost me;

	/**
	 * The statics are assigned first so that the later lifecycle methods, which read the static
	 * app, use the activity passed here.
	 */
	public ChartBoost(Activity app, String appId,String appSig){
		ChartBoost.app=app;
		ChartBoost.appId=appId;
		ChartBoost.appSig=appSig;
		
		me=this;
		
        // Start a session
        Chartboost.startWithAppId(ChartBoost.app, ChartBoost.appId, ChartBoost.appSig);
        Chartboost.setLoggingLevel(CBLogging.Level.ALL);
        
        // Sets the delegate for receiving ad events
        Chartboost.setDelegate(delegate);
		
		Chartboost.onCreate(app);
	}
	
	public void onDestroy(){
		if(null==me) return;
		Chartboost.onDestroy(app);
	}
	
	public void onPause(){
		if(null==me) return;
		Chartboost.onPause(app);
	}	
	public void onResume(){
		if(null==me) return;
		Chartboost.onResume(app);
	}	
	
	public void onStart(){
		if(null==me) return;

		// Both ad types are requested again on every start, so the Default location is re-cached
		// each time the activity comes back.
		Chartboost.onStart(app);
		
        // Cache the ads for later use
        Chartboost.cacheRewardedVideo("Default");
        Chartboost.cacheInterstitial("Default");
		
		
	}
	public void onStop(){
		if(null==me) return;
		Chartboost.onStop(app);
	}
	
	/**
	 * Returns the SDK's answer on whether it handled the back press, so the caller can skip its
	 * own handling when true.
	 */
	public boolean onBackPressed(){
		if(null==me) return false;
		
		return Chartboost.onBackPressed();
	}
	
	public static void showRewardedVideo(){
		if(null==me) return;
		Chartboost.showRewardedVideo("Default");
	}	
	
	public static void showInterstitial(){
		if(null==me) return;
        Chartboost.showInterstitial("Default");
	}		
	
	public static void showMoreApps(String location){
		if(null==me) return;
        Chartboost.showMoreApps("Default");
	}	
	
	/**
	 * Checks only the Default location, the one onStart caches.
	 */
	public static boolean rewardedVideoAvailabled(){
		if(null==me) return false;
		
		
		return Chartboost.hasRewardedVideo("Default");
	}
	

	public static boolean interstitialAvailabled(){
		if(null==me) return false;
		
		return Chartboost.hasInterstitial("Default");
	}
	
    /**
     * The delegate calls nativeFinishedVideo with true only on completion, and with false on
     * dismiss or close.
     */
    public static native void nativeStartVideo(final boolean showMoreAppsOnDismiss);
    public static native void nativeFinishedVideo(final boolean finished);
	/**
	 * As an instance field initializer this runs before the constructor body, so setDelegate gets
	 * a non-null listener.
	 */
	private ChartboostDelegate delegate = new ChartboostDelegate() {
		
		
		
	    /**
	     * Called after a rewarded video has been cached.
	     */ 
	    @Override
	    public void didCacheRewardedVideo(String location) {
	    	
	    	Log.d("ChartBoost","didCacheRewardedVideo");
	    }
	 
	    /**
	     * Called after an interstitial ad was cached. 
	     */
	    @Override
	    public void didCacheInterstitial(String location) {

	    	
	    	Log.d("ChartBoost","didCacheInterstitial");
	    }
	    
	    @Override
	    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error){
	    	
	    	Log.d("ChartBoost","didFailToLoadRewardedVideo");
	    	
	    }
	    
	    /**
	     * Called whenever an interstitial ad failed to load for any reason. 
	     */
	    @Override
	    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error){
	    	
	    	Log.d("ChartBoost","didFailToLoadInterstitial");
	    }
	    
	    /**
	     * Called after a rewarded video has been dismissed.
	     */	    
	    @Override
	    public void didDismissRewardedVideo(String location) {
	    	
	    	Log.d("ChartBoost","didDismissRewardedVideo");
	    	nativeFinishedVideo(false);
	    } 
	    
	    @Override
	    public void didCloseRewardedVideo(String location) {
	    	
	    	Log.d("ChartBoost","didCloseRewardedVideo");
	    	nativeFinishedVideo(false);
	    }	    
	    /**
	     * Called when a rewarded video has been viewed and the user should be rewarded.
	     */    
	    @Override
	    public void didCompleteRewardedVideo(String location, int reward) {
	    	
	    	Log.d("ChartBoost","didCompleteRewardedVideo = "+reward);
	    	// The reward amount is only logged; native code learns only that the video finished.
	    	nativeFinishedVideo(true);
	    }
		
};  	


}
