package com.ralrotor.nocrop.utils;

import android.util.Log;

/**
 * Debug lines under the app's tag.
 */
public class DebugLog
{
	public static void log(String message)
	{
		Log.d("NoCrop", message);
	}
}
