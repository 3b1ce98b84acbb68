/*
 * Mutable record of one on-screen object: position, end point, rotation, scale, alpha and their
 * change rates. It has no behaviour of its own; the constructor sets only type, size and starting
 * frame.
 */
package com.selsaza.gp;

public class DisplayObj {
	public float x = 0;
	public float y = 0;
	public float endx = 0;
	public float endy = 0;
	public float rotation = 0;
	public int width = 0;
	public int height = 0;
	public int type = 0;
	public float currentframe = 1;
	public float framespeed = 0;
	public float rotationspeed = 3.5f;
	public float scalespeed = 7;
	public float alphaspeed = 14;
	public float xspeed = 400*4;
	public float yspeed = 1000*4;
	public float scale = 1;
	public float alpha = 1;
	public boolean move = true;
	public boolean loading = true;
	public boolean remove = true;
	
	public DisplayObj(int iType, int w, int h, int frame){
		width = w;
		height = h;
		currentframe = frame;
		type = iType;
	}
}
