/*
 * As a Robolectric shadow of s3eAppLovin, supplies its own s3eAppLovinCompleteCallback, so each
 * report the extension makes is printed and added to a list that the tests read.
 */
package com.lornevo.extensions.s3eAppLovin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The native half, which the Marmalade app holds: receives s3eAppLovinCompleteCallback, keeps each
 * "result,rewarded" pair in order and prints it.
 */
@Implements(value = s3eAppLovin.class, isInAndroidSdk = false)
public class s3eAppLovinNative
{
	/**
	 * The list is static and only its readers clear it, so entries pile up across instances and
	 * tests.
	 */
	public static final List<String> results = new ArrayList<>();

	@Implementation
	protected void s3eAppLovinCompleteCallback(int result, boolean rewarded)
	{
		System.out.println("native s3eAppLovinCompleteCallback(" + result + ", " + rewarded + ")");
		results.add(result + "," + rewarded);
	}
}
