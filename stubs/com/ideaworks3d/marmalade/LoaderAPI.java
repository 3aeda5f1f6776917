// Stand-in for the Marmalade loader, which can't be had: it keeps the activity that the host app runs in.
package com.ideaworks3d.marmalade;

import android.app.Activity;

public class LoaderAPI
{
	private static Activity activity;

	public static void setActivity(Activity started)
	{
		activity = started;
	}

	public static Activity getActivity()
	{
		return activity;
	}
}
