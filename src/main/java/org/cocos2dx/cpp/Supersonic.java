/*
 * Runs Supersonic rewarded video, interstitials and the offerwall, and reports rewards to native
 * code. The constructor gets the publisher and builds a Handler. onStart then fetches the Google
 * advertising ID on a worker thread, and finished switches to the UI thread to store it as userId
 * and start video and interstitials with it. PVexist tracks video availability from the SDK
 * callbacks. Video rewards go through the Handler to nativeSonicReward, and offerwall credits go
 * straight to nativeSonicRewardOfferwall.
 */
package org.cocos2dx.cpp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.supersonicads.sdk.SSAFactory;
import com.supersonicads.sdk.SSAPublisher;
import com.supersonicads.sdk.data.AdUnitsReady;
import com.supersonicads.sdk.listeners.OnInterstitialListener;
import com.supersonicads.sdk.listeners.OnOfferWallListener;
import com.supersonicads.sdk.listeners.OnRewardedVideoListener;

import java.io.IOException;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class Supersonic implements OnInterstitialListener, OnOfferWallListener, OnRewardedVideoListener {
	static String appKey;
	static String userId;
	
	static SSAPublisher ssaPub;	
	static Supersonic me;
	private static Activity app;
	
	/**
	 * True only from a successful video init until an init failure or no-more-offers callback;
	 * playAd and isVideoAvailabled read it.
	 */
	private static boolean PVexist = false;
	
	public Supersonic(Activity _app, String _key) {
		app = _app;
		me = this;
		appKey = _key;
		ssaPub = SSAFactory.getPublisherInstance(app);
		
		// With null, finished does nothing, so setup waits until onStart supplies an advertising
		// ID.
		finished(null);
		

		// forwards rewards to native code on the thread that created the handler
		handler = new Handler()
		{
		     @Override
		     public void handleMessage(Message msg)
		     {
		        switch(msg.what)
		        {
		           case MSG_SONIC_ONREWARD:
		        	   nativeSonicReward(msg.arg1);
		        	   break;
		           default:
		        	   break;
		        }

		     }
		};
		
	}
	
	
	public void onStart() {
		
		// Once userId is set, the ID is not fetched again; until then, each onStart starts another
		// worker thread.
		if (userId == null) {
			Thread thr = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Context ctx = app.getApplicationContext();
						// Fetching the advertising ID blocks, so it runs off the UI thread. On any
						// caught failure, userId stays null and video and interstitials are not
						// started.
						AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(ctx);
						finished(adInfo);
						
					} catch (IllegalStateException e) {
						e.printStackTrace();
						
					} catch (GooglePlayServicesRepairableException e) {
						e.printStackTrace();
						
					} catch (IOException e) {
						e.printStackTrace();
						
					} catch (GooglePlayServicesNotAvailableException e) {
						e.printStackTrace();
						
					}
				}
			});
			thr.start();
		}


	}
	private void finished(final AdvertisingIdClient.Info adInfo) {
		
		if (adInfo != null) {
			// userId is assigned before both init calls, so video and interstitials start with the
			// same ID.
			app.runOnUiThread(new Runnable() {
				public void run() {
					Supersonic.userId = adInfo.getId();
					ssaPub.initRewardedVideo(appKey, userId, null, Supersonic.this);
					ssaPub.initInterstitial(appKey, userId, null, Supersonic.this);
					
				}
			});
		}
	}
	
	
	
	// interstitial
	public static void showInterstitial() {
		if (ssaPub.isInterstitialAdAvailable()) {
			ssaPub.showInterstitial();
		} else {
			Log.i("SUPERSONIC", "no available interstitial"); 
		}
	}
	
	// video
	public static void playAd() {
		// With no video, native code gets a reward of 0 straight away, as it does when a video
		// closes, so a caller waiting on the reward still gets an answer.
		if (PVexist) {
			ssaPub.showRewardedVideo();
		}else {
			nativeSonicReward(0);
		}
	}
	public static boolean isVideoAvailabled() {
		return PVexist;
	}
	
	
	// offerwall
	@SuppressWarnings("unused")
	public static void showOfferwall() {
		Map<String, String> params = null;
		// userId is used as stored; it is still null if the advertising ID has not arrived.
		ssaPub.showOfferWall(appKey, userId, params, me);
	}
	

	
	
	
	@Override
	public void onInterstitialAdClicked() {
		
	}

	
	@Override
	public void onInterstitialAdClosed() {
		
	}

	@Override
	public void onInterstitialAvailability(boolean available) {
		
	}

	@Override
	public void onInterstitialInitFail(String errorMessage) {
		Log.i("SUPERSONIC", "init failed"); 
	}

	@Override
	public void onInterstitialInitSuccess() {
		Log.i("SUPERSONIC", "init success"); 
	}

	@Override
	public void onInterstitialShowFail(String errorMessage) {
		Log.i("SUPERSONIC", "show failed"); 
	}

	@Override
	public void onInterstitialShowSuccess() {
		Log.i("SUPERSONIC", "show success"); 
	}
	
	
	
	@Override
	public void onRVInitSuccess(AdUnitsReady adUnits) {
		PVexist = true; 
		Log.i("SUPERSONIC", "RV init success"); 
	}

	@Override
	public void onRVInitFail(String errMsg) {
		PVexist = false; 
		Log.i("SUPERSONIC", "RV init fail"); 
	}

	@Override
	public void onRVNoMoreOffers() {
		PVexist = false; 
		Log.i("SUPERSONIC", "RV no more offers"); 
	}

	@Override
	public void onRVAdCredited(int credits) {
		// The credit count travels in arg1 and is read back in handleMessage on the handler's
		// thread.
		Message msg = handler.obtainMessage(MSG_SONIC_ONREWARD, credits, 0, null);
	    handler.sendMessage(msg);
		Log.i("SUPERSONIC", "RV givememoremoney"); 
	}

	@Override
	public void onRVGeneric(String arg0, String arg1) {
		Log.i("SUPERSONIC", "RV generic"); 
	}

	@Override
	public void onRVAdClosed() {
		// A close is reported as a reward of 0; because it goes through the same handler, it
		// reaches native code after any credit sent before it.
		Message msg = handler.obtainMessage(MSG_SONIC_ONREWARD, 0, 0, null);
	    handler.sendMessage(msg);
		Log.i("SUPERSONIC", "RV closed"); 
	}
	
	
	// events
	public void onResume() { if(ssaPub!=null) { ssaPub.onResume(app); } }
	public void onPause() { if(ssaPub!=null) { ssaPub.onPause(app); } }
	public void onDestroy() { if(ssaPub!=null) { ssaPub.release(app); } }
	
	
	
	
	// delegate
    public final int MSG_SONIC_ONREWARD = 1;
    Handler handler;
    public static native void nativeSonicReward(int reward);
	
	
	// offerwall
	@Override
	public void onGetOWCreditsFailed(String errorMessage) {
		Log.i("SUPERSONIC", "onGetOWCreditsFailed"); 
	}
	@Override
	public void onOWAdClosed() {
		Log.i("SUPERSONIC", "onOWAdClosed"); 
		// Closing the offerwall asks the SDK for credits, which it reports back through this same
		// listener.
		ssaPub.getOfferWallCredits(appKey, userId, me);
	}
	@Override
	public boolean onOWAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
		Log.i("SUPERSONIC", "onOWAdCredited"); 
		// Unlike video rewards, offerwall credits skip the Handler and reach native code on the
		// thread the SDK calls back on.
		nativeSonicRewardOfferwall(credits);
		return true;
	}
	@Override
	public void onOWGeneric(String arg0, String arg1) {
		Log.i("SUPERSONIC", "onOWGeneric"); 
	}
	@Override
	public void onOWShowFail(String errorMessage) {
		Log.i("SUPERSONIC", "onOWShowFail"); 
	}
	@Override
	public void onOWShowSuccess() {
		Log.i("SUPERSONIC", "onOWShowSuccess"); 
	}
	public static native void nativeSonicRewardOfferwall(int credits);
	
	
}
