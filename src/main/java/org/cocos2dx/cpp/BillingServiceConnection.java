/*
 * Keeps the activity's billing service handle in step with the binding, turning the binder into a
 * service proxy on connect and clearing it on disconnect.
 */
package org.cocos2dx.cpp;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;

class BillingServiceConnection implements ServiceConnection {
	
	final AppActivity activity;
	BillingServiceConnection(AppActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		activity.mService = IInAppBillingService.Stub.asInterface(binder);
	}
	@Override
	public void onServiceDisconnected(ComponentName name) {
		// Cleared so the activity stops using a proxy to a lost service.
		activity.mService = null;
	}

}
