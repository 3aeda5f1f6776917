/*
 * Connects a Marmalade native extension to the AppLovin Android SDK. The public methods initialise
 * the SDK, set user consent, and load and show interstitial and rewarded ads. Results go back
 * through the native s3eAppLovinCompleteCallback as a result code plus a flag that is false for
 * interstitial events and true for rewarded ones. s3eAppLovinConfigure creates interstitialAd and
 * incentivizedInterstitial, which the later calls use. The listener fields run when the SDK
 * reports events; they update loadedAd and isRewarded, which the play methods and the rewarded
 * hide handler read.
 */
package com.lornevo.extensions.s3eAppLovin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.ideaworks3d.marmalade.LoaderAPI;

import java.util.Map;

public class s3eAppLovin 
{
	private static final String TAG = "s3eAppLovin_Java";

	/**
	 * Result codes sent as the int argument of s3eAppLovinCompleteCallback; the native side gets
	 * only these numbers, so each value matters more than its name.
	 */
	private static final int S3E_ABS_APPLOVIN_INIT_FAIL = 0;
	private static final int S3E_ABS_APPLOVIN_INIT_SUCCESS = 1;
	private static final int S3E_ABS_APPLOVIN_AD_ISNT_AVAILABLE = 2;
	private static final int S3E_ABS_APPLOVIN_AD_IS_AVAILABLE = 3;
	private static final int S3E_ABS_APPLOVIN_AD_STARTING_FAIL = 4;
	private static final int S3E_ABS_APPLOVIN_AD_STARTING_SUCCESS = 5;
	private static final int S3E_ABS_APPLOVIN_AD_SERVING_INTERRUPTED = 6;
	private static final int S3E_ABS_APPLOVIN_AD_IS_SHOWN_SUCCESSFULLY = 7;
	private static final int S3E_ABS_APPLOVIN_AD_WAS_CLICKED = 8;
	private static final int S3E_ABS_APPLOVIN_IDLE = 9;
	
	// current loaded ad
	private AppLovinAd loadedAd = null;
	/**
	 * Both stay null until s3eAppLovinConfigure runs, and the play and rewarded load methods
	 * dereference them without a null check.
	 */
	private AppLovinInterstitialAdDialog interstitialAd = null;
	private AppLovinIncentivizedInterstitial incentivizedInterstitial = null;
	private boolean isAdAvailableInterstitial = false;
	private boolean isAdAvailableIncentivized = false;
	/**
	 * Cleared at the start of each rewarded show, set by adRewardListener, and read by
	 * adDisplayListener.adHidden to pick the result code.
	 */
	private boolean isRewarded = false;
	
	public void s3eAppLovinConfigure()
	{
		Log.i(TAG, "s3eAppLovinConfigure");
		
		// The application context, not the activity, is passed to the SDK calls; only the rewarded
		// show takes the activity itself.
		Activity activity = LoaderAPI.getActivity();
        Context context = activity.getApplicationContext();
        
        // init SDK
        AppLovinSdk.initializeSdk(context);
        
        // Show interstitial as full screen
        interstitialAd = AppLovinInterstitialAd.create( AppLovinSdk.getInstance(context), context );
        // These listeners are registered once here, so every interstitial later shown through this
        // dialog reports through them.
        interstitialAd.setAdDisplayListener(appLovinAdDisplayCallback);
        interstitialAd.setAdClickListener(appLovinAdClickCallback);
        interstitialAd.setAdVideoPlaybackListener(appLovinAdVideoPlaybackCallback);
        
        // rewarded
        incentivizedInterstitial = AppLovinIncentivizedInterstitial.create(context);
        
        // initializeSdk is given no completion listener, so success is reported as soon as these
        // calls return, with the flag set to true.
        s3eAppLovinCompleteCallback(S3E_ABS_APPLOVIN_INIT_SUCCESS, true);
	}
	
	public void s3eAppLovinSetGDPR(boolean consent)
	{
		Activity activity = LoaderAPI.getActivity();
        Context context = activity.getApplicationContext();
		// Only updates the SDK privacy setting; no result is sent back to native code.
		AppLovinPrivacySettings.setHasUserConsent(consent, context);
		Log.i(TAG, "s3eAppLovinSetGDPR " + consent);
	}
	
	public void s3eAppLovinLoadInterstitial()
	{
		Log.i(TAG, "s3eAppLovinLoadInterstitial");
		
		Activity activity = LoaderAPI.getActivity();
        Context context = activity.getApplicationContext();
		// The ad arrives later in appLovinAdLoadCallback, which stores it in loadedAd; a play
		// request made before then takes the failure branch.
		AppLovinSdk.getInstance(context).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, appLovinAdLoadCallback);
	}
	
	public void s3eAppLovinLoadRewarded()
	{
		Log.i(TAG, "s3eAppLovinLoadRewarded");
		
		// Preload rewarded ad
        incentivizedInterstitial.preload(rewardedAdLoadCallback);
	}
	
	public void s3eAppLovinPlayInterstitial()
	{
		// loadedAd is non-null only between adReceived and either adHidden or failedToReceiveAd,
		// so each loaded interstitial can be shown once.
		if(loadedAd != null)
		{
			Log.i(TAG, "s3eAppLovinPlayInterstitial");
			
			// show
			interstitialAd.showAndRender(loadedAd);
		}
		else
		{
			Log.i(TAG, "s3eAppLovinPlayInterstitial Not Available");
			s3eAppLovinCompleteCallback(S3E_ABS_APPLOVIN_AD_STARTING_FAIL, false);
		}
	}
	
	public void s3eAppLovinPlayRewarded()
	{
		// Reset here so that a reward verified on an earlier show cannot mark this one as
		// rewarded.
		isRewarded = false;
		
		if ( incentivizedInterstitial.isAdReadyToDisplay() )
		{
			Log.i(TAG, "s3eAppLovinPlayRewarded");
			
			// Show interstitial
			incentivizedInterstitial.show(LoaderAPI.getActivity(), adRewardListener, adVideoPlaybackListener, adDisplayListener, adClickListener);
		}
		else
		{
			Log.i(TAG, "s3eAppLovinPlayRewarded Not Available");
			s3eAppLovinCompleteCallback(S3E_ABS_APPLOVIN_AD_STARTING_FAIL, true);
		}
	}

	/**
	 * Implemented in native code; every event this class reports passes through this single entry
	 * point.
	 */
	public native void s3eAppLovinCompleteCallback(int result, boolean rewarded);
	
	// INTERSTITIAL CALLBACKS
	private final AppLovinAdLoadListener appLovinAdLoadCallback = new AppLovinAdLoadListener()
    {
        @Override
		public void adReceived(AppLovinAd ad)
		{
			Log.i(TAG, "Interstitial Loaded ");
			loadedAd = ad;
			s3eAppLovinCompleteCallback(S3E_ABS_APPLOVIN_AD_IS_AVAILABLE, false);
		}
		
		@Override
		public void failedToReceiveAd(int errorCode)
		{
			Log.i(TAG, "Interstitial load onError " + errorCode);
			loadedAd = null;
			s3eAppLovinCompleteCallback(S3E_ABS_APPLOVIN_AD_ISNT_AVAILABLE, false);
		}
    };
	
	private final AppLovinAdDisplayListener appLovinAdDisplayCallback = new AppLovinAdDisplayListener()
	{
		@Override
		public void adDisplayed(AppLovinAd ad)
		{
			Log.i(TAG, "Interstitial Displayed");
		}
		
		@Override
		public void adHidden(AppLovinAd ad)
		{
			Log.i(TAG, "Interstitial Hidden");
			
			// Clearing the ad forces a new s3eAppLovinLoadInterstitial before the next play;
			// otherwise a play would report AD_STARTING_FAIL.
			loadedAd = null;
			
			// broadcast complete
			s3eAppLovinCompleteCallback(S3E_ABS_APPLOVIN_AD_IS_SHOWN_SUCCESSFULLY, false);
		}
	};
	
	private final AppLovinAdClickListener appLovinAdClickCallback = new AppLovinAdClickListener()
	{
		@Override
		public void adClicked(AppLovinAd ad)
		{
			Log.i(TAG, "Interstitial Clicked");
			s3eAppLovinCompleteCallback(S3E_ABS_APPLOVIN_AD_WAS_CLICKED, false);
		}
	};
	
	private final AppLovinAdVideoPlaybackListener appLovinAdVideoPlaybackCallback = new AppLovinAdVideoPlaybackListener()
	{
		@Override
		public void videoPlaybackBegan(AppLovinAd ad)
		{
			Log.i(TAG, "Video Started");
		}
	
		@Override
		public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched)
		{
			Log.i(TAG, "Video Ended");
		}
	};
	
	
	// REWARDED CALLBACKS
	private final AppLovinAdLoadListener rewardedAdLoadCallback = new AppLovinAdLoadListener()
	{
		@Override
		public void adReceived( AppLovinAd ad )
		{
			Log.i(TAG, "Rewarded video loaded.");
			// The ad is not stored here; s3eAppLovinPlayRewarded later asks
			// incentivizedInterstitial whether it is ready.
			s3eAppLovinCompleteCallback(S3E_ABS_APPLOVIN_AD_IS_AVAILABLE, true);
		}
		
		@Override
		public void failedToReceiveAd( int errorCode )
		{
			Log.i(TAG,"Rewarded video failed to load with error code " + errorCode);
			s3eAppLovinCompleteCallback(S3E_ABS_APPLOVIN_AD_ISNT_AVAILABLE, true);
		}
	};

	/**
	 * Only sets or clears isRewarded; none of these methods calls back to native code.
	 */
	AppLovinAdRewardListener adRewardListener = new AppLovinAdRewardListener()
	{
        @Override
        public void userRewardVerified( final AppLovinAd ad, final Map response )
		{
            // Currency and amount are only logged, so native code learns that a reward happened
            // but not how much.
            final String currencyName = (String) response.get( "currency" );
            final String rewardAmtStr = (String) response.get( "amount" );

            Log.i(TAG, "Rewarded " + rewardAmtStr + " " + currencyName);

            isRewarded = true;
        }

        @Override
        public void userOverQuota( final AppLovinAd ad, final Map response )
		{
            isRewarded = false;
            Log.i(TAG, "Reward validation request exceeded quota with response: " + response);
        }

        @Override
        public void userRewardRejected( final AppLovinAd ad, final Map response )
		{
            isRewarded = false;
            Log.i(TAG, "Reward validation request was rejected with response: " + response);
        }

        @Override
        public void validationRequestFailed( final AppLovinAd ad, final int responseCode )
		{
            isRewarded = false;
            Log.i(TAG, "Reward validation request failed with error code: " + responseCode);
        }
    };
	
	AppLovinAdVideoPlaybackListener adVideoPlaybackListener = new AppLovinAdVideoPlaybackListener()
	{
		@Override
		public void videoPlaybackBegan(AppLovinAd ad)
		{
			Log.i(TAG, "Video Started");
		}
	
		@Override
		public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched)
		{
			Log.i(TAG, "Video Ended");
		}
	};

	
	// Video ad delegate
    AppLovinAdDisplayListener adDisplayListener = new AppLovinAdDisplayListener()
	{
        @Override
        public void adDisplayed(AppLovinAd ad)
		{
            Log.i(TAG, "Ad Displayed");
        }
		
        @Override
        public void adHidden(AppLovinAd ad)
		{
            Log.i(TAG, "Ad Dismissed");
            
			// For example, a reward that is verified before the ad closes sends (7, true), while a
			// rejected reward or no verification sends (6, true).
			if(isRewarded)
			{
				// broadcast as rewarded
            	s3eAppLovinCompleteCallback(S3E_ABS_APPLOVIN_AD_IS_SHOWN_SUCCESSFULLY, true);
			}
			else
			{
            	s3eAppLovinCompleteCallback(S3E_ABS_APPLOVIN_AD_SERVING_INTERRUPTED, true);
			}
        }
    };
	
	AppLovinAdClickListener adClickListener= new AppLovinAdClickListener()
	{
		@Override
		public void adClicked(AppLovinAd ad)
		{
            Log.i(TAG, "Ad Click");
			
			// Uses the same click code as the interstitial listener, and the true flag tells the
			// two apart.
			s3eAppLovinCompleteCallback(S3E_ABS_APPLOVIN_AD_WAS_CLICKED, true);
		}
	};
}
