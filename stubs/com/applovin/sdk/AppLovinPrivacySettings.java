// AppLovin SDK stand-in (an ad service that can't be had): keeps the user's consent.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings
{
	public static final String PREFERENCES = "applovin_privacy";
	public static final String HAS_USER_CONSENT = "has_user_consent";

	public static void setHasUserConsent(boolean consent, Context context)
	{
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(HAS_USER_CONSENT, consent).apply();
	}
}
