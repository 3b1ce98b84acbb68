/*
 * A libGDX tap-to-kick ball game in which render() switches on Vars.screenState between a splash
 * (0), a loading frame that loads every asset (1) and the game (2); create() starts at 0 and a
 * timer moves it to 1 after 3 s, and loadAssets() sets 2. Inside the game Vars.animationState runs
 * the flow: 0 fades the lights in one after another, 1 is live play, 2 is paused awaiting a tap,
 * and 3 shows the high score panel with share and play buttons. touchDown stores a tap in
 * hitx/hity, and on the next frame checkHit tests it against the ball's current and recent centres
 * to kick it and score. All state is static and shared through Vars; platform actions (saving,
 * sharing, pausing) go out through gameEventListener.
 */
package com.selsaza.gp;

import android.os.Handler;
import android.os.Message;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as both the application listener and its own input processor. loadAssets registers it
 * through an InputMultiplexer, so touches are only handled once assets exist.
 */
public class BaseGame implements ApplicationListener, InputProcessor {
	
	public static SpriteBatch batch;
	public static Texture splash;
	public static Texture flatbg;
	public static OrthographicCamera camera;
	public static Timer splashTimer=null;
	private static Timer touchTimer=null;
	public static BitmapFont font;	
	public static BitmapFont font2;
	private static float scorex=0,scorey=0,highscorex=0,highscorey=0,xposLoading=0,xpos2014=0,ypos=90,txtadjust=0;
	/**
	 * Pending tap in base coordinates with y growing downward. The pair 0,0 means no tap is
	 * pending, so a tap exactly at the origin is ignored.
	 */
	public static float hitx=0,hity=0;
	/**
	 * Last touchDown position after scaling. The runnable posted by touchDown reads it when it
	 * runs, so a later touch can overwrite it before then.
	 */
	public static float screenx=0,screeny=0;
	public static Music bgloop;
	public static TextureAtlas gameAssets;
	/**
	 * Width and height for each sprite type; row i is used for the atlas region named "Display" +
	 * i.
	 */
	public static int[][] displaytypes= { {305,305}, {735,227}, {868,186},{94,67},{82,47},{101,72},{284,360},{238,295},{304,384},{644,97},{438,196},{438,196}};
	/**
	 * Only frame 0 of each type is filled, so drawDisplay needs every object's currentframe to
	 * round to 0.
	 */
	public static Sprite[][] displayanimation = {new Sprite[1],new Sprite[1],new Sprite[1],new Sprite[1],new Sprite[1],new Sprite[1],new Sprite[1],new Sprite[1],new Sprite[1],new Sprite[1],new Sprite[1],new Sprite[1]};
	private static DisplayObj logo;
	private static DisplayObj tapball;
	private static DisplayObj lightright;
	private static DisplayObj lightleft;
	private static DisplayObj lightcenter;
	private static DisplayObj shineright;
	private static DisplayObj shineleft;
	private static DisplayObj shinecenter;
	private static DisplayObj highscore;
	private static DisplayObj share;
	private static DisplayObj play;
	private static InputMultiplexer inputMultiplexer;
	public static ball objBall;
	public static GameEventListener gameEventListener;
	/**
	 * The listener must be supplied here, because create() calls GetData on it.
	 */
	public BaseGame(GameEventListener gameEventListener){
		BaseGame.gameEventListener=gameEventListener;
	}
	BitmapFont.TextBounds boundsLoading,bounds2014;
	static BitmapFont.TextBounds boundsScore,boundsHighScore;
	/**
	 * Horizontal offset that centres master-width art in the base width; it is negative when the
	 * base width is narrower than masterwidth.
	 */
	static int bgx;
	// recent ball centres, newest first
	private static float[] prevx={300,300,300,300,300,300};
	private static float[] prevy={128,128,128,128,128,128};
	/**
	 * Kicks in the current run (ScoreCtr), used for cheers, and a counter that rotates the three
	 * cheer sounds (cheerInc).
	 */
	public static int ScoreCtr;
	public static int ScoreInc=1;
	public static int cheerInc=0;
	/**
	 * Text drawn last frame, compared against the current value to decide whether text bounds and
	 * positions are recomputed.
	 */
	private static String score="",highscores="";
	
	/**
	 * Every hit in checkHit sends an empty message here, so the high score is saved through the
	 * handler's looper.
	 */
	public static Handler uiCallback = new Handler ()
	{
	    @Override
	    public void handleMessage (Message msg) 
	    {
	        SaveHighScore();
	    }
	};
	
	public void create () { 
		// Starts on the splash with no run in progress.
		Vars.screenState=0;
		Vars.animationState=0;
		Vars.playing=false;
		Vars.width=Gdx.graphics.getWidth();
		Vars.height=Gdx.graphics.getHeight();
		// Everything is laid out in a base space whose height is masterheight. For a 720x1280
		// screen and a masterheight of 1920, scalebase is 1.5, basewidth is 1080 and bgx is (1080
		// - masterwidth)/2.
		Vars.scalebase=(float)Vars.masterheight/Vars.height;
		Vars.basewidth=(int)(Gdx.graphics.getWidth()*Vars.scalebase);
		Vars.baseheight=Vars.masterheight;
		bgx=(Vars.basewidth-Vars.masterwidth)/2;
		// Factors that turn screen pixels into base coordinates; touchDown multiplies by them.
		Vars.scalex=(float)Vars.basewidth/(float)Vars.width;
		Vars.scaley=(float)Vars.baseheight/(float)Vars.height;
		Vars.Score=0;
		Vars.HighScore=0;
		
		// Screens at least 1920 pixels tall use the large font files; all others use the small
		// set.
		if(Vars.height>=1920)
		{
			font=new BitmapFont(Gdx.files.internal("font.fnt"),Gdx.files.internal("font.png"),false);
			font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		}
		else
		{
			font=new BitmapFont(Gdx.files.internal("sfont.fnt"),Gdx.files.internal("sfont.png"),false);
			font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		}
		if(Vars.height>=1920)
		{
			font2=new BitmapFont(Gdx.files.internal("font.fnt"),Gdx.files.internal("font.png"),false);
			font2.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		}
		else
		{
			font2=new BitmapFont(Gdx.files.internal("sfont.fnt"),Gdx.files.internal("sfont.png"),false);
			font2.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		}
	
		// The scale is set before measuring, so the centred positions match text drawn later at
		// 0.9.
		font.setScale(0.9f);
		boundsLoading = font.getBounds("Loading...");
		xposLoading=Vars.basewidth/2 - boundsLoading.width/2-txtadjust;
		bounds2014=font.getBounds("2014");
		xpos2014=Vars.basewidth/2 - bounds2014.width/2-35;
	
		// Three splash images are chosen by height: at least 1920, at most 800, or anything in
		// between.
		if(Vars.height>=1920)
			splash = new Texture(Gdx.files.internal("splash.jpg"));
		else if(Vars.height<=800)
			splash = new Texture(Gdx.files.internal("splash2.jpg"));
		else
			splash = new Texture(Gdx.files.internal("splash1.jpg"));
		splash.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);	
		splash.setWrap(Texture.TextureWrap.ClampToEdge, Texture.TextureWrap.ClampToEdge);
		batch = new SpriteBatch();
		camera = new OrthographicCamera();
		// The camera spans the base space with y up, while game objects store y growing downward.
		camera.setToOrtho(false,Vars.basewidth,Vars.baseheight);
		Gdx.gl.glViewport(0, 0, Vars.width, Vars.height);
		Gdx.gl.glEnable(GL20.GL_TEXTURE_2D);
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl.glCullFace(GL20.GL_BACK);		
		// Runs on a timer thread 3000 ms later and moves to the loading screen. It cancels itself,
		// so the 3000 ms period never fires a second time.
		splashTimer=new Timer();
		splashTimer.schedule(new TimerTask() {
		  @Override
		  public void run() {
				Vars.screenState=1;
				Vars.animationState=0;
				splashTimer.cancel();
				splashTimer=null;
		  }
		},3000,3000 );	
		gameEventListener.GetData();
	}
	/**
	 * Converts an object's downward y to the camera's upward y. With baseheight 1920, height 100
	 * and y 26, the sprite is placed at 1794.
	 */
	public static void drawDisplay(DisplayObj objD) {
		displayanimation[objD.type][Math.round(objD.currentframe)].setRotation(objD.rotation);
		displayanimation[objD.type][Math.round(objD.currentframe)].setAlpha(objD.alpha);	
		displayanimation[objD.type][Math.round(objD.currentframe)].setScale(objD.scale);	
		displayanimation[objD.type][Math.round(objD.currentframe)].setSize(objD.width,objD.height);
		displayanimation[objD.type][Math.round(objD.currentframe)].setOrigin(objD.width / 2,objD.height / 2);	
		displayanimation[objD.type][Math.round(objD.currentframe)].setPosition(objD.x,Vars.baseheight-objD.height-objD.y);
		displayanimation[objD.type][Math.round(objD.currentframe)].draw(batch);	
	}	
	/**
	 * Reached from showLoading and ends by setting screenState to 2, so it runs once after the
	 * first loading frame is drawn.
	 */
	public void loadAssets() {
		Vars.kick=Gdx.audio.newSound(Gdx.files.internal("kick.mp3"));
		Vars.boo=Gdx.audio.newSound(Gdx.files.internal("boo.mp3"));
		Vars.cheer1=Gdx.audio.newSound(Gdx.files.internal("cheer1.mp3"));
		Vars.cheer2=Gdx.audio.newSound(Gdx.files.internal("cheer2.mp3"));
		Vars.cheer3=Gdx.audio.newSound(Gdx.files.internal("cheer3.mp3"));

		bgloop=Gdx.audio.newMusic(Gdx.files.internal("bgloop.mp3"));
		bgloop.setLooping(true); 
		// SoundType scales the music: 0 mutes it and 1 gives 0.65. Changing SoundType later does
		// not touch this volume.
		bgloop.setVolume(Vars.SoundType*0.65f);

		if(Vars.height>=1920)
			flatbg = new Texture(Gdx.files.internal("flatbg.jpg"));
		else if(Vars.height<=800)
			flatbg = new Texture(Gdx.files.internal("flatbg2.jpg"));
		else
			flatbg = new Texture(Gdx.files.internal("flatbg1.jpg"));
		flatbg.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		flatbg.setWrap(Texture.TextureWrap.ClampToEdge, Texture.TextureWrap.ClampToEdge);	
		
		if(Vars.height>=1920)
			gameAssets = new TextureAtlas(Gdx.files.internal("gameAssets.atlas")); 
		else
			gameAssets = new TextureAtlas(Gdx.files.internal("sgameAssets.atlas")); 
		for(int ctr=0; ctr<gameAssets.getRegions().size; ctr++)
		{
			gameAssets.getRegions().get(ctr).getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);	
			gameAssets.getRegions().get(ctr).getTexture().setWrap(Texture.TextureWrap.ClampToEdge, Texture.TextureWrap.ClampToEdge);	
		}
		
		// Builds one sprite per type from atlas regions Display0 to Display11, sized from
		// displaytypes.
		for(int ctr=0; ctr<displaytypes.length; ctr++)
		{
			displayanimation[ctr][0] = new Sprite(gameAssets.findRegion("Display" + ctr)); 		
			displayanimation[ctr][0].setSize(displaytypes[ctr][0],displaytypes[ctr][1]);
			displayanimation[ctr][0].setOrigin(displaytypes[ctr][0]/2,displaytypes[ctr][1]/2);
		}
	
		
		logo=new DisplayObj(1,displaytypes[1][0],displaytypes[1][1],0);
		logo.x=3;
		logo.y=26;
		tapball=new DisplayObj(2,displaytypes[2][0],displaytypes[2][1],0);
		tapball.x=Vars.basewidth/2-(tapball.width/2);
		tapball.y=1005;
		// On screens wider than masterwidth, the x positions and widths of the lights and shines
		// are stretched by the ratio while their heights stay the same. At a ratio of 1.2, x 45
		// becomes 54.
		if(Vars.basewidth>Vars.masterwidth)
		{
			lightleft=new DisplayObj(3,displaytypes[5][0],displaytypes[5][1],0);
			lightleft.x=45;
			lightleft.y=292;
			lightcenter=new DisplayObj(4,displaytypes[4][0],displaytypes[4][1],0);
			lightcenter.x=558;
			lightcenter.y=326;
			lightright=new DisplayObj(5,displaytypes[3][0],displaytypes[3][1],0);
			lightright.x=1067;
			lightright.y=285;	
			shineleft=new DisplayObj(6,displaytypes[8][0],displaytypes[8][1],0);
			shineleft.x=29;
			shineleft.y=295;
			shinecenter=new DisplayObj(7,displaytypes[7][0],displaytypes[7][1],0);
			shinecenter.x=475;
			shinecenter.y=330;
			shineright=new DisplayObj(8,displaytypes[6][0],displaytypes[6][1],0);
			shineright.x=893;
			shineright.y=306;
			
			float scl=(float)Vars.basewidth/Vars.masterwidth;
			lightleft.x=lightleft.x*scl;
			lightleft.width=(int)(lightleft.width*scl);
			lightright.x=lightright.x*scl;
			lightright.width=(int)(lightright.width*scl);
			lightcenter.x=lightcenter.x*scl;
			lightcenter.width=(int)(lightcenter.width*scl);
			shineleft.x=shineleft.x*scl;
			shineleft.width=(int)(shineleft.width*scl);
			shineright.x=shineright.x*scl;
			shineright.width=(int)(shineright.width*scl);
			shinecenter.x=shinecenter.x*scl;
			shinecenter.width=(int)(shinecenter.width*scl);

		}
		else 
		{
			lightleft=new DisplayObj(3,displaytypes[5][0],displaytypes[5][1],0);
			lightleft.x=bgx + 45;
			lightleft.y=292;
			lightcenter=new DisplayObj(4,displaytypes[4][0],displaytypes[4][1],0);
			lightcenter.x=bgx + 558;
			lightcenter.y=326;
			lightright=new DisplayObj(5,displaytypes[3][0],displaytypes[3][1],0);
			lightright.x=bgx + 1067;
			lightright.y=285;	
			shineleft=new DisplayObj(6,displaytypes[8][0],displaytypes[8][1],0);
			shineleft.x=bgx + 29;
			shineleft.y=295;
			shinecenter=new DisplayObj(7,displaytypes[7][0],displaytypes[7][1],0);
			shinecenter.x=bgx + 475;
			shinecenter.y=330;
			shineright=new DisplayObj(8,displaytypes[6][0],displaytypes[6][1],0);
			shineright.x=bgx + 893;
			shineright.y=306;
		}
		
		
		highscore=new DisplayObj(9,displaytypes[9][0],displaytypes[9][1],0);
		highscore.x=Vars.basewidth/2-(highscore.width/2);
		highscore.y=1010;
	
		share=new DisplayObj(10,displaytypes[10][0],displaytypes[10][1],0);
		share.x=50;
		// Share sits 50 units from the left and play 50 units from the right, both 330 units below
		// the bottom of the high score panel.
		share.y=highscore.y+highscore.height+330;
		play=new DisplayObj(11,displaytypes[11][0],displaytypes[11][1],0);
		play.x=Vars.basewidth-play.width-50;
		play.y=highscore.y+highscore.height+330;
		objBall=new ball();
		objBall.x=Vars.basewidth/2-objBall.width/2;
		// A y of minus its height puts the ball just above the top edge.
		objBall.y=0-objBall.height;
		initLights();
		inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(inputMultiplexer);
		// Loading is done; the next render goes to showGame.
		Vars.screenState=2;
		bgloop.play();
		gameEventListener.PauseGame();
	}
	@Override
	public void dispose () {
		if(batch!=null)
		{
			batch.dispose();
		}
		if(flatbg != null){
			flatbg.dispose();
		}
		if(splash != null){
			splash.dispose();
		}
		if(font != null){
			font.dispose();
		}
		if(font2 != null){
			font2.dispose();
		}
		if(gameAssets != null){
			gameAssets.dispose();
		}
		if(touchTimer != null){
			touchTimer.cancel();
			touchTimer=null;
		}
		if(bgloop != null){
			bgloop.dispose();
		}
		if(Vars.kick != null){
			Vars.kick.dispose();
		}
		if(Vars.boo != null){
			Vars.boo.dispose();
		}
		if(Vars.cheer1 != null){
			Vars.cheer1.dispose();
		}
		if(Vars.cheer2 != null){
			Vars.cheer2.dispose();
		}
		if(Vars.cheer3 != null){
			Vars.cheer3.dispose();
		}
	}
	@Override
	public void render () {		
		Gdx.gl.glClearColor(0,0,0,1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);	
		// With DontDraw set, the frame is only cleared to black.
		if(!Vars.DontDraw)
		{
			if(Vars.screenState==0)
				showSplash();	
			else if(Vars.screenState==1)
				showLoading();				
			else if(Vars.screenState==2)	
				showGame();
		}
		else
		{
			Gdx.gl.glClearColor(0,0,0,1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		}
	}	
	
	/**
	 * Blending is turned off for the opaque splash and back on for the text.
	 */
	public static void showSplash(){
		Gdx.gl.glClearColor(0,0,0,1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);		
		batch.begin();
		batch.disableBlending();		
		batch.draw(splash, bgx, 0, Vars.masterwidth, Vars.baseheight);
		batch.enableBlending();		
		font.setScale(0.9f);	
		font.draw(batch, "2014", xpos2014, Vars.baseheight-ypos);		
		batch.end();
	}	
	
	/**
	 * Keeps the larger of the stored and current score and passes it to the listener.
	 */
	public static void SaveHighScore(){
			Vars.HighScore=(Vars.HighScore < Vars.Score ? Vars.Score: Vars.HighScore);
			gameEventListener.SetHighScore(Vars.HighScore);
	}
	
	/**
	 * The platform uses these to push a stored high score and sound setting into Vars.
	 */
	public static void SetHighScore(int HighScore) {
		Vars.HighScore=HighScore;
	}

	public static void SetSound(int SoundType) {
		Vars.SoundType=SoundType;
	}
	
	/**
	 * The loading text is drawn before the blocking asset load in the same frame.
	 */
	public void showLoading(){
		Gdx.gl.glClearColor(0,0,0,1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();	
		batch.disableBlending();	
		batch.draw(splash, bgx, 0, Vars.masterwidth, Vars.baseheight);
		batch.enableBlending();	
		font.setScale(0.9f);
		font.draw(batch, "Loading...", xposLoading, Vars.baseheight-ypos);
		batch.end();
		loadAssets();		
	}			
	/**
	 * Resets to the light fade-in state with the ball above the screen and all lights hidden. With
	 * alphaspeed 2, each light reaches full alpha after 0.5 of accumulated deltatime.
	 */
	public static void initLights() {
		Vars.animationState=0;
		objBall.x=Vars.basewidth/2-objBall.width/2;
		objBall.y=0-objBall.height;
		objBall.vx=0;
		objBall.vy=0;
		lightleft.alpha=0;
		lightcenter.alpha=0;
		lightright.alpha=0;
		shineleft.alpha=0;
		shinecenter.alpha=0;
		shineright.alpha=0;
		lightleft.alphaspeed=2;
		lightcenter.alphaspeed=2;
		lightright.alphaspeed=2;
		shineleft.alphaspeed=2;
		shinecenter.alphaspeed=2;
		shineright.alphaspeed=2;
	}
	
	/**
	 * The shine fades at its light's speed, and both values are clamped at 1.
	 */
	public static void animateLeft() {
		lightleft.alpha+=(lightleft.alphaspeed*Vars.deltatime);
		shineleft.alpha+=(lightleft.alphaspeed*Vars.deltatime);
		if(lightleft.alpha>=1)
			lightleft.alpha=1;
		if(shineleft.alpha>=1)
			shineleft.alpha=1;
	}
	
	/**
	 * Starts only once the left light is full, so the three run in a chain even though all are
	 * called every frame.
	 */
	public static void animateRight() {
		if(lightleft.alpha>=1)
		{
			lightright.alpha+=(lightright.alphaspeed*Vars.deltatime);
			shineright.alpha+=(lightright.alphaspeed*Vars.deltatime);
		}
		if(lightright.alpha>=1)
			lightright.alpha=1;
		if(shineright.alpha>=1)
			shineright.alpha=1;
	}
	
	/**
	 * When the centre shine is full, the intro ends, play state 1 begins and the listener is asked
	 * to pause.
	 */
	public static void animateCenter() {
		if(lightright.alpha>=1)
		{

			lightcenter.alpha+=(lightcenter.alphaspeed*Vars.deltatime);
			shinecenter.alpha+=(lightcenter.alphaspeed*Vars.deltatime);			
		}
		if(lightcenter.alpha>=1)
			lightcenter.alpha=1;
		if(shinecenter.alpha>=1)
		{
			shinecenter.alpha=1;
			Vars.animationState=1;
			gameEventListener.PauseGame();
		}
	}
	
	/**
	 * A tap is tested in states 0, 1 and 2, but never on the end panel (state 3).
	 */
	public static void showGame(){
		if(Vars.animationState==0)
		{
			checkHit();
		}
		else if(Vars.animationState==1)
		{
			checkHit();
		}
		else if(Vars.animationState==2)
		{
			checkHit();
		}
		drawGame();
		// The history shifts after drawing, so the next frame's checkHit sees last frame's centre
		// in slot 0.
		prevx[5]=prevx[4];
		prevx[4]=prevx[3];
		prevx[3]=prevx[2];
		prevx[2]=prevx[1];
		prevx[1]=prevx[0];
		prevx[0]=objBall.x+objBall.width/2;
		prevy[5]=prevy[4];
		prevy[4]=prevy[3];
		prevy[3]=prevy[2];
		prevy[2]=prevy[1];
		prevy[1]=prevy[0];
		prevy[0]=objBall.y+objBall.height/2;
		if(Vars.animationState==0)
		{
			// The ball only starts moving once the centre light is clamped to exactly 1.
			if(lightcenter.alpha==1)
			{
				objBall.Draw();
			}
			animateLeft();
			animateRight();
			animateCenter();
		}
		else if(Vars.animationState==1)
			objBall.Draw();
		else if(Vars.animationState==3)
		{
			// PauseGame is sent on every frame while the end panel shows.
			gameEventListener.PauseGame();
			objBall.Draw();
		}
	}
	
	/**
	 * Maps the mean light alpha onto 0.15 to 1. With all lights off it gives 0.15; with only the
	 * left one full it gives 1/3 × 0.85 + 0.15 ≈ 0.433.
	 */
	public static float opacityLights() {
		float opacity=0;		
		opacity+=lightleft.alpha;
		opacity+=lightright.alpha;
		opacity+=lightcenter.alpha;
		opacity=(opacity/3)*(0.85f)+0.15f;
		return opacity;
	}
	
	public static void drawGame(){
		batch.begin();
		// State 1 draws the background opaque and untinted. In other states except 0, the previous
		// batch colour carries over.
		if(Vars.animationState==1)
		{
			batch.disableBlending();		
			batch.setColor(1.0f, 1.0f, 1.0f, 1);
		}		
		else if(Vars.animationState==0)
			batch.setColor(1.0f, 1.0f, 1.0f, opacityLights());
		
		if(Vars.basewidth>Vars.masterwidth)
			batch.draw(flatbg, 0, 0,Vars.basewidth,Vars.masterheight);
		else
			batch.draw(flatbg, bgx, 0,Vars.masterwidth,Vars.masterheight);
		batch.enableBlending();		

		
		if(score!=""+Vars.Score)
		{
			boundsScore=font.getBounds(""+Vars.Score);
			scorex=Vars.basewidth-boundsScore.width-50;
			// Places the score 50 units from the right edge, measured from the logo's bottom and
			// converted to upward y.
			scorey=Vars.baseheight-(logo.y+logo.height-boundsScore.height-50);		
		}
		score=""+Vars.Score;
		font.setScale(0.6f);
		font.draw(batch, score , scorex, scorey);
		
		
		drawDisplay(logo);
		drawDisplay(shineleft);
		drawDisplay(shinecenter);
		drawDisplay(shineright);
		drawDisplay(lightleft);
		drawDisplay(lightcenter);
		drawDisplay(lightright);
		// The ball is drawn with sprite type 0 directly, using its own angle and scale rather than
		// a DisplayObj.
		displayanimation[0][0].setRotation(objBall.angle);
		displayanimation[0][0].setAlpha(1);		
		displayanimation[0][0].setScale(objBall.scale);
		displayanimation[0][0].setSize(objBall.width,objBall.height);
		displayanimation[0][0].setOrigin(objBall.width / 2,objBall.height / 2);	
		displayanimation[0][0].setPosition(objBall.x,Vars.baseheight-(objBall.height)-objBall.y);
		displayanimation[0][0].draw(batch);
		
		// The tap prompt shows before the first kick of a run and whenever play is paused.
		if(Vars.animationState==1)
		{
			if(!Vars.playing)
				drawDisplay(tapball);
		}
		else if(Vars.animationState==2)
		{
			drawDisplay(tapball);
		}
		if(Vars.animationState==3)
		{
			drawDisplay(highscore);		
			drawDisplay(share);
			drawDisplay(play);		
			font2.setScale(1);
			if(highscores!=""+Vars.HighScore)
			{
				boundsHighScore=font2.getBounds(""+Vars.HighScore);
				highscorex=Vars.basewidth/2-boundsHighScore.width/2;
				// The high score is centred 90 units below the bottom of the panel.
				highscorey=Vars.baseheight-(highscore.y+highscore.height+90);		
			}
			highscores=""+Vars.HighScore;
			font2.draw(batch, highscores, highscorex,highscorey);
		}
		batch.end();
	}
	
	/**
	 * Compares squared distances from the tap to the ball's current centre and its four most
	 * recent recorded centres against extRad. This lets a tap on a fast ball count where the ball
	 * just was.
	 */
	public static void checkHit() {
		if(hitx!=0 || hity!=0)
		{
			float dist=(objBall.x+objBall.width/2-hitx)*(objBall.x+objBall.width/2-hitx)+(objBall.y+objBall.height/2-hity)*(objBall.y+objBall.height/2-hity);
			float dist2=(prevx[0]-hitx)*(prevx[0]-hitx)+(prevy[0]-hity)*(prevy[0]-hity);
			float dist3=(prevx[1]-hitx)*(prevx[1]-hitx)+(prevy[1]-hity)*(prevy[1]-hity);
			float dist4=(prevx[2]-hitx)*(prevx[2]-hitx)+(prevy[2]-hity)*(prevy[2]-hity);
			float dist5=(prevx[3]-hitx)*(prevx[3]-hitx)+(prevy[3]-hity)*(prevy[3]-hity);
			float dist6=(prevx[4]-hitx)*(prevx[4]-hitx)+(prevy[4]-hity)*(prevy[4]-hity);
			float dist7=(prevx[5]-hitx)*(prevx[5]-hitx)+(prevy[5]-hity)*(prevy[5]-hity);
			if(dist<=objBall.extRad || dist2<=objBall.extRad ||dist3<=objBall.extRad||dist4<=objBall.extRad||dist5<=objBall.extRad)
			{
				gameEventListener.StartAgain();
				Vars.animationState=1;			
				// The kick sets vy from power less a fifth of gravity, then lifts the ball by
				// vy/10 at once.
				objBall.vy=objBall.power;
				objBall.vy-=objBall.gravity/5;
				objBall.y-=objBall.vy/10;
				// The horizontal kick is -1.2 times the tap's offset from the ball centre. A tap
				// 10 units right of centre gives vx 12, which ball.Draw turns into a push left.
				objBall.vx=-(objBall.x+objBall.width/2-hitx+(objBall.x+objBall.width/2-hitx))*0.6f;
				
				// The score rises and a save is queued. On the first kick of a run, the score and
				// counters are then reset and playing is set.
				Vars.Score++;
				uiCallback.sendEmptyMessage(0);
				if(!Vars.playing)
				{
					Vars.Score=0;
					ScoreCtr=1;
					ScoreInc=1;
					Vars.playing=true;
				}
				else
				{
					ScoreCtr++;
					// Every fifth kick plays a cheer, rotating the three sounds: kick 5 plays
					// cheer1, 10 plays cheer2, 15 plays cheer3 and 20 plays cheer1 again.
					if(ScoreCtr>=5 && ScoreCtr%5==0 )
					{
						if(cheerInc%3==0)
							Vars.cheer1.play(Vars.SoundType);
						else if(cheerInc%3==1)
							Vars.cheer2.play(Vars.SoundType);	
						else if(cheerInc%3==2)
							Vars.cheer3.play(Vars.SoundType);
						cheerInc=cheerInc+1;
					}
				}
				Vars.kick.play(Vars.SoundType);
			}
		}
		// The pending tap is cleared on every call, so a tap is tested in one frame only.
		hitx=0;hity=0;
	}
	
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Scales to base coordinates but keeps y growing downward, matching the object coordinates
		// used by hitTest and checkHit.
		final int touchX=(int)(screenX*Vars.scalex);
		final int touchY=(int)(screenY*Vars.scaley);
		screenx=touchX;
		screeny=touchY;
		if(Vars.animationState==3)
		{
			// Buttons only respond once fully visible. Sharing is posted to run on the render
			// thread.
			if(share.alpha>=1 && hitTest(touchX,touchY,(int)share.x,(int)share.y,share.width,share.height))
			{
				Gdx.app.postRunnable(new Runnable() {
	             @Override
	             public void run() {
	            	 gameEventListener.ShareScore(Vars.HighScore);
	             }
	          });				
				return true;
			}
			else if(play.alpha>=1 && hitTest(touchX,touchY,(int)play.x,(int)play.y,play.width,play.height))
			{
				// Play restarts at the light fade-in state with the ball at yborder and no
				// velocity.
				Vars.animationState=0;
				objBall.x=Vars.basewidth/2-objBall.width/2;
				objBall.y=objBall.yborder;
				objBall.vx=0;
				objBall.vy=0;
				return true;
			}
		}
		// A kick tap is handed to the render thread, which sets hitx/hity from screenx/screeny and
		// asks for a frame so checkHit can see it.
		if(Vars.screenState==2 && (Vars.animationState==1 || Vars.animationState==2) )
		{
			
			if(touchTimer==null)
			{
				Gdx.app.postRunnable(new Runnable() {
		             @Override
		             public void run() {
		             	hitx=screenx;
		     			hity=screeny;
		     			try {
		     				Thread.sleep(5);
		     			} catch (InterruptedException e) {
		     				e.printStackTrace();
		     			}
		     			
						Gdx.graphics.requestRendering();
		             }
		          });

				// ignore further taps for 200 ms
				touchTimer=new Timer();
				// The timer thread clears touchTimer, so the next tap after that is accepted.
				touchTimer.schedule(new TimerTask() {
					  @Override
					  public void run() {
						  	touchTimer.cancel();
							touchTimer=null;
					  }
					},200);
			}						
		}
		// Kick taps return false, leaving the event unconsumed; only button presses return true.
		return false;
	}
	
	/**
	 * The test is half-open on x and closed on y. For x 50 and w 100, hitx 150 misses, while for y
	 * 0 and h 100, hity 100 hits.
	 */
	public static boolean hitTest(int hitx,int hity,int x,int y,int w,int h)
	{
		if(x+w> hitx && x<=hitx)
		{
			if(y+h>= hity && y<=hity)
			{
				return true;
			}
		}
		return false;
	}
		
	/**
	 * Other input events are left unhandled and return false.
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {return false;}
 
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {return false;}
	
	@Override
	public boolean mouseMoved(int screenX, int screenY) {return false;}
 
	@Override
	public boolean scrolled(int amount) {return false;}
	
	@Override
	public void resize (int width, int height) {
		// Only the viewport changes; the camera keeps its base size, so the scene stretches to
		// fit.
		Gdx.gl.glViewport(0, 0, width, height);
	}
	
	@Override
	public void pause () {
		// Only live play is interrupted. It moves to state 2, where the tap prompt shows and the
		// next hit resumes play.
		if(Vars.screenState==2 && Vars.animationState==1)
		{ 
			gameEventListener.PauseGame();
			Vars.stopAllSounds();
			Vars.animationState=2;
		}
	}
	
	@Override
	public void resume () {
		
	}

	@Override
	public boolean keyDown(int keycode) {
		
		return false;
	}
	
	@Override
	public boolean keyTyped(char character) {

		return false;
	}
	
	@Override
	public boolean keyUp(int keycode) {

		return false;
	}	
}
