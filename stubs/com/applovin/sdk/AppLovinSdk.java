// AppLovin SDK stand-in (an ad service that can't be had): the SDK of one application.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk
{
	private static AppLovinSdk instance;

	final Context context;
	boolean initialized = false;

	private AppLovinSdk(Context context)
	{
		this.context = context;
	}

	public static void initializeSdk(Context context)
	{
		getInstance(context).initialized = true;
	}

	public static AppLovinSdk getInstance(Context context)
	{
		Context application = context.getApplicationContext();
		if (instance == null || instance.context != application)
		{
			instance = new AppLovinSdk(application);
		}
		return instance;
	}

	public AppLovinAdService getAdService()
	{
		return new AppLovinAdService(this);
	}
}
