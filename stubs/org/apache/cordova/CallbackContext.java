/*
 * Stand-in for Cordova's callback to the web page (see CordovaPlugin); the plugin answers none.
 */
package org.apache.cordova;

public class CallbackContext {
}
