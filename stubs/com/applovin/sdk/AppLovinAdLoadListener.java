// AppLovin SDK stand-in (an ad service that can't be had): told how a load ended.
package com.applovin.sdk;

public interface AppLovinAdLoadListener
{
	void adReceived(AppLovinAd ad);

	void failedToReceiveAd(int errorCode);
}
