/*
 * Robolectric tests that drive AppActivity against the stub billing service. Each test first makes
 * bindService return the stub, then builds the activity, starts a query, waits for the background
 * work and checks the activity's fields or log.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService.Stub;

import java.util.*;
import java.util.concurrent.FutureTask;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	Stub service = new Stub();
	AppActivity activity;

	@Before
	public void start() {
		// With no component name, the stub becomes the binder that bindService returns, so the
		// bind in onCreate receives it.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(null, service);
		activity = Robolectric.setupActivity(AppActivity.class);
	}

	/**
	 * AsyncTask.execute runs tasks one at a time on its serial executor, so this no-op queued last
	 * finishes only after the query task queued before it.
	 */
	void awaitBackground() throws Exception {
		FutureTask<Void> done = new FutureTask<>(() -> null);
		AsyncTask.execute(done);
		done.get();
	}

	void queryDetails(String... ids) throws Exception {
		Bundle extras = new Bundle();
		extras.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(Arrays.asList(ids)));
		activity.queryProductDetails(extras);
		awaitBackground();
	}

	@Test
	public void bindsBillingService() {
		assertSame(service, activity.mService);
		activity.mServiceConn.onServiceDisconnected(null);
		assertNull(activity.mService);
	}

	@Test
	public void productDetailsOrFailure() throws Exception {
		queryDetails("a", "b");
		// The stub echoes the requested ids back as the details list.
		assertArrayEquals(new String[] {"a", "b"}, activity.productDetails);
		queryDetails();
		// An empty id list makes the stub answer code 5, which the activity logs as a warning.
		assertEquals("Response code not OK: 5", ShadowLog.getLogsForTag("AppActivity").get(0).msg);
	}

	@Test
	public void unpaidPlayerOwnsNothing() throws Exception {
		activity.queryPurchases();
		awaitBackground();
		// Summing the lengths checks that all three arrays are empty; if any of them were null,
		// this line would throw.
		assertEquals(0, activity.purchases.length + activity.signatures.length + activity.skus.length);
	}
}
