/*
 * Gives a list of libGDX Polygon shapes its own type name, adding no members.
 */
package com.selsaza.gp;

import com.badlogic.gdx.math.Polygon;

import java.util.ArrayList;

public class HitList extends ArrayList<Polygon>{}
