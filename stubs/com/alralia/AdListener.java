/*
 * Stand-in for the ad SDK's listener interface: the callbacks the game implements.
 */
package com.alralia;

public interface AdListener {
	void onAdResumed();

	void onAdProgress();

	void onAdPaused();

	void onAdLoaded();

	void onAdFailed();

	void onAdCompleted();

	void onAdClosed();

	void onAdClicked();

	void onAdCached();

	void onAdAlreadyCompleted();
}
