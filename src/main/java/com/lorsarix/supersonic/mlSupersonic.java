/*
 * Holds a Supersonic mediation agent for the game activity. The constructor records the activity
 * and ids, gets the agent and reports the app start, and onResume and onPause pass the activity's
 * state to the agent.
 */
package com.lorsarix.supersonic;

import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;
import com.supersonicads.sdk.SSAAdvertiser;
import com.supersonicads.sdk.SSAFactory;

import org.cocos2dx.cpp.AppActivity;

public class mlSupersonic {
    private Supersonic mMediationAgent;
    private static AppActivity app;
    
    static mlSupersonic me;
    static String appKey;
    static String userId;
    
  	/**
  	 * The this. assignments write static fields, so a later instance replaces the values shared by
  	 * all.
  	 */
  	public mlSupersonic(AppActivity app, String appKey, String userId){
  		
  		me=this;
  		this.app=app;
  		this.appKey=appKey;
  		this.userId=userId;
  		
  	    // create a refference to Supersonic agent
         mMediationAgent = SupersonicFactory.getInstance();

         // report app started
         SSAAdvertiser mSSAAdvertiser = SSAFactory.getAdvertiserInstance();
         mSSAAdvertiser.reportAppStarted(this.app);
         

         
         
         
  	}	
	
	public void onStart(){

		
	}
	
	public void onDestroy(){
		
		
	}
	
	public void onResume(){
		// Skips the call if the factory gave no agent.
		if(null==mMediationAgent) return;	
		mMediationAgent.onResume(app);
	}	
	
	public void onPause(){
		if(null==mMediationAgent) return;	
		mMediationAgent.onPause(app);
	}	
	
}
