/*
 * Stand-in for the ad SDK's AdController. The SDK shows ads fetched from its ad server, which
 * cannot be reached from here: every load reports onAdFailed() to its listener, posted to the
 * main looper as the SDK's callbacks are, and no ad view is ever shown.
 */
package com.alralia;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdController {
	private final AdListener listener;
	private boolean destroyed;

	public AdController(Context context, String sectionId) {
		this(context, sectionId, null);
	}

	public AdController(Context context, String sectionId, AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		reportFailure();
	}

	public void loadAudioAd() {
		reportFailure();
	}

	public void loadAudioTrack(long duration) {
		reportFailure();
	}

	public void loadReEngagement() {
		reportFailure();
	}

	public void loadStartAd(String audioSectionId, String reEngagementSectionId) {
		reportFailure();
	}

	public void setAdditionalDockingMargin(int margin) {
	}

	public void hideElements() {
	}

	public void showElements() {
	}

	public void destroyAd() {
		destroyed = true;
	}

	public boolean getAdDestroyed() {
		return destroyed;
	}

	private void reportFailure() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null && !destroyed) listener.onAdFailed();
			}
		});
	}
}
