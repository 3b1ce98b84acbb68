/*
 * Stand-in for the ad SDK's shake-ad detector. The SDK listens to the accelerometer and shows an
 * ad from its server on a shake; neither the sensor nor the server is here, so there is nothing
 * to stop when the detection expires.
 */
package com.alralia;

class z {
	void d() {
	}

	void e() {
	}
}
