/*
 * Asks the activity's bound billing service for owned in-app purchases. When the response code is
 * 0, it hands the activity three arrays read from the reply: purchase data, signatures and SKUs.
 * Any other code produces no callback, and a RemoteException is only printed.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;

class PurchaseQueryTask implements Runnable {
	final AppActivity activity;
	PurchaseQueryTask(AppActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// Reads mService when the task runs, so the service must be connected by then.
			Bundle ownedItems = activity.mService.getPurchases(3, activity.getPackageName(), "inapp", null);

			int response = ownedItems.getInt("RESPONSE_CODE");
			if (response == 0) {
				ArrayList<String> ownedSkus =
						ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
				String[] skus = new String[ownedSkus.size()];
				ownedSkus.toArray(skus);
				ArrayList<String>  purchaseDataList =
						ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
				String[] purchases = new String[purchaseDataList.size()];
				purchaseDataList.toArray(purchases);
				ArrayList<String>  signatureList =
						ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
				String[] signatures = new String[signatureList.size()];
				signatureList.toArray(signatures);
				activity.gotPurchases(purchases, signatures, skus);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
}
