/*
 * Stand-in for the AppFireworks tracker. Its sessions are kept on the tracker's server, which
 * cannot be reached from here, so starting a session reports onModuleFailed().
 */
package com.appfireworks.android.track;

import android.content.Context;

import com.appfireworks.android.listener.AppModuleListener;

public class AppTracker {
	public static void startSession(Context context, String apiKey, AppModuleListener listener) {
		listener.onModuleFailed();
	}
}
