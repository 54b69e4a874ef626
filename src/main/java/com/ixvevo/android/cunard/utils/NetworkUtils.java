/*
 * Wraps ConnectivityManager for the app's single instance. isOnline and getNetworkInfo query the
 * active network afresh on each call. A receiver registered in the constructor dispatches the
 * active network's info on the signal for every CONNECTIVITY_ACTION broadcast. Subscribers get the
 * state read at broadcast time, which is null when no network is active.
 */
package com.ixvevo.android.cunard.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixvevo.android.cunard.signal.Signal;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The device's network state; dispatches the new active network on every connectivity change.
 */
@Singleton
public class NetworkUtils {

	private final ConnectivityManager _connectivityManager;
	private final Signal<NetworkInfo> _networkChangedSignal = new Signal<NetworkInfo>();

	@Inject
	NetworkUtils(Context context, ConnectivityManager connectivityManager) {
		_connectivityManager = connectivityManager;
		// The receiver is registered once, when this singleton is built, and is tied to the
		// Context passed in, so it keeps receiving for as long as that Context does.
		context.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Without a handler argument, onReceive runs on the main thread, so signal
				// handlers are called there too.
				_networkChangedSignal.dispatch(getNetworkInfo());
			}
		}, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	public boolean isOnline() {
		NetworkInfo networkInfo = getNetworkInfo();
		// A null info, meaning no active network, counts as offline, and so does a network that
		// exists but is still connecting.
		return networkInfo != null && networkInfo.isConnected();
	}

	public NetworkInfo getNetworkInfo() {
		return _connectivityManager.getActiveNetworkInfo();
	}

	public Signal<NetworkInfo> getNetworkChangedSignal() {
		return _networkChangedSignal;
	}
}
