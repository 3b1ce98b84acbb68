/*
 * Cordova plugin that maps JavaScript action names to AdController calls, building a new
 * controller from the first argument for each load action and keeping only the latest in ad.
 * Unknown actions return false, which Cordova reports as an invalid action.
 */
package com.sollavik.phonegap.android;

import com.alralia.AdController;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class LBPhonegapPlugin extends CordovaPlugin {
	private AdController ad;

	public LBPhonegapPlugin() {

	}

	@Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callbackContext) throws JSONException {

		boolean result = true;
		if (action.equals("loadAd")){
			ad = new AdController(this.cordova.getActivity(), args.getString(0));
			ad.loadAd();
		}
		else if (action.equals("destroyAd")){
			// Only the most recently loaded controller is destroyed; nothing happens if no load
			// action has run.
			if (ad != null){
				ad.destroyAd();
			}
		}
		else if (action.equals("loadAudioAd")){
			ad = new AdController(this.cordova.getActivity(), args.getString(0));
			ad.loadAudioAd();
		}
		else if (action.equals("loadAudioTrack")){
			ad = new AdController(this.cordova.getActivity(), args.getString(0));
			ad.loadAudioTrack(args.getLong(1));
		}
		else if (action.equals("loadReEngagement")){
			// Built with the application context rather than the activity.
			ad = new AdController(this.cordova.getActivity().getApplicationContext(), args.getString(0));
			ad.loadReEngagement();
		}
		else if (action.equals("loadStartAd")){
			ad = new AdController(this.cordova.getActivity(), args.getString(0));
			ad.loadStartAd(args.getString(1), args.getString(2));
		}
		else {
			result = false;
		}
		return result;
	}

}
