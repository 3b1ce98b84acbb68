/*
 * Plain holder of position, size, rotation, frame, scale, alpha and their rates for one animated
 * object. It has no behaviour, so callers make every change.
 */
package com.selsaza.gp;

public class Loading {
	public float x = 0;
	public float y = 0;
	public float rotation = 0;
	public int width = 0;
	public int height = 0;
	public float currentframe = 1;
	public float framespeed = 0;
	public float rotationspeed = 0;
	public float scalespeed = 7;
	public float scale = 1;
	public float alpha = 1;
	public boolean move = true;
	public boolean loading = true;
	
	public Loading(int w, int h, int frame){
		width = w;
		height = h;
		currentframe = frame;
	}
}
