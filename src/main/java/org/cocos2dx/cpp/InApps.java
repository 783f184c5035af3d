/*
 * Bridges in-app billing between the billing library and native code through a BillingProcessor
 * that the constructor creates and keeps in a static field. The static methods therefore depend on
 * a constructor having run first. Product details return at once through nativeResultDetails,
 * while purchase outcomes arrive later in the handler callbacks and go out through
 * nativeResultPurchase. Both send comma-separated key:value strings that begin with result:ok or
 * result:fail.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

public class InApps implements BillingProcessor.IBillingHandler {
	
	private static BillingProcessor billingProcessor;
	private static Activity app;
	private static String licenseKey;
	
	
	

	private static final String LOG_TAG = "id_inapp";
	private boolean readyToPurchase = false;
	
	public InApps(Activity _app, String _licenseKey) {
		app = _app;
		licenseKey = _licenseKey;
		billingProcessor = new BillingProcessor(app, licenseKey, this);
	}

	
	
	public void onDestroy() {
		if (billingProcessor != null) {
			billingProcessor.release();
		}
	}
	
	
	
	private static native void nativeResultDetails(String result);
	public static void requestDetails(String productID) {
		
		
		String result = new String();

		SkuDetails details = billingProcessor.getPurchaseListingDetails(productID);
        if (details != null) {
        	
        	
            {   // деталька
                // Example: a listing with id coins and priceText $0.99 yields
                // "result:ok,id:coins,title:…,description:…,pricetext:$0.99,pricevalue:0.99"; a
                // null listing yields just "result:fail".
                result +="result:ok";
            	result += ",id:" + details.productId;
            	result += ",title:" + details.title;
            	result += ",description:" + details.description;
            	result += ",pricetext:" + details.priceText;
            	result += ",pricevalue:" + details.priceValue;
            }
            
        }else {
        	result+="result:fail";
        }
		// Any exception from the native call is caught and dropped here, so the caller of
		// requestDetails never sees it.
		try {
			nativeResultDetails(result);
		}catch (java.lang.Exception e) {
			
		}
        
        
	}
	
	
	private static native void nativeResultPurchase(String result);
	public static void purchase(String producTD) {
		if (billingProcessor != null) {
			billingProcessor.purchase(app, producTD);
		}
	}
	
	public static void consume(String producTD) {
		if (billingProcessor != null) {
			billingProcessor.consumePurchase(producTD);
		}
	}
	
	
	
	@Override
	public void onBillingInitialized() {
		
	}
	@Override
	public void onProductPurchased(String productId,TransactionDetails details) {
		
		String result = new String();
		// If either argument is null, result stays empty and native code receives an empty string,
		// not result:fail.
		if(details != null && productId != null) {
			{   // деталька
               result+="result:ok";
				result += ",id:"+productId;
				result += ",productId:"+details.productId;
				result += ",orderId:"+details.orderId;
				result += ",purchaseToken:"+details.purchaseToken;
				result += ",purchaseTime:"+details.purchaseTime;
				
				if(details.purchaseInfo != null && details.purchaseInfo.signature != null) {
					result += ",purchaseInfo.signature:"+details.purchaseInfo.signature;
				}
			}
		}
		nativeResultPurchase(result);
		
	}
	@Override
	public void onBillingError(int errorCode, Throwable error) {
		String result = new String();
		{   // деталька
			result+="result:fail";
		}
		// Errors use the same native callback as purchases; for example, code 3 with a null
		// throwable sends "result:fail,errorcode:3".
		result += ",errorcode:" + errorCode;
		if (error != null) result += ",errormsg:" + error.getMessage();
		
		nativeResultPurchase(result);
		
	}
	@Override
    public void onPurchaseHistoryRestored() {
        
    }


	/**
	 * Returns false when no processor exists; otherwise it returns the processor's own answer on
	 * whether it handled the result.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data){
		if(billingProcessor==null) return false; 
		return billingProcessor.handleActivityResult(requestCode, resultCode, data);
	}

	
}
