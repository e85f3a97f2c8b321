/*
 * Runs one in-app SKU-details query on the given billing service and reports back to the activity.
 * Response code 0 passes the details strings on as an array, while any other code or a
 * RemoteException reports failure with a message and a code.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

class ProductDetailsTask implements Runnable {
	final AppActivity activity;
	IInAppBillingService billingService;
	Bundle extras;
	
	ProductDetailsTask(AppActivity activity, IInAppBillingService billingService,
			Bundle extras) {
		this.activity = activity;
		this.billingService = billingService;
		this.extras = extras;
	}
	
	@Override
	public void run() {
		try {
			Bundle details = billingService.getSkuDetails(3, activity.getPackageName(), "inapp", extras);
			int response = details.getInt("RESPONSE_CODE");
			if (response == 0) { // 0 means success
				ArrayList<String> responseList = details.getStringArrayList("DETAILS_LIST");
				String[] products = new String[responseList.size()];
				responseList.toArray(products);
				activity.gotProductDetails(products);
			} else {
				activity.getProductDetailsFailed("Response code not OK", response);
			}
		} catch (RemoteException e) {
			// -1 marks a failed remote call rather than a code returned by the service.
			activity.getProductDetailsFailed(e.toString(), -1);
		}
	}
}
