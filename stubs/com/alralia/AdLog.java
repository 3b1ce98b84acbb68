/*
 * Stand-in for the ad SDK's logger: writes to android.util.Log.
 */
package com.alralia;

import android.util.Log;

public class AdLog {
	public static void i(String tag, String message) {
		Log.i(tag, message);
	}
}
