// Stand-in for Play's billing interface; its Stub answers as an unpaid store.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public interface IInAppBillingService {
	Bundle getSkuDetails(int version, String pkg, String type, Bundle skus) throws RemoteException;
	Bundle getPurchases(int version, String pkg, String type, String token) throws RemoteException;

	class Stub extends Binder implements IInAppBillingService {
		public static IInAppBillingService asInterface(IBinder binder) {
			// Casts the binder directly, unlike the AIDL-generated asInterface, which returns null
			// for null and wraps a remote binder in a proxy.
			return (IInAppBillingService) binder;
		}

		public Bundle getSkuDetails(int version, String pkg, String type, Bundle skus) {
			ArrayList<String> ids = skus.getStringArrayList("ITEM_ID_LIST");
			Bundle details = new Bundle();
			details.putInt("RESPONSE_CODE", ids.isEmpty() ? 5 : 0);
			details.putStringArrayList("DETAILS_LIST", ids);
			return details;
		}

		public Bundle getPurchases(int version, String pkg, String type, String token) {
			Bundle owned = new Bundle();
			owned.putInt("RESPONSE_CODE", 0);
			for (String list : new String[] {"INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST"})
				owned.putStringArrayList(list, new ArrayList<>());
			return owned;
		}
	}
}
