// AppLovin SDK stand-in (an ad service that can't be had): serves an ad while the SDK is
// initialised and the device is online.
package com.applovin.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppLovinAdService
{
	/** Given to failedToReceiveAd when the SDK is not initialised or the device is offline. */
	public static final int LOAD_FAILED = -1;

	private final AppLovinSdk sdk;

	AppLovinAdService(AppLovinSdk sdk)
	{
		this.sdk = sdk;
	}

	public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener)
	{
		ConnectivityManager connectivity = (ConnectivityManager) sdk.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		if (sdk.initialized && network != null && network.isConnected())
		{
			// Calls back before loadNextAd returns, whereas the real SDK loads over the network
			// and calls back later.
			listener.adReceived(new AppLovinAd());
		}
		else
		{
			listener.failedToReceiveAd(LOAD_FAILED);
		}
	}
}
