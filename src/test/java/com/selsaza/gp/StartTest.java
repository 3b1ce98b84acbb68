/*
 * Launches the game on a 1080 by 1920 screen and checks that setup made save.db and the KeepItUp
 * folder, that the screen state is still 0 early in the splash, and that it reaches 2 with that
 * display size and a zero high score.
 */
package com.selsaza.gp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public class StartTest {
	@Test
	public void launchShowsTheGameAfterSplashAndLoading() throws Exception {
		GameHost.assumeFramesRun();
		GameHost.start();
		assertTrue(new File(GameHost.DATA + "save.db").isFile());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "KeepItUp").isDirectory());
		GameHost.frames(100);
		assertEquals(0, Vars.screenState);
		GameHost.pastSplash();
		assertEquals(2, Vars.screenState);
		assertEquals(1080, Vars.width);
		assertEquals(1920, Vars.height);
		assertEquals(0, Vars.HighScore);
	}
}
