/*
 * Plays through MainActivity with libGDX frames on the main looper, skipped where its natives
 * cannot load; each test starts past the intro with animationState 1 and taps in the game's 1080
 * by 1920 space.
 */
package com.selsaza.gp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.badlogic.gdx.Gdx;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public class PlayTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void startPlaying() throws Exception {
		GameHost.assumeFramesRun();
		controller = GameHost.start();
		activity = controller.get();
		GameHost.pastIntro();
		assertEquals(1, Vars.animationState);
		GameHost.frames(500);
	}

	@Test
	public void aRoundEndsOnTheFloorThenShareAndPlayWork() throws Exception {
		GameHost.tapBall(activity);
		assertTrue(Vars.playing);
		assertEquals(0, Vars.Score);
		GameHost.frames(300);
		GameHost.tapBall(activity);
		assertEquals(1, Vars.Score);
		GameHost.frames(300);
		GameHost.tapBall(activity);
		assertEquals(2, Vars.Score);
		GameHost.frames(300);
		float ballCentre = BaseGame.objBall.x + BaseGame.objBall.width / 2;
		// Taps the bottom corner on the side away from the ball, so the tap misses and must not
		// score.
		GameHost.tap(activity, ballCentre > 540 ? 60 : 1020, 1900);
		assertEquals(2, Vars.Score);

		// Five seconds without taps lets the ball fall to the floor; the round's 2 must then be
		// the high score and stored in save.db.
		GameHost.frames(5000);
		assertEquals(3, Vars.animationState);
		assertFalse(Vars.playing);
		assertEquals(2, Vars.HighScore);
		assertEquals("2", GameHost.stored("select score from highscore"));

		// The share tap opens the dialog; the play touch goes straight to the input processor
		// rather than through the activity, setting state 0 at once and 1 after the next frames.
		GameHost.tap(activity, 269, 1535);
		assertEquals("Share High Score", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		Gdx.input.getInputProcessor().touchDown(811, 1535, 0, 0);
		assertEquals(0, Vars.animationState);
		GameHost.frames(32);
		assertEquals(1, Vars.animationState);
	}

	@Test
	public void pausingDuringPlayWaitsForATapOnTheBall() throws Exception {
		GameHost.tapBall(activity);
		GameHost.frames(300);
		// Pausing mid-round must set state 2, which lasts through resume and frames until the ball
		// is tapped again.
		controller.pause();
		assertEquals(2, Vars.animationState);
		controller.resume();
		GameHost.frames(100);
		assertEquals(2, Vars.animationState);
		GameHost.tapBall(activity);
		assertEquals(1, Vars.animationState);
	}
}
