/*
 * Hosts the libGDX game and answers its GameEventListener callbacks: game-over and pause show a
 * docked ad, restart hides it, a score opens a share chooser, and data calls read or write a
 * bundled SQLite file. Startup copies that database out of assets before the game is initialized,
 * then prepares a share folder on external storage. Callbacks that touch views are posted to
 * Handlers created with the activity, so their work runs on its main looper. The buildershow flag
 * ties the ad paths together: while an exit ad is pending, it blocks the docked ad and any further
 * back-key ad.
 */
package com.selsaza.gp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Join;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.appfireworks.android.listener.AppModuleListener;
import com.appfireworks.android.track.AppTracker;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.alralia.AdController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class MainActivity extends AndroidApplication implements GameEventListener{
	
	
	BaseGame game;
	private Activity act = this;
	/**
	 * True while an exit ad or the positive-dialog ad is loading or showing; while it is set,
	 * showFixedAd does nothing and the back key starts no new ad.
	 */
	private boolean buildershow=false;
	/**
	 * Starts the tracking session with the key held in VarsLocal; the module callbacks are empty,
	 * so whether the module loads or fails changes nothing here.
	 */
	private void initializeSollaVik() {
		AppTracker.startSession(act, VarsLocal.APPFIREWORKS_API_KEY, new AppModuleListener(){

		    @Override
		    public void onModuleFailed() {
		    }

		    @Override
		    public void onModuleLoaded() {
		    }

		    @Override
		    public void onModuleClosed() {
		    }

		});
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mask and value are the same, so both flags are switched on: fullscreen, and turn the
        // screen on when the window shows.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN|WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON, WindowManager.LayoutParams.FLAG_FULLSCREEN|WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // Runs before the game is built, so later database reads find the file; the path ends in a
        // slash because transferDB joins it directly to the name.
        transferDB("/data/data/com.selsaza.gp/","save.db");
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        // Vars.DontDraw is static and the back-key ad sets it, so it is cleared here to turn
        // drawing on for this new instance.
        Vars.DontDraw=false;
        game=new BaseGame(this);
        initialize(game, cfg);
		VarsLocal.txtFace = Typeface.createFromAsset(getApplicationContext().getAssets(),"Digital Readout Upright.TTF");
		// The trailing slash matters: the share code appends Score.jpg directly to this path.
		filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/KeepItUp/";
		File mFilePath = new File(filePath);
		if(!mFilePath.exists())mFilePath.mkdirs(); 
		
		// The positive button loads an ad for the section ID and sets buildershow; its paused,
		// failed, completed, closed and already-completed callbacks finish the activity. The
		// negative button only clears the flag.
		dialogClickListener = new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		        switch (which){
		        case DialogInterface.BUTTON_POSITIVE:
		        	AdController  ad = new AdController(MainActivity.this, VarsLocal.MY_LB_SECTION_ID, new com.alralia.AdListener() {
		    			
		    			@Override
		    			public void onAdResumed() {
		    				
		    			}
		    			
		    			@Override
		    			public void onAdProgress() {
		    				
		    			}
		    			
		    			@Override
		    			public void onAdPaused() {
		    				act.finish();						
		    			}
		    			
		    			@Override
		    			public void onAdLoaded() {
		    				
		    			}
		    			
		    			@Override
		    			public void onAdFailed() {
		    				act.finish();
		    			}
		    			
		    			@Override
		    			public void onAdCompleted() {
		    				act.finish();
		    			}
		    			
		    			@Override
		    			public void onAdClosed() {
		    				act.finish();						
		    			}
		    			
		    			@Override
		    			public void onAdClicked() {
		    				
		    			}
		    			
		    			@Override
		    			public void onAdCached() {
		    				
		    			}

						@Override
						public void onAdAlreadyCompleted() {
							act.finish();							
						}
		    		});
		        	ad.loadAd();
		        	buildershow=true;
		            break;

		        case DialogInterface.BUTTON_NEGATIVE:
		        	buildershow=false;
		            break;
		        }
		    }
		};

		builderExit = new AlertDialog.Builder(this);
		initializeSollaVik();
    }
    

    @Override
	public void onPause(){
    	super.onPause();
    	if(ad!=null)ad.destroyAd();
    }
    
    
    @Override
	public void GameOver() {
    	// Picks the docked ad ID from screen width, then posts to adCallback so showFixedAd runs
    	// on the main looper, whichever thread calls this.
    	setAdd();
		adCallback.sendEmptyMessage(0);
	}
    @Override
	public void PauseGame() {
    	setAdd();
		adCallback.sendEmptyMessage(0);
	}
    
    /**
     * Maps Vars.width to a docked ad ID: 800 and up gets BIG, 720 to 799 gets SMALL, and every
     * other width gets SMALLER; for example, 768 fails the 1080 and 800 checks and lands on SMALL.
     */
    private void setAdd(){
    	if( Vars.width>=1080){
    		VarsLocal.MY_LB_FIXED_ID = VarsLocal.MY_LB_FIXED_ID_BIG;
        }else if( Vars.width>=800){
        	VarsLocal.MY_LB_FIXED_ID = VarsLocal.MY_LB_FIXED_ID_BIG;
        }else if( Vars.width>=720){
        	VarsLocal.MY_LB_FIXED_ID = VarsLocal.MY_LB_FIXED_ID_SMALL;
        }else if( Vars.width >=600){
        	VarsLocal.MY_LB_FIXED_ID = VarsLocal.MY_LB_FIXED_ID_SMALLER;
        }else if( Vars.width<=480){
        	VarsLocal.MY_LB_FIXED_ID = VarsLocal.MY_LB_FIXED_ID_SMALLER ;
        }else{
        	VarsLocal.MY_LB_FIXED_ID = VarsLocal.MY_LB_FIXED_ID_SMALLER ;
        }
    }
    
    @Override
   	public void StartAgain() {
    	// Posted rather than called, so the ad is hidden on the main looper.
    	adcloseCallback.sendEmptyMessage(0);
   	}
       

	
    
    public void closeFixedAd() {
		// Hides the views only; the controller stays, so showFixedAd can show it again.
		if( adFixed !=null)adFixed.hideElements();	
	}

	/**
	 * Nulling the field makes the next showFixedAd build and load a new controller; the listener
	 * callbacks call this when an ad pauses, fails or completes.
	 */
	public void destroyFixedAd(){
		if( adFixed !=null){
			adFixed.destroyAd();
			adFixed=null;
		}
	}
    
	public void closeInterstitialAd() {
		// Clearing the flag lets showFixedAd and the back key start ads again.
		buildershow=false;
		if( adInterstitial!=null){
			adInterstitial.destroyAd();
			adInterstitial=null;
		}
	}
	
	/**
	 * 600 and up gives 50, 480 and below gives 6, and 481 to 599 gives 0; for example, a 540-wide
	 * screen gets no extra docking margin.
	 */
	private void setMargin(){
		if( Vars.width>=1080){
			margin=50;
        }else if( Vars.width>=720){
            margin=50;
        }else if( Vars.width >=600){
            margin=50;
        }else if( Vars.width<=480){
            margin = 6;
        }else{
            margin=0;
        }
	}
	
	/**
	 * Does nothing while an exit ad holds buildershow. Otherwise it hides the current ad, then
	 * either builds a new controller (when there is none or the old one is destroyed) or shows the
	 * existing one again.
	 */
	public void showFixedAd(){
	  		if(!buildershow){
		  		closeFixedAd();
			  	if( adFixed == null || adFixed.getAdDestroyed() ){
			  		destroyFixedAd();
			  		// This listener destroys the ad on pause, failure or completion, so the next
			  		// call starts over; a click clears adFixedboolean.
			  		adFixed = new AdController(this, VarsLocal.MY_LB_FIXED_ID, new com.alralia.AdListener() {
						
						@Override
						public void onAdResumed() {
							
						}
						
						@Override
						public void onAdProgress() {
							
						}
						
						@Override
						public void onAdPaused() {
							destroyFixedAd();
							
						}
						
						@Override
						public void onAdLoaded() {
							
						}
						
						@Override
						public void onAdFailed() {
							 destroyFixedAd();
							 
						}
						
						@Override
						public void onAdCompleted() {
							destroyFixedAd();
						}
						
						@Override
						public void onAdClosed() {
							
						}
						
						@Override
						public void onAdClicked() {
							adFixedboolean = false;
							
						}
	
						@Override
						public void onAdCached() {
							// Caching reapplies the width-based margin and loads again, so the
							// cached ad is docked with the same spacing as the first load.
							setMargin();
							adFixed.setAdditionalDockingMargin(margin);
							adFixed.loadAd();
							adFixedboolean = true;
						}

						@Override
						public void onAdAlreadyCompleted() {
							destroyFixedAd();
						}
					});
			  		// The margin is recomputed from the current width each time a controller is
			  		// built.
			  		setMargin();
			  		adFixed.setAdditionalDockingMargin(margin);
					adFixed.loadAd();
					adFixedboolean = true;	
			  	}else{
			  		if(adFixedboolean ||  (adFixed!=null && !adFixed.getAdDestroyed()) )adFixed.showElements();
			   }
	  		}
	}

	@Override
    public void onResume(){
    	super.onResume();
    }
	
    @Override
	public void onDestroy(){
    	super.onDestroy();
    	if(interstitial!=null)interstitial.destroyAd();
		// Hides the docked ad, drops the exit ad, then destroys the docked ad; each step checks
		// its controller for null first.
		closeFixedAd();
		closeInterstitialAd();
		destroyFixedAd();
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event ) {
         // Back is always consumed, so the system never closes the activity here; closing is left
         // to the exit ad's callbacks. A press while buildershow is set is swallowed.
         if ( keyCode == KeyEvent.KEYCODE_BACK ) {
        	if(!buildershow){
        		 // Clears every ad and stops all audio before the exit ad loads, so nothing keeps
        		 // playing under it.
        		 closeFixedAd();
    		     closeInterstitialAd();
    		     destroyFixedAd();
    		     Vars.stopAllSounds();
    		     BaseGame.bgloop.stop();
        		 // Exit ad on the wall ID. Once it loads or reports progress, drawing stops and
        		 // the docked ad is removed. Failure restores drawing and quits. Pause,
        		 // completion, close or an already-completed ad also quit.
        		 adInterstitial = new AdController(act, VarsLocal.MY_LB_WALL_ID, new com.alralia.AdListener() {
		    			@Override
		    			public void onAdResumed() {
		    				
		    			}
		    			
		    			@Override
		    			public void onAdProgress() {
		    				Vars.DontDraw=true;
							buildershow=true;
							destroyFixedAd();
		    			}
		    			
		    			@Override
		    			public void onAdPaused() {
		    				act.finish();
		    				destroyFixedAd();							
		    			}
		    			
		    			@Override
		    			public void onAdLoaded() {
		    				Vars.DontDraw=true;
		    				buildershow=true;
		    				destroyFixedAd();
		    			}
		    			
		    			@Override
		    			public void onAdFailed() {
		    				Vars.DontDraw=false;
		    				buildershow=false;
		    				act.finish();
		    				destroyFixedAd();
		    			}
		    			
		    			@Override
		    			public void onAdCompleted() {
		    				act.finish();
		    				destroyFixedAd();
		    			}
		    			
		    			@Override
		    			public void onAdClosed() {
		    				act.finish();
		    				destroyFixedAd();
		    			}
		    			
		    			@Override
		    			public void onAdClicked() {
		    				destroyFixedAd();
		    			}
		    			
		    			@Override
		    			public void onAdCached() {
		    			}

						@Override
						public void onAdAlreadyCompleted() {
							act.finish();
		    				destroyFixedAd();
							
						}
		    		});
   				    
   				    adInterstitial.loadAd();

   				    // Set right after loadAd, so a second back press before any callback does not
   				    // start another ad.
   				    buildershow=true;
	        	}
  			return true;
         } else {
             return super.onKeyDown( keyCode, event );
         }
    }
    
    
    
    
    
    public int randRange(int Min, int Max) {
        // Math.random is in [0,1), so the cast floors to 0..Max-Min and the result is Min..Max
        // inclusive; randRange(10000,40000) yields 10000 to 40000.
        return (int) (Math.random() * ((Max - Min) + 1)) + Min;
    }
    
    public String toBase64fromString(String text){
        // Uses the platform default charset, and Base64.DEFAULT leaves line terminators in the
        // output.
        return Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
    }
    
	/**
	 * Lists, in a dialog, every activity that accepts a plain-text ACTION_SEND; the chosen package
	 * decides the payload. Reads strScore, so ShareScore must set it first.
	 */
	public void ShareUi(){
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		
		List<ResolveInfo> activities = getPackageManager().queryIntentActivities(sendIntent,0);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Share High Score");
		final ShareIntentListAdapter adapter = new ShareIntentListAdapter(MainActivity.this, R.layout.level_item, activities.toArray());
		
		builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {

				ResolveInfo info = (ResolveInfo) adapter.getItem(which);
				// First prefix: a text link whose ref2 is the millisecond clock followed by a
				// random 5-digit number (string concatenation, not addition), and whose ref is the
				// score Base64-encoded twice.
				if (info.activityInfo.packageName.contains("com.facebook")) {
					try {
						Intent intent = new Intent(Intent.ACTION_SEND);     
						intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
						intent.setType("text/plain");
						
						intent.putExtra(Intent.EXTRA_TEXT,"http://www.scoreboard-site.example/score.aspx?ref2="+System.currentTimeMillis()+randRange(10000,40000)+"&ref="+toBase64fromString(toBase64fromString(strScore)));
						startActivity(intent);
						
					}catch (Exception e) {
						Log.w("error share", "error share: " + e.getMessage());
					}
				}else if (info.activityInfo.packageName.contains("com.whatsapp")) {
					// Second prefix: a plain message carrying the score and a link, sent under a
					// text/html type.
					try {
						Intent intent = new Intent(Intent.ACTION_SEND);     
						intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
						intent.setType("text/html");
						intent.putExtra(Intent.EXTRA_TEXT,"Hey! I've scored " + strScore + " playing Keep It Up! 2014 which is now available for free download from Google Play. http://link.example/share");
						startActivity(intent);
						
					}catch (Exception e) {
						Log.w("error share", "error share: " + e.getMessage());
					}
				} else if (info.activityInfo.packageName.contains("com.twitter")) {       
	                  // The third prefix and the fallback both paint the score onto a copy of the
	                  // asset image and send it as a JPEG with a message.
	                  int boundswidth = 179;
	                  int boundsheight = 81;
	                  int xoffset = 254;
	                  int yoffset = 103;

					  // Copied to a mutable ARGB_8888 bitmap because a Canvas can only draw on a
					  // mutable bitmap.
					  Bitmap bmp = getBitmapFromAsset("sharepage.jpg").copy(Bitmap.Config.ARGB_8888, true);
	                  Canvas canvas = new Canvas(bmp);     
	                  Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);  
	                  paint.setStyle(Paint.Style.FILL_AND_STROKE);
	                  paint.setColor(Color.BLACK);
	                  paint.setTypeface(VarsLocal.txtFace);
	                  paint.setTextSize(75); 
	                  paint.setStrokeJoin(Join.ROUND);
	                  paint.setStrokeMiter(10);
	                  paint.setStrokeWidth(2);
	                  Rect bounds = new Rect();
	                  paint.getTextBounds(strScore, 0, strScore.length(), bounds);       
	                  
	                  // right-align the score inside the box and centre it vertically
	                  int x = boundswidth - bounds.width();
	                  // Worked example: text bounds of 100 by 50 give x = 79 and y = 65, so the
	                  // baseline is drawn at (333, 168).
	                  int y = (bounds.height() + boundsheight) / 2;
	                  
	  				  // A black outline is drawn first, then a red fill at the same point covers
	  				  // its interior, leaving a dark edge.
	  				  paint.setStyle(Paint.Style.STROKE);
	 				  paint.setColor(Color.BLACK);
		                 
	                  canvas.drawText(strScore, x + xoffset, y + yoffset, paint);  
	                  
	  				  paint.setStyle(Paint.Style.FILL);
	                  paint.setColor(Color.RED) ;
	                  
	                  canvas.drawText(strScore, x + xoffset, y + yoffset, paint);
					  try
					  {
						  // Each share overwrites the same file.
						  OutputStream out = new FileOutputStream(filePath + "Score.jpg");   
						  // choose JPEG format
						  bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);    
						  out.close();
						  
						  
						  Intent twitterIntent = new Intent(Intent.ACTION_SEND);  
						  twitterIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
						  twitterIntent.setType("image/jpeg");
						  Uri bmpUri = Uri.fromFile(new File(filePath + "Score.jpg"));
						  twitterIntent.putExtra(Intent.EXTRA_TEXT, "Hey! I've scored " + strScore + " playing Keep It Up! 2014 which is now available for free download from Google Play.");
						  twitterIntent.putExtra(Intent.EXTRA_STREAM,bmpUri);
						  // Recycled once the JPEG is on disk; only the file URI is sent.
						  if(bmp!=null && !bmp.isRecycled())bmp.recycle();
						  startActivity(twitterIntent);
						  
					  } catch (IOException e) {
							Log.w("error share IO", "error share IO: " + e.getMessage());
					  }catch (Exception e) {
							Log.w("error share", "error share: " + e.getMessage());
					  }
				}else {
	 				  // Same drawing as the third branch; only the target and the message text,
	 				  // which adds a link, differ.
	 				  int boundswidth = 179;
	 				  int boundsheight = 81;
	 				  int xoffset = 254;
	 				  int yoffset = 103;
					
	 				  Bitmap bmp = getBitmapFromAsset("sharepage.jpg").copy(Bitmap.Config.ARGB_8888, true);
	 				  Canvas canvas = new Canvas(bmp);     
	 				  Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);  
	 				  paint.setStyle(Paint.Style.FILL_AND_STROKE);
	                  paint.setColor(Color.BLACK);
	                  paint.setTypeface(VarsLocal.txtFace);
	                  paint.setTextSize(75); 
	                  paint.setStrokeJoin(Join.ROUND);
	                  paint.setStrokeMiter(10);
	                  paint.setStrokeWidth(2);
	                  Rect bounds = new Rect();
	                  paint.getTextBounds(strScore, 0, strScore.length(), bounds);       
	
	                  // right-align the score inside the box and centre it vertically
	                  int x = boundswidth - bounds.width();
	                  int y = (bounds.height() + boundsheight) / 2;
	                  
	  				  paint.setStyle(Paint.Style.STROKE);
	 				  paint.setColor(Color.BLACK);
		                 
	                  canvas.drawText(strScore, x + xoffset, y + yoffset, paint);  
	                  
	  				  paint.setStyle(Paint.Style.FILL);
	                  paint.setColor(Color.RED) ;
	                  
	                  canvas.drawText(strScore, x + xoffset, y + yoffset, paint);
						  try
						  {
							  OutputStream out = new FileOutputStream(filePath + "Score.jpg");   
						  // choose JPEG format
						  bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);    
						  out.close();
						  
						  
						  Intent otherIntent = new Intent(Intent.ACTION_SEND);  
						  otherIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
						  otherIntent.setType("image/jpeg");
						  Uri bmpUri = Uri.fromFile(new File(filePath + "Score.jpg"));
						  otherIntent.putExtra(Intent.EXTRA_TEXT, "Hey! I've scored " +strScore+" playing Keep It Up! 2014 which is now available for free download from Google Play. http://link.example/share");
						  otherIntent.putExtra(Intent.EXTRA_STREAM,bmpUri);
						  if(bmp!=null && !bmp.isRecycled())bmp.recycle();
						  startActivity(otherIntent);
						  
					  } catch (IOException e) {
							Log.w("error share IO", "error share IO: " + e.getMessage());
					  }catch (Exception e) {
							Log.w("error share", "error share: " + e.getMessage());
					  }
				}
			}
		});
		AlertDialog alert = builder.create();				        
		alert.show();
	}
	
	
	/**
	 * An open failure is printed and decoding continues; the stream is closed afterwards, and
	 * errors on close are ignored.
	 */
	private Bitmap getBitmapFromAsset(String strName)
	   {
	     AssetManager assetManager = getAssets();

	     InputStream istr = null;
		try {
			istr = assetManager.open(strName);
		} catch (IOException e) {
			e.printStackTrace();
		}
	     Bitmap bitmap = BitmapFactory.decodeStream(istr);
	     try {
	    	 if (istr != null) istr.close();
	     } catch (IOException e) {
	     }

	     return bitmap;
	   }
	
	
	@Override
	public void ShareScore(int Score) {
		// Kept as text for drawing and messages, then posted so the dialog is built on the main
		// looper.
		strScore=""+Score;
		uiCallback.sendEmptyMessage(0);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _intent) {
			// Runs for any request and result code: the game resumes and the inapp row is read
			// again.
			game.resume();
		    getPowerPack();
	}

    /**
     * Handlers built with no Looper argument bind to the thread that constructs the activity, and
     * their handleMessage runs there.
     */
    private Handler adcloseCallback=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			closeFixedAd();
		}
	};
	
	private Handler adCallback=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			showFixedAd();
		}
	};
	
	private Handler uiCallback=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			ShareUi();
		}
	};
	
	/**
	 * Copies in 1024-byte chunks only when the target is missing. The path must end with a
	 * separator, since it is concatenated directly with the file name. An IO error removes a
	 * partial copy, so the next open copies again, and startup continues.
	 */
	public void transferDB(String path, String file) {
	    InputStream iS = null;
	    OutputStream oS = null;
	    try {
	      if (dbexist(path, file)) {
	        return;
	      }
	      byte[] bt = new byte[1024];
	      iS = getAssets().open(file);
	      oS = new FileOutputStream(path + file);
	      int len;
	      // read returns -1 at end of stream, which ends the loop.
	      while ((len = iS.read(bt)) > 0) {
	    	oS.write(bt, 0, len);
	      }
	      oS.flush();
	      oS.close();
	      iS.close();
	    } catch (IOException e) {
	      try {
	        if (iS != null) iS.close();
	        if (oS != null) oS.close();
	      } catch (IOException closing) {}
	      if (oS != null) new File(path + file).delete();
	    }
	  }
	  
	  public boolean dbexist(String path, String file) {
	    File dbFile = new File(path + file);
	    return dbFile.exists();
 	  }

	@Override
	public void GetData() {
		getHighScore();
		getSound();
		getPowerPack();
		
	}

	private void getPowerPack() {
		// Reads only the first inapp row; an empty table leaves paymentid empty.
		DBAdapter dba = new DBAdapter(this,"/data/data/com.selsaza.gp/");
		dba.openDBAdapter();
		String paymentid = "";
		Cursor c = dba
				.rawQuery("select * from inapp",null);
		c.moveToFirst();
		if (c.getCount() > 0) {
			paymentid =  c.getString(c.getColumnIndex("paymentid"));
		}
		paymentid.replace(" ", "");
		c.close();
		dba.closeDB();
		boolean poweron = true;
		if(paymentid.equals("")){
			poweron =false;
		}
	}

	private void getSound() {
		DBAdapter dba = new DBAdapter(this,"/data/data/com.selsaza.gp/");
		dba.openDBAdapter();
		int SoundType=0;
		Cursor c = dba
				.rawQuery("select * from soundtype",null);
		c.moveToFirst();
		if (c.getCount() > 0) {
			// Only the first row counts; an empty table yields 0, and a non-numeric value throws
			// NumberFormatException.
			SoundType = Integer.parseInt(c.getString(c.getColumnIndex("sound")));
		}
		c.close();
		dba.closeDB();
		BaseGame.SetSound(SoundType);
	}

	private void getHighScore() {
		DBAdapter dba = new DBAdapter(this,"/data/data/com.selsaza.gp/");
		dba.openDBAdapter();
		int HighScore=0;
		Cursor c = dba
				.rawQuery("select * from highscore",null);
		c.moveToFirst();
		if (c.getCount() > 0) {
			// The first row's score text is parsed; an empty table gives 0.
			HighScore = Integer.parseInt(c.getString(c.getColumnIndex("score")));
		}
		c.close();
		dba.closeDB();
		BaseGame.SetHighScore(HighScore);
	}

	@Override
	public void SetHighScore(int HighScore) {
		DBAdapter dba = new DBAdapter(this,"/data/data/com.selsaza.gp/");
		dba.openDBAdapter();
		Cursor c = dba
				.rawQuery("Update highscore set score = '" + HighScore +"'" ,null);
		c.close();
		dba.closeDB();
	}

	@Override
	public void SetSound(int SoundType) {
		DBAdapter dba = new DBAdapter(this,"/data/data/com.selsaza.gp/");
		dba.openDBAdapter();
		Cursor c = dba
				.rawQuery("Update soundtype set sound = '" + SoundType +"'" ,null);
		c.close();
		dba.closeDB();
	}

	public void SetPowerPackOn(String paymentid) {
		DBAdapter dba = new DBAdapter(this,"/data/data/com.selsaza.gp/");
		dba.openDBAdapter();
		// escape quotes so the value stays a single SQL string literal
		String safePaymentid = String.valueOf(paymentid).replace("'", "''");
		Cursor c = dba
				.rawQuery("Update inapp set paymentid = '" + safePaymentid +"'" ,null);
		c.close();
		dba.closeDB();
	}

	@Override
	public void CheckPowerPack() {

	}
	

	

	
	AlertDialog.Builder builderExit ;
	/**
	 * Set when the docked ad is loaded and cleared when it is clicked; it is one of the conditions
	 * for showing the ad again.
	 */
	boolean adFixedboolean = false;
	boolean showInterstitial=false;
	/**
	 * External-storage folder ending in a slash; the share image is written here.
	 */
	String filePath;
	AdController ad;
	private AdController interstitial;
	DialogInterface.OnClickListener dialogClickListener;
    AdController adFixed,adInterstitial;
    String strScore;
    /**
     * Extra docking margin chosen by setMargin from the screen width.
     */
    int margin;
	

}
