/*
 * Stand-in for the AppFireworks tracker's listener interface: the callbacks the game implements.
 */
package com.appfireworks.android.listener;

public interface AppModuleListener {
	void onModuleFailed();

	void onModuleLoaded();

	void onModuleClosed();
}
