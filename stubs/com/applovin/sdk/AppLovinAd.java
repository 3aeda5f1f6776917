// AppLovin SDK stand-in (an ad service that can't be had): one loaded ad.
package com.applovin.sdk;

public class AppLovinAd
{
}
