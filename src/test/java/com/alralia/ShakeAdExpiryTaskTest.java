/*
 * Runs ShakeAdExpiryTask with a detector that records its calls, and expects one LBAdController
 * log entry before d, then e.
 */
package com.alralia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShakeAdExpiryTaskTest {
	@Test
	public void runLogsTheExpiryThenStopsTheDetector() {
		final List<String> calls = new ArrayList<String>();
		z detector = new z() {
			@Override
			void d() {
				// The log count taken here makes the final assertion check order: the log line
				// must already be written when d runs.
				calls.add("d after " + ShadowLog.getLogsForTag("LBAdController").size() + " log");
			}

			@Override
			void e() {
				calls.add("e");
			}
		};
		new ShakeAdExpiryTask(detector, null).run();
		assertEquals("shake ad detection expires", ShadowLog.getLogsForTag("LBAdController").get(0).msg);
		assertEquals("[d after 1 log, e]", calls.toString());
	}
}
