/*
 * Calls ball.Draw, BaseGame.hitTest and BaseGame.checkHit directly, with the static Vars state set
 * by hand and mock sounds in place, so no frames need to run.
 */
package com.selsaza.gp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.backends.headless.mock.audio.MockSound;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ball's physics and the game's hit rules, without frames.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayRulesTest {
	@Before
	public void sounds() {
		Vars.kick = new MockSound();
		Vars.boo = new MockSound();
		Vars.cheer1 = new MockSound();
		Vars.cheer2 = new MockSound();
		Vars.cheer3 = new MockSound();
	}

	@Test
	public void ballBouncesOffTheFloorAndEndsARoundOnce() {
		ball b = new ball();
		Vars.playing = true;
		Vars.animationState = 1;
		// From just above yborder with vy -100, one Draw must clamp y to yborder, set vy to 113
		// times elastic and end the round with state 3 and playing false.
		b.y = b.yborder - 1;
		b.vy = -100;
		b.Draw();
		assertEquals(b.yborder, b.y, 0);
		assertEquals(113 * b.elastic, b.vy, 0.001);
		assertEquals(3, Vars.animationState);
		assertFalse(Vars.playing);

		// With playing already false, a second floor hit must leave animationState at 1, so the
		// round ends only once.
		Vars.animationState = 1;
		b.vy = -100;
		b.y = b.yborder - 1;
		b.Draw();
		assertEquals(1, Vars.animationState);
	}

	@Test
	public void sideWallsReflectTheBall() {
		ball b = new ball();
		b.Draw();
		assertTrue(b.x > 0 && b.x < b.xborder);
		b.y = 500;
		b.x = b.xborder - 1;
		b.vx = -50;
		b.Draw();
		assertEquals(b.xborder, b.x, 0);
		assertEquals(50 * b.elastic, b.vx, 0.001);

		b.x = 1;
		b.vx = 50;
		b.Draw();
		assertEquals(0, b.x, 0);
		assertEquals(-50 * b.elastic, b.vx, 0.001);
	}

	@Test
	public void hitTestTakesTheLeftTopAndBottomEdgesButNotTheRight() {
		// The box spans x 50 to 488 and y 100 to 296: x 49 misses, 50 hits, 487 hits but 488
		// misses, and y 296 hits while 297 misses.
		assertTrue(BaseGame.hitTest(50, 100, 50, 100, 438, 196));
		assertFalse(BaseGame.hitTest(488, 100, 50, 100, 438, 196));
		assertTrue(BaseGame.hitTest(487, 296, 50, 100, 438, 196));
		assertFalse(BaseGame.hitTest(49, 100, 50, 100, 438, 196));
		assertFalse(BaseGame.hitTest(60, 297, 50, 100, 438, 196));
	}

	@Test
	public void hitsKickTheBallCountAndCheerEveryFifth() {
		GameHost.start();
		BaseGame.objBall = new ball();
		Vars.playing = false;
		int cheers = BaseGame.cheerInc;
		for (int hit = 1; hit <= 15; hit++) {
			BaseGame.objBall.x = 400;
			BaseGame.objBall.y = 800;
			// Each hit aims at the ball's centre; the score trails the hit count by one, and
			// cheerInc grows on hits 5, 10 and 15, so by 3 after fifteen.
			BaseGame.hitx = 400 + BaseGame.objBall.width / 2;
			BaseGame.hity = 800 + BaseGame.objBall.height / 2;
			BaseGame.checkHit();
			assertEquals(hit - 1, Vars.Score);
			assertEquals(cheers + hit / 5, BaseGame.cheerInc);
		}
		assertEquals(1, Vars.animationState);
		assertTrue(Vars.playing);
		assertEquals(BaseGame.objBall.power - BaseGame.objBall.gravity / 5, BaseGame.objBall.vy, 0.001);

		// A tap 200 to the right of the ball's centre must miss and keep the score at 14.
		BaseGame.objBall.y = 100;
		BaseGame.hitx = 400 + BaseGame.objBall.width / 2 + 200;
		BaseGame.hity = 100 + BaseGame.objBall.height / 2;
		BaseGame.checkHit();
		assertEquals(14, Vars.Score);
	}
}
