/*
 * Calls LBPhonegapPlugin.execute with JSON argument arrays and checks that six ad actions are
 * accepted, an unknown one gives false, and a short loadStartAd throws JSONException.
 */
package com.sollavik.phonegap.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does Cordova's part: hands the plugin its activity and calls execute as a page's script would.
 */
@RunWith(RobolectricTestRunner.class)
public class LBPhonegapPluginTest {
	private LBPhonegapPlugin plugin;

	@Before
	public void load() {
		// A started plain activity, handed to the plugin through cordova.getActivity.
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		plugin = new LBPhonegapPlugin();
		plugin.cordova = new CordovaInterface() {
			@Override
			public Activity getActivity() {
				return activity;
			}
		};
	}

	/**
	 * Parses args as JSON array text and passes a fresh CallbackContext; returns whether the
	 * plugin took the action.
	 */
	private boolean execute(String action, String args) throws JSONException {
		return plugin.execute(action, new JSONArray(args), new CallbackContext());
	}

	@Test
	public void everyAdActionIsTaken() throws JSONException {
		assertTrue(execute("loadAd", "[\"section\"]"));
		assertTrue(execute("destroyAd", "[]"));
		assertTrue(execute("loadAudioAd", "[\"section\"]"));
		assertTrue(execute("loadAudioTrack", "[\"section\", 30]"));
		assertTrue(execute("loadReEngagement", "[\"section\"]"));
		assertTrue(execute("loadStartAd", "[\"section\", \"audio\", \"reengagement\"]"));
	}

	@Test
	public void anUnknownActionIsRefused() throws JSONException {
		assertFalse(execute("loadBanner", "[\"section\"]"));
	}

	@Test(expected = JSONException.class)
	public void loadStartAdNeedsItsThreeArguments() throws JSONException {
		// Only the section is given where loadStartAd takes two more strings, so reading them is
		// expected to throw.
		execute("loadStartAd", "[\"section\"]");
	}
}
