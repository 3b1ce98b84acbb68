/*
 * Checks MainActivity's ad handling, where every AdController load reports failure through a task
 * posted to the main looper: the fixed ad id and margin picked for each screen width, rebuilding a
 * failed fixed ad, and the back key stopping sounds and finishing once the interstitial fails.
 */
package com.selsaza.gp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.alralia.AdController;
import com.badlogic.gdx.backends.headless.mock.audio.MockMusic;
import com.badlogic.gdx.backends.headless.mock.audio.MockSound;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public class AdsTest {
	private MainActivity activity;
	private int stops;

	@Before
	public void start() {
		activity = GameHost.start().get();
	}

	@Test
	public void fixedAdIdAndMarginFollowTheScreenWidth() {
		// Read by index: width 1080 expects the big id with margin 50, 768 the small id with 50,
		// and 540 and 480 the smaller id with margins 0 and 6.
		int[] widths = { 1080, 768, 540, 480 };
		String[] ids = { VarsLocal.MY_LB_FIXED_ID_BIG, VarsLocal.MY_LB_FIXED_ID_SMALL, VarsLocal.MY_LB_FIXED_ID_SMALLER, VarsLocal.MY_LB_FIXED_ID_SMALLER };
		int[] margins = { 50, 50, 0, 6 };
		for (int i = 0; i < widths.length; i++) {
			Vars.width = widths[i];
			VarsLocal.MY_LB_FIXED_ID = null;
			activity.margin = -1;
			// Even rounds go through GameOver and odd ones through PauseGame, so both paths must
			// pick the id and margin the same way.
			if (i % 2 == 0) activity.GameOver(); else activity.PauseGame();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(ids[i], VarsLocal.MY_LB_FIXED_ID);
			assertEquals(margins[i], activity.margin);
		}
	}

	@Test
	public void aFailedFixedAdIsDestroyedAndTheNextGameOverBuildsAnother() {
		activity.GameOver();
		// The first queued task is expected to build the fixed ad; the second is the failure its
		// load posted, which must destroy that ad and clear adFixed.
		shadowOf(Looper.getMainLooper()).runOneTask();
		AdController failed = activity.adFixed;
		assertNotNull(failed);
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertTrue(failed.getAdDestroyed());
		assertNull(activity.adFixed);

		activity.GameOver();
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertNotNull(activity.adFixed);
		assertNotSame(failed, activity.adFixed);
	}

	@Test
	public void backStopsTheSoundAsksForTheWallAdAndFinishesWhenItFails() throws Exception {
		GameHost.assumeFramesRun();
		GameHost.pastIntro();
		Vars.kick = Vars.boo = Vars.cheer1 = Vars.cheer2 = Vars.cheer3 = new MockSound() {
			@Override
			public void stop() {
				stops++;
			}
		};
		BaseGame.bgloop = new MockMusic() {
			@Override
			public void stop() {
				stops++;
			}
		};
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// All five sound fields share one counting mock and the music loop has another, so six
		// stops means each field and the loop were stopped once.
		assertEquals(6, stops);
		AdController wall = activity.adInterstitial;
		assertNotNull(wall);
		// A second back press while the interstitial is pending must reuse it and stop nothing
		// more; the activity only finishes when the posted load failure runs.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertSame(wall, activity.adInterstitial);
		assertEquals(6, stops);
		assertFalse(activity.isFinishing());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
