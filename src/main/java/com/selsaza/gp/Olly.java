/*
 * Holds mutable sprite state: position, rotation, frame and rotation speeds, scale, alpha and two
 * flags. The constructor sets only the size and starting frame.
 */
package com.selsaza.gp;

public class Olly {

	public Olly(int pwidth,int pheight,int pcurrentframe){
		width = pwidth;
		height = pheight;
		currentframe = pcurrentframe;
	}
	
	public float x = 0;
	public float y = 0;
	public float rotation = 0;
	public int width = 0;
	public int height = 0;
	public float currentframe = 1;
	public float framespeed = 0;
	public float rotationspeed = 0;
	public float scale = 1;
	public float alpha = 1;
	public boolean move = true;
	public boolean ground = false;
	
	
}
