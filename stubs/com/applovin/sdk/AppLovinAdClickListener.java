// AppLovin SDK stand-in (an ad service that can't be had): told when an ad is tapped.
package com.applovin.sdk;

public interface AppLovinAdClickListener
{
	void adClicked(AppLovinAd ad);
}
