/*
 * Binds to the Play billing service for the activity's whole lifetime and starts background tasks
 * that query product details and purchases. Those tasks report back through the got… and …Failed
 * methods, which store the results in the activity's fields or log them.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

public class AppActivity extends Activity {
	IInAppBillingService mService;
	BillingServiceConnection mServiceConn;
	String[] productDetails, purchases, signatures, skus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mServiceConn = new BillingServiceConnection(this);
		// setPackage makes the intent explicit, as bindService requires on current Android;
		// BIND_AUTO_CREATE starts the service if it is not running.
		bindService(new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
				mServiceConn, BIND_AUTO_CREATE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the binding made in onCreate so the activity does not leak its service
		// connection.
		unbindService(mServiceConn);
	}

	void queryProductDetails(Bundle extras) {
		// The task receives mService as it is at this moment, so a call made before mService is
		// set hands the task null.
		AsyncTask.execute(new ProductDetailsTask(this, mService, extras));
	}

	void queryPurchases() {
		AsyncTask.execute(new PurchaseQueryTask(this));
	}

	void gotProductDetails(String[] products) {
		productDetails = products;
	}

	void getProductDetailsFailed(String message, int response) {
		Log.w("AppActivity", message + ": " + response);
	}

	void gotPurchases(String[] purchases, String[] signatures, String[] skus) {
		this.purchases = purchases;
		this.signatures = signatures;
		this.skus = skus;
	}
}
