/*
 * Base fragment that gives subclasses shared services: in onCreate it fills the data cache, local
 * broadcast manager, authenticator, personalization and analytics helper, and in onDestroy it
 * nulls them, so subclasses may use them only between those two calls. While the fragment is
 * resumed, a receiver listens for the auth-change action and hands each broadcast to the
 * subclass's onAuthChange. It also offers long-duration toast helpers and a back-press hook that
 * subclasses can override.
 */
package com.soldedor.android.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.soldedor.android.AbcApplication;
import com.soldedor.android.R;
import com.soldedor.android.analytics.AdobeAnalyticsHelper;
import com.soldedor.android.analytics.AnalyticsHelper;
import com.soldedor.android.authentication.Authenticator;
import com.soldedor.android.authentication.Personalization;

public abstract class AbstractAbcFragment extends AbcAdFragment {
	
	protected static final int ICON_BACK = R.drawable.ic_arrow_back_blue;
	protected static final int ICON_BACK_WHITE = R.drawable.ic_arrow_back_white_24dp;
	protected static final int ICON_SAVE = R.drawable.ic_save_blue;
	protected static final int ICON_SAVE_WHITE = R.drawable.ic_save_white_24dp;
	protected static final int ICON_CLOSE = R.drawable.ic_close_blue;
	protected static final int ICON_CLOSE_WHITE = R.drawable.ic_close_white_24dp;
	protected static final String INDEX_TAG = "INDEX";
	protected LocalBroadcastManager localBroadcastManager;
	protected AbcDataCache dataCache;
	protected AnalyticsHelper analyticsHelper;
	protected Personalization personalization;
	protected View rootView;
	protected String cacheKey = null;
	protected int recyclerIndex = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AbcApplication.getRefWatcher(getActivity()).watch(this);
		dataCache = AbcApplication.getDataCache();
		localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
		authenticator = Authenticator.Companion.getInstance(getContext(), AppPreferences.getInstance(getContext()));
		personalization = Personalization.getInstance(getContext());
		analyticsHelper = AdobeAnalyticsHelper.getInstance(getContext());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Nulling these also makes start/stopAuthChangeListener do nothing after destroy, since
		// both check localBroadcastManager first.
		dataCache = null;
		localBroadcastManager = null;
		authenticator = null;
		personalization = null;
		analyticsHelper = null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The view can be torn down and rebuilt while the fragment lives on, so the stale root
		// view is dropped here.
		rootView = null;
	}

	public void showToast(String message) {
		Context context = this.getContext();
		// getContext is null when the fragment is not attached; the toast is then skipped with no
		// error.
		if (context != null) {
			Toast.makeText(context, message, Toast.LENGTH_LONG).show();
		}
	}

	public void showToast(int resource) {
		Context context = this.getContext();
		if (context != null) {
			Toast.makeText(context, resource, Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Registering in onResume and unregistering in onPause keeps the receiver registered only
		// while resumed, so auth changes that happen while paused are not delivered here.
		startAuthChangeListener();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		stopAuthChangeListener();
	}


	/**
	 * Returns true if the fragment consumed the back press; false by default.
	 */
	public boolean onBackPressedHandled() {
		return false;
	}
	
	/**
	 * Forwards every matching broadcast to the subclass through onAuthChange, with the receiver's
	 * context and the original intent.
	 */
	protected BroadcastReceiver authChangeReciever = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d("Authenticator", "Received Auth Changed");
			AbstractAbcFragment.this.onAuthChange(context, intent);
		}
	};
	
	protected void startAuthChangeListener() {
		if (localBroadcastManager != null && authChangeReciever != null) {
			IntentFilter filter = new IntentFilter();
			// Only broadcasts with exactly this action reach the receiver, so senders must use the
			// same string.
			filter.addAction("com.soldedor.android.ACTION_AUTH_CHANGE");
			localBroadcastManager.registerReceiver(authChangeReciever, filter);
		}
	}
	
	protected void stopAuthChangeListener() {
		if (localBroadcastManager != null && authChangeReciever != null) {
			localBroadcastManager.unregisterReceiver(authChangeReciever);
		}
	}
	
	public abstract void onAuthChange(Context context, Intent intent);
}
