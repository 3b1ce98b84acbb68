/*
 * Calls Element.animate many times for each element type and checks the band or frame range each
 * type's motion stays within.
 */
package com.selsaza.gp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ElementTest {
	@Test
	public void bobbingTypesStayInTheirBandAndTurnAtEachEnd() {
		// For types 2 and 3, initElement(500, 300, 50) is expected to keep y between 300 and 350,
		// reaching both ends.
		for (int type = 2; type <= 3; type++) {
			Element e = new Element(100, 100, 0, type);
			e.initElement(500, 300, 50);
			float low = e.y, high = e.y;
			for (int step = 0; step < 2000; step++) {
				e.animate();
				low = Math.min(low, e.y);
				high = Math.max(high, e.y);
			}
			assertEquals(300, low, 0);
			assertEquals(350, high, 0);
		}
	}

	@Test
	public void frameTypesBounceBetweenTheirFirstAndLastFrame() {
		// Paired by index: most types run frames 0 to 7, types 12 and 18 stop at 6, and type 19 at
		// 15.
		int[] types = { 1, 4, 5, 9, 10, 14, 20, 12, 18, 19 };
		int[] last = { 7, 7, 7, 7, 7, 7, 7, 6, 6, 15 };
		for (int i = 0; i < types.length; i++) {
			Element e = new Element(100, 100, 0, types[i]);
			// Both start at 0, so first fails only if a frame ever rounds below 0.
			int first = 0, top = 0;
			for (int step = 0; step < 1000; step++) {
				e.animate();
				first = Math.min(first, Math.round(e.currentframe));
				top = Math.max(top, Math.round(e.currentframe));
			}
			assertEquals("type " + types[i], 0, first);
			assertEquals("type " + types[i], last[i], top);
		}
	}

	@Test
	public void typeThirteenSettlesAtRotationZero() {
		Element e = new Element(100, 100, 0, 13);
		e.initElement(500, 300, 0);
		for (int step = 0; step < 500; step++) {
			e.animate();
		}
		float settled = e.y;
		e.animate();
		assertEquals(0, e.rotation, 0);
		assertEquals(settled, e.y, 0);
	}

	@Test
	public void aBubbleRisesToItsTopFadesAndStartsAgainFromTheBottom() {
		Element e = new Element(40, 40, 0, 17);
		e.initElement(500, Vars.baseheight, 0);
		int step = 0;
		// The step count stops the loop after 1000 animations, so a bubble that never reaches
		// inity fails instead of hanging.
		while (e.y > e.inity && step++ < 1000) {
			e.animate();
		}
		assertTrue(e.y <= e.inity);
		float top = e.y;
		// At its top the bubble is expected to hold still while fading, then go back to
		// baseheight.
		e.animate();
		assertEquals(top, e.y, 0);
		assertTrue(e.alpha < 1);
		while (e.alpha < 1 && step++ < 1000) {
			e.animate();
		}
		assertEquals(Vars.baseheight, e.y, 0);
	}

	@Test
	public void adjustXKeepsTheElementWithinTheRange() {
		Element e = new Element(100, 100, 0, 16);
		for (int i = 0; i < 200; i++) {
			e.x = 0;
			e.adjustX(500);
			assertTrue(e.x >= 0 && e.x <= 400);
		}
	}
}
