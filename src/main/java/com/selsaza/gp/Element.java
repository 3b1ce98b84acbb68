/*
 * Moves one scrolling element each time animate is called, picking extra motion by its type
 * number. Every element starts at x = Vars.basewidth, initElement then sets its position and
 * type-specific start state, and adjustX can add a random horizontal offset. Most types shift x
 * left by Vars.speed times Vars.basedeltatime on each call. Many types also bob y between the
 * inity and inity + amountdive that initElement stored, and some ping-pong their frame or
 * rotation.
 */
package com.selsaza.gp;

public class Element {
	public float x = 0;
	public float y = 0;
	/**
	 * Near end of the vertical range that bobbing types move y within.
	 */
	public float inity = 0;
	public float rotation = 0;
	public int width = 0;
	public int height = 0;
	public float currentframe = 1;
	public float framespeed = 7;
	public float rotationspeed = 0;
	public int type = 0;
	public float scale = 1;
	public float alpha = 1;
	/**
	 * Signed vertical rate; its sign flips at each end of the bob range.
	 */
	public float speeddive = 100;
	public float amountdive = 100;
	public boolean move = true;
	public boolean withhit = true;
	public boolean remove = false;
	public boolean count = false;
	public boolean willcount = true;
	/**
	 * Subtracted from alpha for type 17, so a positive value fades the element out;
	 * initFissureBubble sets it to 3.
	 */
	public float speedalpha = -7;
	
	public Element(int w, int h, int frame, int iType){
		width = w;
		height = h;
		currentframe = frame;
		type = iType;
		x = Vars.basewidth;
	}

	public void animate(){
		// With move false, nothing changes: not position, frame or rotation.
		if (move) {
			if (type==1) {
				currentframe += framespeed * Vars.basedeltatime;
				x -= Vars.speed * Vars.basedeltatime;
				// Frame ping-pong: 7.4 rounds to 7 and is left alone, while 7.6 rounds to 8, so it
				// is clamped to 7 and framespeed turns to -7. Below 0, it is clamped to 0 and
				// framespeed turns back to +7.
				if( Math.round(currentframe) > 7) { currentframe = 7; framespeed = -7; }
				else if ( Math.round(currentframe) < 0) { currentframe = 0; framespeed = 7; }
			}
			else if (type == 2) {
				x -= Vars.speed * Vars.basedeltatime;
				rotation += rotationspeed * Vars.basedeltatime;
				// y moves only while rotation is pinned at 2 or -2, so the element tilts first and
				// then dives. At rotationspeed 5 it leaves 0 and reaches 2 once the summed delta
				// time hits 0.4.
				if(rotation>=2) {
					y += speeddive * Vars.basedeltatime;
				}
				else if(rotation<=-2) {
					y += speeddive * Vars.basedeltatime;
				}
				if (rotation >=2) { rotation = 2; }
				else if (rotation<=-2) { rotation = -2; }
				if (speeddive>0){
					// At the far end, rotationspeed turns to -10, so rotation swings from 2 to -2
					// while y holds still, before y starts back.
					if (y>=inity + amountdive) { y = inity + amountdive; speeddive *= -1; rotationspeed = -10; }
				} else {
					if (y<=inity) { y = inity; speeddive *= -1; rotationspeed = 10; }
				}
			}
			else if (type == 3) {
				x -= Vars.speed * Vars.basedeltatime;
				y += speeddive * Vars.basedeltatime;
				if (speeddive>0){
					// Bounce: with inity 100, amountdive 50 and speeddive 25, y climbs to 150, is
					// clamped there and speeddive becomes -25. It then falls to 100 and flips
					// again; types 4, 6, 7, 8, 10 and 11 repeat this pattern.
					if (y>=inity + amountdive) { y = inity + amountdive; speeddive *= -1; }
				} else {
					if (y<=inity) { y = inity; speeddive *= -1; }
				}
			}
			else if (type == 4){
				currentframe += framespeed * Vars.basedeltatime;
				if( Math.round(currentframe) > 7) { currentframe = 7; framespeed = -7; }
				else if ( Math.round(currentframe) < 0) { currentframe = 0; framespeed = 7; }
				x -= Vars.speed * Vars.basedeltatime;
				y += speeddive * Vars.basedeltatime;
				if (speeddive>0){
					if (y>=inity + amountdive) { y = inity + amountdive; speeddive *= -1; }
				} else {
					if (y<=inity) { y = inity; speeddive *= -1; }
				}
			}
			else if (type == 5){
				x -= Vars.speed * Vars.basedeltatime;
				currentframe += framespeed * Vars.basedeltatime;
				if( Math.round(currentframe) > 7) { currentframe = 7; framespeed = -7; }
				else if ( Math.round(currentframe) < 0) { currentframe = 0; framespeed = 7; }
			}
			else if (type == 6){
				x -= Vars.speed * Vars.basedeltatime;
				y += speeddive * Vars.basedeltatime;
				if (speeddive>0){
					if (y>=inity + amountdive) { y = inity + amountdive; speeddive *= -1; }
				} else {
					if (y<=inity) {y = inity; speeddive *= -1; }
				}
			}
			else if (type == 7){
				x -= Vars.speed * Vars.basedeltatime;
				y += speeddive * Vars.basedeltatime;
				if (speeddive>0){
					if (y>=inity + amountdive) { y = inity + amountdive; speeddive *= -1; }
				} else {
					if (y<=inity) {y = inity; speeddive *= -1; }
				}
				rotation += rotationspeed * Vars.basedeltatime;
				// Rotation wraps from above 360 back to 0, where type 8 wraps below 0 up to 360.
				if (rotation>360){ rotation = 0; }
			}
			else if (type == 8){
				x -= Vars.speed * Vars.basedeltatime;
				y += speeddive * Vars.basedeltatime;
				if (speeddive>0){
					if (y>=inity + amountdive) { y = inity + amountdive; speeddive *= -1; }
				} else {
					if (y<=inity) { y = inity; speeddive *= -1; }
				}
				rotation += rotationspeed * Vars.basedeltatime;
				if (rotation<0){ rotation = 360; }
			}
			else if (type == 9){
				currentframe += framespeed * Vars.basedeltatime;
				x -= Vars.speed * Vars.basedeltatime;
				if( Math.round(currentframe) > 7) { currentframe = 7; framespeed = -7; }
				else if ( Math.round(currentframe) < 0) { currentframe = 0; framespeed = 7; }
			}
			else if (type == 10){
				currentframe += framespeed * Vars.basedeltatime;
				rotation += rotationspeed * Vars.basedeltatime;
				x -= Vars.speed * Vars.basedeltatime;
				y += speeddive * Vars.basedeltatime;
				if( Math.round(currentframe) > 7) { currentframe = 7; framespeed = -7; }
				else if ( Math.round(currentframe) < 0) { currentframe = 0; framespeed = 7; }
				// Only the direction flips here, with no clamp, so rotation can pass ±10 by one
				// step.
				if (rotation >=10) { rotationspeed = -10; }
				else if (rotation<=-10) { rotationspeed = 10; }
				if (speeddive>0){
					if (y>=inity + amountdive) { y = inity + amountdive; speeddive *= -1; }
				} else {
					if (y<=inity) { y = inity; speeddive *= -1; }
				}
			}
			else if (type == 11){
				x -= Vars.speed * Vars.basedeltatime;
				y += speeddive * Vars.basedeltatime;
				if (speeddive>0){
					if (y>=inity + amountdive) { y = inity + amountdive; speeddive *= -1; }
				} else {
					if (y<=inity) {y = inity; speeddive *= -1; }
				}
			}
			else if (type == 12){
				currentframe += framespeed * Vars.basedeltatime;
				x -= Vars.speed * Vars.basedeltatime;
				// Types 12 and 18 cap the frame at 6, and type 19 caps it at 15.
				if( Math.round(currentframe) > 6) { currentframe = 6; framespeed = -7; }
				else if ( Math.round(currentframe) < 0) { currentframe = 0; framespeed = 7; }
			}
			else if (type == 13){
				x -= Vars.speed * Vars.basedeltatime;
				if (rotationspeed!=0) {
					// Here y is recomputed from rotation, not stepped. With the initElement values
					// rotation 30 and amountdive -50, y starts near -55 and rises toward -5 as
					// rotation falls to 0. At that point rotation and rotationspeed are zeroed,
					// and y stays where it is.
					y = amountdive*Math.abs(rotation/30);
					rotation += rotationspeed * Vars.basedeltatime;
					y-=5;
				} else if (y==amountdive){
					y = amountdive;
					speeddive = 0;
				}
				if (rotation<=0) {
					rotation = 0;
					rotationspeed = 0;
				}
			}
			else if (type == 14){
				x -= Vars.speed * Vars.basedeltatime;
				currentframe += framespeed * Vars.basedeltatime;
				if( Math.round(currentframe) > 7) { currentframe = 7; framespeed = -7; }
				else if ( Math.round(currentframe) < 0) { currentframe = 0; framespeed = 7; }
			}
			else if (type == 15){
				x -= Vars.speed * Vars.basedeltatime;
				rotation += rotationspeed * Vars.basedeltatime;
				// Rocks between 0 and 3, clamping at each end and reversing at rate 2.
				if (rotation >=3) { rotation=3; rotationspeed = -2;} else if (rotation<=0) { rotation=0; rotationspeed = 2;}
			}
			else if (type == 16){
				x -= Vars.speed * Vars.basedeltatime;
			}
			else if (type == 17){
				x -= Vars.speed * Vars.basedeltatime;
				// Once y is at or past inity, the element fades; at alpha 0.25 or less it jumps to
				// Vars.baseheight with full alpha and zero speed, ready to travel again.
				if (y<=inity){
					alpha-= speedalpha * Vars.basedeltatime;
					if (alpha<=0.25f) {
						y = Vars.baseheight;
						speeddive = 0;
						alpha = 1;
					}
				}
				else {
					// speeddive changes by a fixed gravity/5 on each call, not scaled by delta
					// time, while the y step is scaled.
					speeddive -= Vars.gravity / 5f;
					y += (speeddive/10) * Vars.basedeltatime;
				}
				// Scale grows toward 1 as y nears inity; for example inity 300 at y 600 gives 0.5.
				scale = inity/y;
			}
			else if (type == 18){
				currentframe += framespeed * Vars.basedeltatime;
				x -= Vars.speed * Vars.basedeltatime;
				if( Math.round(currentframe) > 6) { currentframe = 6; framespeed = -7; }
				else if ( Math.round(currentframe) < 0) { currentframe = 0; framespeed = 7; }
			}
			else if (type == 19){
				currentframe += framespeed * Vars.basedeltatime;
				x -= Vars.speed * Vars.basedeltatime;
				if( Math.round(currentframe) > 15) { currentframe = 15; framespeed = -7; }
				else if ( Math.round(currentframe) < 0) { currentframe = 0; framespeed = 7; }
			}
			else if (type == 20){
				currentframe += framespeed * Vars.basedeltatime;
				x -= Vars.speed * Vars.basedeltatime;
				if( Math.round(currentframe) > 7) { currentframe = 7; framespeed = -7; }
				else if ( Math.round(currentframe) < 0) { currentframe = 0; framespeed = 7; }
			}
		}
		
	}

	
	public int randRange(int Min, int Max){
		// Math.random lies in [0,1), so both ends are included; randRange(0,1) gives 0 or 1 with
		// equal chance.
		return (int)(Math.random()*(Max-Min+1))+Min;
	}
	
	public void initFissureBubble(int height){
		willcount = false;
		// The parameter hides the field, so this.height is the element's own height. With
		// baseheight 480, element height 40 and offset 210, inity is 230.
		inity = Vars.baseheight-this.height-height;
		speeddive = 0;
		speedalpha = 3;
	}
	
	public void initElement(float iX, float iY, float idivetop, int height) {
		x = iX;
		y = iY;
		
		// Only type 17 gets extra setup in this overload, using the caller's height where the
		// three-argument form uses 210.
		if (type == 17){
			initFissureBubble(height);
		}
	}
	
	public void initElement(float iX, float iY, float idivetop) {
		x = iX;
		y = iY;
		
		if (type==1){
		}
		else if (type == 2){
			amountdive = idivetop;
			inity = iY;
			y = inity;
			// A coin flip picks the starting end: inity moving toward inity + amountdive, or the
			// far end moving back. As a result, elements of one type need not bob in step.
			if (randRange(0,1)==0) {
				speeddive = 25;
				rotationspeed = 5;
			} else {
				speeddive = -25;
				y += amountdive;
				rotationspeed = -5;
			}
		}
		else if (type == 3){
			amountdive = idivetop;
			inity = iY;
			y = inity;
			if (randRange(0,1)==0) {
				speeddive = 25;
			} else {
				speeddive = -25;
				y += amountdive;
			}
		}
		else if (type == 4){
			amountdive = idivetop;
			inity = iY;
			y = inity;
			if (randRange(0,1)==0) {
				speeddive = 25;
			} else {
				speeddive = -25;				
				y += amountdive;
			}
		}
		else if (type == 5){
		}
		else if (type == 6){
			amountdive = idivetop;
			inity = iY;
			y = inity;
			if (randRange(0,1)==0) {
				speeddive = 25;
			} else {
				speeddive = -25;				
				y += amountdive;
			}
		}
		else if (type == 7) {
			rotationspeed = 10;
			amountdive = idivetop;
			inity = iY;
			y = inity;
			if (randRange(0,1)==0) {
				speeddive = 25;
			} else {
				speeddive = -25;				
				y += amountdive;
			}
		}
		else if (type == 8) {
			rotationspeed = -10;
			amountdive = idivetop;
			inity = iY;
			y = inity;
			if (randRange(0,1)==0) {
				speeddive = 25;
			} else {
				speeddive = -25;				
				y += amountdive;
			}
		}
		else if (type == 9) {
		}
		else if (type == 10) {
			amountdive = idivetop;
			inity = iY;
			y = inity;
			if (randRange(0,1)==0) {
				speeddive = 25;
				rotationspeed = 10;
			} else {
				speeddive = -25;
				y += amountdive;
				rotationspeed = -10;
			}
		}
		else if (type == 11){
			amountdive = idivetop;
			inity = iY;
			y = inity;
			if (randRange(0,1)==0) {
				speeddive = 25;
			} else {
				speeddive = -25;
				y += amountdive;
			}
		}
		else if (type == 12){
		}
		else if (type == 13){
			rotation = 30;
			rotationspeed = -10;
			amountdive = -50;
			inity = amountdive;
			y = inity;
			speeddive = -25;
		}
		else if (type == 14){
		}
		else if (type == 15){
			rotationspeed = -2;
		}
		else if (type == 16){
			// Here height is the field, so the element sits with 38% of its height past
			// baseheight. For example, height 100 and baseheight 480 give y 442.
			y = Vars.baseheight - height + height*0.62f;
			withhit = false;
		}
		else if (type == 17){
			initFissureBubble(210);
		}
		else if (type == 18){
		}
		else if (type == 19){
		}
		else if (type == 20){
		}
	}	
	
	public void adjustX(int Range){
		// The offset runs from 0 to Range - width, so the whole width fits inside Range; Range 300
		// and width 100 give 0..200. If width exceeds Range, the offset is zero or negative.
		x += randRange(0,Range - width);
	}
}
