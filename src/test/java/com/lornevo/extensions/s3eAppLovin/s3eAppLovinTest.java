/*
 * Checks which completion reports s3eAppLovin makes, and in what order, by comparing the shadow's
 * list against the stub SDK's behaviour. Each test starts from a fresh activity, a configured
 * extension and an empty list. The helpers then act the user's part: going offline, tapping the
 * ad, letting the video run out and closing the dialog.
 */
package com.lornevo.extensions.s3eAppLovin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.ideaworks3d.marmalade.LoaderAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class s3eAppLovinTest
{
	private final s3eAppLovin extension = new s3eAppLovin();
	private final List<String> results = s3eAppLovinNative.results;

	@Before
	public void configure()
	{
		LoaderAPI.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		extension.s3eAppLovinConfigure();
		// The list is cleared after configuring, so this configure's report is in no expected
		// list, and configureReportsInitSuccess sees only its own second call.
		results.clear();
	}

	@Test
	public void configureReportsInitSuccess()
	{
		extension.s3eAppLovinConfigure();
		assertEquals(List.of("1,true"), results);
	}

	@Test
	public void setGDPRKeepsTheConsentInPrivacySettings()
	{
		extension.s3eAppLovinSetGDPR(true);
		Context context = RuntimeEnvironment.getApplication();
		// apply updates the preferences in memory at once, so the value can be read here without
		// waiting for the disk write.
		assertTrue(context.getSharedPreferences(AppLovinPrivacySettings.PREFERENCES, Context.MODE_PRIVATE).getBoolean(AppLovinPrivacySettings.HAS_USER_CONSENT, false));
	}

	@Test
	public void loadInterstitialReportsWhetherAnAdCame()
	{
		extension.s3eAppLovinLoadInterstitial();
		// With no active network the stub ad service fails the load, so the second load is
		// expected to give 2 where the first gave 3.
		goOffline();
		extension.s3eAppLovinLoadInterstitial();
		assertEquals(List.of("3,false", "2,false"), results);
	}

	@Test
	public void loadRewardedReportsWhetherAnAdCame()
	{
		extension.s3eAppLovinLoadRewarded();
		goOffline();
		extension.s3eAppLovinLoadRewarded();
		assertEquals(List.of("3,true", "2,true"), results);
	}

	@Test
	public void playInterstitialShowsTheLoadedAdOnce()
	{
		extension.s3eAppLovinLoadInterstitial();
		extension.s3eAppLovinPlayInterstitial();
		tap();
		close();
		extension.s3eAppLovinPlayInterstitial();
		// Expects 3 for the load, 8 for the tap, 7 for the close, then 4, because showing used up
		// the only loaded ad.
		assertEquals(List.of("3,false", "8,false", "7,false", "4,false"), results);
	}

	@Test
	public void playInterstitialFailsAtOnceAfterAFailedLoad()
	{
		extension.s3eAppLovinLoadInterstitial();
		goOffline();
		extension.s3eAppLovinLoadInterstitial();
		extension.s3eAppLovinPlayInterstitial();
		// The ad from the first, successful load must not be shown after the later load fails.
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(List.of("3,false", "2,false", "4,false"), results);
	}

	@Test
	public void playRewardedIsShownOnlyWhenWatchedToTheEnd()
	{
		extension.s3eAppLovinLoadRewarded();
		extension.s3eAppLovinPlayRewarded();
		tap();
		watch();
		close();
		extension.s3eAppLovinLoadRewarded();
		extension.s3eAppLovinPlayRewarded();
		close();
		extension.s3eAppLovinPlayRewarded();
		// The first ad is watched to the end and gives 7. The second is closed mid-video without a
		// reward and gives 6. The third play finds no ad and gives 4.
		assertEquals(List.of("3,true", "8,true", "7,true", "3,true", "6,true", "4,true"), results);
	}

	@Test
	public void aRewardNotVerifiedLeavesTheAdUnrewarded()
	{
		// Each outcome reaches the reward listener after the stub has already verified a reward on
		// the full watch, yet every close is expected to give 6.
		List<Runnable> outcomes = List.of(
				() -> extension.adRewardListener.userOverQuota(null, Map.of()),
				() -> extension.adRewardListener.userRewardRejected(null, Map.of()),
				() -> extension.adRewardListener.validationRequestFailed(null, 500));
		for (Runnable outcome : outcomes)
		{
			extension.s3eAppLovinLoadRewarded();
			extension.s3eAppLovinPlayRewarded();
			watch();
			outcome.run();
			close();
		}
		assertEquals(List.of("3,true", "6,true", "3,true", "6,true", "3,true", "6,true"), results);
	}

	private static void goOffline()
	{
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
	}

	private static void tap()
	{
		((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
	}

	private static void watch()
	{
		// Moves the main looper's clock forward by the video's length, so the stub's delayed end
		// runs and counts as a full watch.
		ShadowLooper.idleMainLooper(AppLovinInterstitialAdDialog.VIDEO_LENGTH_MS, TimeUnit.MILLISECONDS);
	}

	private static void close()
	{
		ShadowDialog.getLatestDialog().dismiss();
		// Dialog delivers its dismiss listener through a message on its handler, so the looper
		// must idle before adHidden reaches the extension.
		ShadowLooper.idleMainLooper();
	}
}
