/*
 * Holds listings and purchases in memory for one process and answers every call at once, with no
 * network or account behind it.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Play Store's billing service. It lists only what a test lists, sells only when a
 * test has paid, and signs nothing.
 */
public class PlayStore extends IInAppBillingService.Stub {
	static PlayStore me;
	
	private final Context context;
	private final Map<String, JSONObject> listed = new HashMap<String, JSONObject>();
	private final Map<String, JSONObject> owned = new HashMap<String, JSONObject>();
	private boolean paid;
	
	public PlayStore(Context context) {
		this.context = context;
		me = this;
	}
	
	public void list(String productId, String title, String description, String price, long micros) {
		listed.put(productId, new JSONObject(Map.of("productId", productId, "type", "inapp", "title", title,
				"description", description, "price", price, "price_amount_micros", micros, "price_currency_code", "USD")));
	}
	
	/** The next purchase is paid. */
	public void pay() { paid = true; }
	
	public synchronized JSONObject own(String productId, String developerPayload) {
		JSONObject purchase = new JSONObject(Map.of("orderId", UUID.randomUUID().toString(),
				"purchaseToken", UUID.randomUUID().toString(), "packageName", context.getPackageName(),
				"productId", productId, "purchaseTime", System.currentTimeMillis(), "purchaseState", 0,
				"developerPayload", developerPayload));
		owned.put(productId, purchase);
		return purchase;
	}
	
	@Override
	public int isBillingSupported(int apiVersion, String packageName, String type) {
		// Subscriptions get 3 (billing unavailable) here, while Google Play supports them.
		return "inapp".equals(type) ? 0 : 3;
	}
	
	@Override
	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
		ArrayList<String> details = new ArrayList<String>();
		for (String id : skus.getStringArrayList("ITEM_ID_LIST")) {
			if (listed.containsKey(id)) details.add(listed.get(id).toString());
		}
		Bundle answer = new Bundle();
		answer.putInt("RESPONSE_CODE", 0);
		answer.putStringArrayList("DETAILS_LIST", details);
		return answer;
	}
	
	@Override
	public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String productId, String type, String developerPayload) {
		Bundle answer = new Bundle();
		if (owned.containsKey(productId)) {
			answer.putInt("RESPONSE_CODE", 7);
			return answer;
		}
		Intent screen = new Intent(context, Screen.class).putExtra("productId", productId)
				.putExtra("developerPayload", developerPayload);
		answer.putInt("RESPONSE_CODE", 0);
		answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, screen, PendingIntent.FLAG_IMMUTABLE));
		return answer;
	}
	
	@Override
	public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		ArrayList<String> items = new ArrayList<String>();
		ArrayList<String> data = new ArrayList<String>();
		if ("inapp".equals(type)) {
			for (Map.Entry<String, JSONObject> e : owned.entrySet()) {
				items.add(e.getKey());
				data.add(e.getValue().toString());
			}
		}
		Bundle answer = new Bundle();
		answer.putInt("RESPONSE_CODE", 0);
		answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
		answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
		// Always empty, where Google Play returns one signature for each purchase in the data
		// list.
		answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
		return answer;
	}
	
	@Override
	public synchronized int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		return owned.values().removeIf(p -> p.optString("purchaseToken").equals(purchaseToken)) ? 0 : 8;
	}
	
	@Override
	public int stub(int apiVersion, String packageName, String type) { return 3; }
	
	@Override
	public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String sku, String type, String developerPayload) { return null; }
	
	@Override
	public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) { return null; }
	
	@Override
	public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) { return null; }
	
	@Override
	public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) { return 3; }
	
	/** The store's purchase screen: unpaid it is cancelled; paid, the product is owned. */
	public static class Screen extends Activity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			Intent data = new Intent();
			if (me.paid) {
				me.paid = false;
				JSONObject purchase = me.own(getIntent().getStringExtra("productId"), getIntent().getStringExtra("developerPayload"));
				setResult(RESULT_OK, data.putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", purchase.toString()));
			} else {
				setResult(RESULT_CANCELED, data.putExtra("RESPONSE_CODE", 1));
			}
			finish();
		}
	}
}
