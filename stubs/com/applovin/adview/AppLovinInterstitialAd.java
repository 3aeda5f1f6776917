// AppLovin SDK stand-in (an ad service that can't be had): makes the interstitial's screen.
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd
{
	public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context)
	{
		// The sdk argument is ignored here, whereas the real create binds the dialog to that SDK.
		return new AppLovinInterstitialAdDialog(context);
	}
}
