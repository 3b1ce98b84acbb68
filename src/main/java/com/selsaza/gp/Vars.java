/*
 * Global mutable state shared across the game through public static fields: movement and physics
 * tuning, level and score counters, bonus timers, screen scaling factors, sound handles and screen
 * size. Other classes read and write these fields directly, as ball does with playing, Score,
 * animationState and the sounds.
 */
package com.selsaza.gp;

import com.badlogic.gdx.audio.Sound;

public class Vars {

	public static float basespeed = 300.0f;
	public static float startspeed = 300.0f;
	public static float limitspeed = 335.0f;
	/**
	 * Copied from basespeed once when the class loads, so it starts at 300 and later changes to
	 * basespeed do not move it.
	 */
	public static float speed = basespeed;
	public static float speeddive = 100.0f;
	public static float amountdive = 100.0f;
	public static int basewidth = 1200;
	public static int baseheight = 1920;
	public static int masterwidth = 1200;
	public static int masterheight = 1920;
	public static float gravity = 300;
	public static float elastic = 0.8f;
	public static float power = 4600;
	public static float vy = 0;
	public static int gameState = 0;
	public static int screenState = 0;
	public static float elementspace = 150;
	public static int animationState = 0;
	public static float ollyspace = 350;
	public static float limitTop = 180;
	public static float limitBottom = 180;
	public static int spacePos = 0;
	public static boolean topGen = true;
	public static boolean bottomGen = true;
	public static float sectionHeight = 400;
	public static float AmountLimit = 650;
	
	public static int LastCtr = 0;
	/**
	 * Fixed at three slots; any index outside 0 to 2 throws.
	 */
	public static int [] elementLast = new int[3];
	
	public static int ControlType = 0;
	/**
	 * ball passes this to Sound.play as the volume, so 1 plays at full volume and 0 is silent.
	 */
	public static int SoundType = 1;
	
	public static int PowerPack = 0;
	
	// level stats
	public static int Score = 0;
	public static int HighScore = 0;
	
	public static int Lives = 1;
	public static int GreenAlgae = 0;
	public static int BonusInterval = 0;
	public static float BonusDuration = 0;
	public static float PackDuration = 0;
	public static int PackInterval = 0;
	public static boolean BonusAdd = false;
	public static boolean PackAdd = false;
	public static float FastCtr = 0;
	
	public static int AlgaeType = 0;
	public static int Level = 1;
	
	public static boolean ShowXtraLife = false;
	public static boolean ShowXtraPoints = false;
	public static boolean ShowLevelUp = false;
	
	public static int BonusType = 0;
	
	public static int LastBonus = -1;
	public static int BonusIndex = 0;
	
	public static int LoadingInt = 0;
	
	// scaling values
	public static float scalex = 1.0f;
	public static float scaley = 1.0f;
	public static float scalerevx = 1.0f;
	public static float scalerevy = 1.0f;
	public static float scalebase = 1.0f;
	public static float deltatime = 0.019f;
	public static float basedeltatime = 0.02f;
	public static boolean DontDraw = false;
	public static boolean playing = false;
	
	// sound vars
	public static Sound kick;
	public static Sound boo;
	public static Sound cheer1;
	public static Sound cheer2;
	public static Sound cheer3;
	// set screen vars
	public static int width;
	public static int height;
	
	
	/**
	 * All five sounds must be assigned before this is called, since stop is invoked on each one
	 * with no null check; ball calls it just before playing boo so that clip plays alone.
	 */
	public static void stopAllSounds () {
		kick.stop();
		boo.stop();
		cheer1.stop();
		cheer2.stop();
		cheer3.stop();
	}
}
