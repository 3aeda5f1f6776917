// AppLovin SDK stand-in (an ad service that can't be had): the ad sizes asked for.
package com.applovin.sdk;

public enum AppLovinAdSize
{
	INTERSTITIAL
}
