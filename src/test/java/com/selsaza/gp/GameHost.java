package com.selsaza.gp;

import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.time.Duration;

/**
 * Starts MainActivity as Android would after an install, and runs its libGDX frames.
 */
class GameHost {
	static final String DATA = "/data/data/com.selsaza.gp/";

	/**
	 * Android makes the app's data folder at install; Robolectric does not. Robolectric's
	 * Choreographer moves the looper's clock on by a frame delay to draw views, which would run
	 * game frames: with no delay, only a test's own idleFor moves the clock.
	 */
	static ActivityController<MainActivity> start() {
		ShadowChoreographer.setFrameDelay(Duration.ZERO);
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

	/** Runs frames until the lights are on and the ball can be played. */
	static void pastIntro() throws InterruptedException {
		pastSplash();
		for (int frame = 0; frame < 500 && Vars.animationState == 0; frame++) {
			frames(16);
		}
	}

	/** Taps the ball's centre. */
	static void tapBall(MainActivity activity) throws InterruptedException {
		tap(activity, BaseGame.objBall.x + BaseGame.objBall.width / 2, BaseGame.objBall.y + BaseGame.objBall.height / 2);
	}

	/**
	 * Touches the activity at a point of the game's space and runs the two frames that take the
	 * tap in and test it; then waits out the 200 ms in which the game ignores further taps.
	 */
	static void tap(MainActivity activity, float x, float y) throws InterruptedException {
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x / Vars.scalex, y / Vars.scaley, 0);
		activity.dispatchTouchEvent(down);
		down.recycle();
		frames(32);
		Thread.sleep(400);
	}

	/** Runs frames until the splash timer, which counts real time, has ended and loading is done. */
	static void pastSplash() throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		do {
			frames(20);
			Thread.sleep(20);
		} while (Vars.screenState != 2 && System.currentTimeMillis() < end);
	}
}
