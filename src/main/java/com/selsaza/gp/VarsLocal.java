/*
 * Static holders for the Android layer: fonts, the running game, in-app purchase flags and payment
 * file data, and the ad section, wall, fixed and re-engagement IDs plus an API key.
 */
package com.selsaza.gp;

import android.graphics.Typeface;

import java.io.File;

public class VarsLocal {
	public static Typeface txtFace = null;
	/**
	 * Unlike txtFace it has no initializer, though both start as null until assigned.
	 */
	public static Typeface deffont;
	public static BaseGame game;
	
	// in app purchases vars
	public static boolean inapp = false;
	public static boolean loadInbox = true;
	
	public static String mPaymentId = "";
	public static File mFilePath;

	public static String MY_LB_SECTION_ID = "YOUR_LB_SECTION_ID";
	public static String MY_LB_WALL_ID = "YOUR_LB_WALL_ID";
	public static String MY_LB_FIXED_ID = "YOUR_LB_FIXED_ID";
	public static String MY_LB_FIXED_ID_BIG =  "YOUR_LB_FIXED_ID";
	public static String MY_LB_FIXED_ID_SMALL = "YOUR_LB_FIXED_ID_SMALL";
	public static String MY_LB_FIXED_ID_SMALLER = "YOUR_LB_FIXED_ID_SMALLER";
	public static String LB_REENGAGEMENT_SECTION_ID = "YOUR_LB_REENGAGEMENT_SECTION_ID";
	public static String APPFIREWORKS_API_KEY = "YOUR_APPFIREWORKS_API_KEY";
}
