/*
 * Checks the InApps wrapper against the store that GameTest binds: listing details, buying through
 * the store's purchase screen, feeding purchases straight to the handler, and consuming. Results
 * are read from the messages the game side receives.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.PlayStore;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.TransactionDetails;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

public class InAppsTest extends GameTest {
	@Test
	public void detailsOfListedProductsOnly() {
		store.list("coins", "Coins", "A bag of coins", "$0.99", 990000);
		store.list("gems", "Gems", "A box of gems", "$4.99", 4990000);
		controller.setup();
		InApps.requestDetails("coins");
		InApps.requestDetails("gems");
		InApps.requestDetails("stars");
		// pricevalue is price_amount_micros over a million, so 990000 gives 0.99. An unlisted id
		// such as stars yields result:fail only.
		assertEquals(List.of("nativeResultDetails result:ok,id:coins,title:Coins,description:A bag of coins,pricetext:$0.99,pricevalue:0.99",
				"nativeResultDetails result:ok,id:gems,title:Gems,description:A box of gems,pricetext:$4.99,pricevalue:4.99",
				"nativeResultDetails result:fail"), game());
	}
	
	/** Buys through the store's screen, as Android runs it; false when the screen does not open. */
	private boolean buy(String productId) {
		InApps.purchase(productId);
		// A purchase that gets a buy intent starts the store's screen. Null means none started, as
		// when the product is already owned and the store answers 7.
		Intent screen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (screen == null) return false;
		// Creating the screen runs its onCreate, which sets a result and finishes. That result is
		// handed back to AppActivity under the request code the wrapper used.
		Activity answer = Robolectric.buildActivity(PlayStore.Screen.class, screen).create().get();
		shadowOf(activity).callOnActivityResult(shadowOf(activity).getLastIntentSenderRequest().requestCode,
				shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
		return true;
	}
	
	@Test
	public void purchaseFailsUnpaidAndUnsigned() {
		controller.setup();
		buy("coins");
		store.pay();
		buy("coins");
		// Unpaid, the screen cancels with code 1. Paid, the purchase comes back unsigned and the
		// wrapper reports 102.
		assertEquals(List.of("nativeResultPurchase result:fail,errorcode:1", "nativeResultPurchase result:fail,errorcode:102"), game());
	}
	
	@Test
	public void purchaseBehindTheCheckTellsTheGame() throws Exception {
		controller.setup();
		String json = "{\"productId\":\"coins\",\"orderId\":\"o1\",\"purchaseToken\":\"t1\",\"purchaseTime\":1000}";
		// Calls the handler directly, past the screen. A null signature leaves the signature field
		// out of the message, as the second expected line shows.
		activity.inApps.onProductPurchased("coins", new TransactionDetails(new PurchaseInfo(json, "s1")));
		activity.inApps.onProductPurchased("coins", new TransactionDetails(new PurchaseInfo(json, null)));
		String ok = "nativeResultPurchase result:ok,id:coins,productId:coins,orderId:o1,purchaseToken:t1,purchaseTime:" + new Date(1000);
		assertEquals(List.of(ok + ",purchaseInfo.signature:s1", ok), game());
	}
	
	@Test
	public void consumedProductCanBeBoughtAgain() {
		store.own("coins", "");
		controller.setup();
		// coins is owned before setup, so no screen opens until consume removes the purchase by
		// its token.
		assertFalse(buy("coins"));
		InApps.consume("coins");
		assertTrue(buy("coins"));
	}
}
