/*
 * Runnable that logs the end of shake ad detection, then calls d and then e on its held object.
 */
package com.alralia;

final class ShakeAdExpiryTask implements Runnable {

	private z owner;

	ShakeAdExpiryTask(z shakeAd, AdController adController) {
		this.owner = shakeAd;
	}

	@Override
	public final void run() {
		AdLog.i("LBAdController", "shake ad detection expires");

		owner.d();
		owner.e();
	}
}
