package com.selsaza.gp;

import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

/**
 * Starts MainActivity as Android would after an install, and runs its libGDX frames.
 */
class GameHost {
	static final String DATA = "/data/data/com.selsaza.gp/";

	/** Android makes the app's data folder at install; Robolectric does not. */
	static ActivityController<MainActivity> start() {
		new File(DATA).mkdirs();
		new File(DATA + "save.db").delete();
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** The first column of the first row that the query gives, read straight from save.db. */
	static String stored(String query) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(DATA + "save.db", null, SQLiteDatabase.OPEN_READONLY);
		try {
			return db.compileStatement(query).simpleQueryForString();
		} finally {
			db.close();
		}
	}

	/** libGDX 1.5.5 ships its desktop natives for x86 only. */
	static void assumeFramesRun() {
		String arch = System.getProperty("os.arch");
		assumeTrue("libGDX 1.5.5 has no Arm natives, so its frames cannot run on " + arch,
				arch.equals("amd64") || arch.equals("x86_64") || arch.equals("x86"));
	}

	/** Runs frames on the main looper for the given time of the looper's clock. */
	static void frames(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs frames until the splash timer, which counts real time, has ended and loading is done. */
	static void pastSplash() throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (Vars.screenState != 2 && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			frames(20);
		}
	}
}
