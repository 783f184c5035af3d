/*
 * Loads the game's native library when the class is loaded, then in onCreate builds the
 * Chartboost, two Supersonic and billing wrappers from the key constants and forwards activity
 * events to them. On start and resume, super runs first. On pause, stop and destroy, the wrappers
 * go first and super runs last. Back presses and activity results reach Activity only when the
 * wrapper that sees them returns false.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorsarix.chartboost.ChartBoost;
import com.lorsarix.supersonic.mlSupersonic;

/** The program's start: loads the game and creates the ad and billing wrappers that it calls. */
public class AppActivity extends Activity {
	// settings: fill in the app's own keys
	public static final String CHARTBOOST_APP_ID = "your-chartboost-app-id";
	public static final String CHARTBOOST_APP_SIGNATURE = "your-chartboost-app-signature";
	public static final String SUPERSONIC_APP_KEY = "your-supersonic-app-key";
	public static final String BILLING_LICENSE_KEY = "your-google-play-license-key";
	
	static {
		// Runs once, when the class is first loaded, so the library is in place before any
		// instance's onCreate.
		System.loadLibrary("cocos2dcpp");
	}
	
	ChartBoost chartBoost;
	Supersonic supersonic;
	mlSupersonic mediation;
	InApps inApps;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		chartBoost = new ChartBoost(this, CHARTBOOST_APP_ID, CHARTBOOST_APP_SIGNATURE);
		supersonic = new Supersonic(this, SUPERSONIC_APP_KEY);
		// the user id is known only after Supersonic's advertising-id lookup
		mediation = new mlSupersonic(this, SUPERSONIC_APP_KEY, null);
		inApps = new InApps(this, BILLING_LICENSE_KEY);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		chartBoost.onStart();
		supersonic.onStart();
		// Only the three ad wrappers hear onStart and onResume. inApps is reached again only
		// through results and onDestroy.
		mediation.onStart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		chartBoost.onResume();
		supersonic.onResume();
		mediation.onResume();
	}
	
	@Override
	protected void onPause() {
		chartBoost.onPause();
		supersonic.onPause();
		mediation.onPause();
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		// Only the Chartboost wrapper hears onStop.
		chartBoost.onStop();
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		chartBoost.onDestroy();
		supersonic.onDestroy();
		mediation.onDestroy();
		inApps.onDestroy();
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		// A press that closed an ad is consumed here, so the activity finishes only when nothing
		// was on screen.
		if (!chartBoost.onBackPressed()) super.onBackPressed();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result the billing wrapper claims stops here. Any other request code gets Activity's
		// default handling.
		if (!inApps.onActivityResult(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data);
	}
}
