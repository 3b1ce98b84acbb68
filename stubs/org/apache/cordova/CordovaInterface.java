/*
 * Stand-in for Cordova's view of its host activity (see CordovaPlugin).
 */
package org.apache.cordova;

import android.app.Activity;

public interface CordovaInterface {
	Activity getActivity();
}
