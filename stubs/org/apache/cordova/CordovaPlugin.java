/*
 * Stand-in for Cordova's plugin base class. The registry serves Cordova only as an AAR that
 * needs the AndroidX AppCompat stack; the host that loads a plugin sets cordova and calls
 * execute, which a test does here.
 */
package org.apache.cordova;

import org.json.JSONArray;
import org.json.JSONException;

public class CordovaPlugin {
	public CordovaInterface cordova;

	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		return false;
	}
}
