// AppLovin SDK stand-in (an ad service that can't be had): a plain screen, not a renderer, that
// shows an ad as one blank view in a dialog with a "video" timed on the main looper.
package com.applovin.adview;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public class AppLovinInterstitialAdDialog
{
	/** How long an ad's video plays, in milliseconds. */
	public static final long VIDEO_LENGTH_MS = 15000;

	private final Context context;
	private AppLovinAdDisplayListener displayListener;
	private AppLovinAdClickListener clickListener;
	private AppLovinAdVideoPlaybackListener videoListener;

	AppLovinInterstitialAdDialog(Context context)
	{
		this.context = context;
	}

	public void setAdDisplayListener(AppLovinAdDisplayListener listener)
	{
		displayListener = listener;
	}

	public void setAdClickListener(AppLovinAdClickListener listener)
	{
		clickListener = listener;
	}

	public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener)
	{
		videoListener = listener;
	}

	public void showAndRender(final AppLovinAd ad)
	{
		final Handler handler = new Handler(Looper.getMainLooper());
		final long start = SystemClock.uptimeMillis();
		final Runnable videoEnd = () -> videoListener.videoPlaybackEnded(ad, 100, true);
		View view = new View(context);
		view.setOnClickListener(v -> clickListener.adClicked(ad));
		Dialog dialog = new Dialog(context);
		dialog.setContentView(view);
		dialog.setOnDismissListener(closed ->
		{
			if (handler.hasCallbacks(videoEnd))
			{
				handler.removeCallbacks(videoEnd);
				videoListener.videoPlaybackEnded(ad, 100.0 * (SystemClock.uptimeMillis() - start) / VIDEO_LENGTH_MS, false);
			}
			displayListener.adHidden(ad);
		});
		dialog.show();
		displayListener.adDisplayed(ad);
		videoListener.videoPlaybackBegan(ad);
		// Every video here ends after the fixed VIDEO_LENGTH_MS and counts as fully watched,
		// whereas a real ad's video lasts its own length.
		handler.postDelayed(videoEnd, VIDEO_LENGTH_MS);
	}
}
