/*
 * Runs the extension once through a whole session under Robolectric, the way the host app would:
 * configure, give GDPR consent, load both kinds of ad, then play and close each in turn. It
 * asserts nothing. Its output is the log and the callback lines that s3eAppLovinNative prints, for
 * a person to read.
 */
package com.lornevo.extensions.s3eAppLovin;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.ideaworks3d.marmalade.LoaderAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Plays the Marmalade app's part: starts an activity and calls the extension as the app would. */
@RunWith(RobolectricTestRunner.class)
public class s3eAppLovinExample
{
	@Test
	public void run()
	{
		// Sends android.util.Log output to stdout, so the extension's logging appears next to the
		// printed callback lines.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LoaderAPI.setActivity(activity);

		s3eAppLovin extension = new s3eAppLovin();
		extension.s3eAppLovinConfigure();
		extension.s3eAppLovinSetGDPR(true);
		extension.s3eAppLovinLoadInterstitial();
		extension.s3eAppLovinLoadRewarded();
		extension.s3eAppLovinPlayInterstitial();
		watchAndClose();
		extension.s3eAppLovinPlayRewarded();
		watchAndClose();
	}

	private static void watchAndClose()
	{
		System.out.println("ad on screen: " + ShadowDialog.getLatestDialog().isShowing());
		// Lets the video's timer run out before dismissing, so the rewarded ad is closed after a
		// full watch.
		ShadowLooper.idleMainLooper(AppLovinInterstitialAdDialog.VIDEO_LENGTH_MS, TimeUnit.MILLISECONDS);
		ShadowDialog.getLatestDialog().dismiss();
		ShadowLooper.idleMainLooper();
	}
}
