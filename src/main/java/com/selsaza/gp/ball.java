/*
 * Bouncing ball: each Draw call moves it one fixed step, rebounds off the walls and floor, ends
 * play on landing and scores at the top corners.
 */
package com.selsaza.gp;

public class ball {
	public int width = 305;
	public int height = 305;
	public float scaleadd;
	public float x = (Vars.basewidth * 0.5f);
	public float y = (Vars.baseheight * .5f);
	public boolean removable = false;
	public float scale = 1;
	public float gravity = 65;
	public float elastic = 0.65f;
	public float power = 595;
	public float vx = 0;
	public float vy = 0;
	public float tmpvy = 0;
	public float angle = 0;
	public float diameter = 350;
	public float hitx = 0;
	public float hity = 0;
	public float radius = diameter / 2;
	public float floor = 260;
	public float extRad = radius * radius;
	public boolean corner = false;
	public boolean lowground = false;
	public boolean slowdown = false;
	public boolean bigsize = false;
	public float yborder = Vars.baseheight - diameter - floor;
	public float xborder = Vars.basewidth - diameter;

	public void Draw() {

		scaleadd = (227- width)/2;
		angle += vx / 5;
		
		// add gravity
		vy-=gravity/5;
		
		// With gravity 65, vy drops 13 per call; positive vy moves the ball up since y falls.
		x -= vx / 10;
		y -= vy / 10;

		// The first landing while playing plays boo, sets animationState to 3 and clears playing.
		if (y >= yborder) {
			y = yborder;
			vy = -(vy * elastic);
			if (Vars.playing) {
				Vars.stopAllSounds();
				Vars.boo.play(Vars.SoundType);
				Vars.animationState = 3;
				Vars.playing = false;
			}
		}
		if (y <= 0) {
			y = 0;
			vy = -(vy * elastic);
		}
		if (x >= xborder) {
			x = xborder;
			vx = -(vx * elastic);
		}
		if (x <= 0) {
			x = 0;
			vx = -(vx * elastic);
		}
		if (corner) {
			// Counts x <= 67 or x >= 783 at the ceiling; Score rises on every call spent there.
			if ((x <=100-33 && y<= 0) ||(x>=xborder-100+33 && y<=0)) {		
				Vars.Score++;	
			}
		}
	}
}
