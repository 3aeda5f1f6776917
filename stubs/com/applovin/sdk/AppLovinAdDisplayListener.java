// AppLovin SDK stand-in (an ad service that can't be had): told when an ad shows and hides.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener
{
	void adDisplayed(AppLovinAd ad);

	void adHidden(AppLovinAd ad);
}
