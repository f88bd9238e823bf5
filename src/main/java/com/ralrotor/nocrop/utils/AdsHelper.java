package com.ralrotor.nocrop.utils;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the ads service once before any ad loads.
 */
public class AdsHelper
{
	public static void init(Context context)
	{
		MobileAds.initialize(context);
	}
}
