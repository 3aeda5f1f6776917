// AppLovin SDK stand-in (an ad service that can't be had): a rewarded ad, loaded through the
// ad service, shown on the interstitial's screen, and rewarded when its video is watched to the end.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

public class AppLovinIncentivizedInterstitial
{
	public static final String REWARD_CURRENCY = "coins";
	public static final String REWARD_AMOUNT = "10";

	private final Context context;
	/** The loaded ad not yet shown, if any. */
	private AppLovinAd ad = null;

	private AppLovinIncentivizedInterstitial(Context context)
	{
		this.context = context;
	}

	public static AppLovinIncentivizedInterstitial create(Context context)
	{
		return new AppLovinIncentivizedInterstitial(context);
	}

	public void preload(final AppLovinAdLoadListener listener)
	{
		AppLovinSdk.getInstance(context).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener()
		{
			@Override
			public void adReceived(AppLovinAd received)
			{
				ad = received;
				listener.adReceived(received);
			}

			@Override
			public void failedToReceiveAd(int errorCode)
			{
				listener.failedToReceiveAd(errorCode);
			}
		});
	}

	public boolean isAdReadyToDisplay()
	{
		return ad != null;
	}

	public void show(Activity activity, final AppLovinAdRewardListener rewardListener, final AppLovinAdVideoPlaybackListener videoListener, AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener)
	{
		AppLovinInterstitialAdDialog screen = new AppLovinInterstitialAdDialog(activity);
		screen.setAdDisplayListener(displayListener);
		screen.setAdClickListener(clickListener);
		screen.setAdVideoPlaybackListener(new AppLovinAdVideoPlaybackListener()
		{
			@Override
			public void videoPlaybackBegan(AppLovinAd shown)
			{
				videoListener.videoPlaybackBegan(shown);
			}

			@Override
			public void videoPlaybackEnded(AppLovinAd shown, double percentViewed, boolean fullyWatched)
			{
				// Unlike the AppLovin SDK, which checks the reward with its server and passes back
				// the amount set for the app, this stub verifies every fully watched video locally
				// with the fixed coins and 10, and never calls the over-quota, rejected or failed
				// callbacks.
				if (fullyWatched)
				{
					Map<String, String> reward = new HashMap<>();
					reward.put("currency", REWARD_CURRENCY);
					reward.put("amount", REWARD_AMOUNT);
					rewardListener.userRewardVerified(shown, reward);
				}
				videoListener.videoPlaybackEnded(shown, percentViewed, fullyWatched);
			}
		});
		AppLovinAd shown = ad;
		ad = null;
		screen.showAndRender(shown);
	}
}
