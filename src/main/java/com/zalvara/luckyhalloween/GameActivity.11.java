package com.zalvara.luckyhalloween;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.WindowManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity {

	private Sprite splash;
	
    //Screen
    public Camera camera;

    //Splash Scene
    private BitmapTextureAtlas splashAtlas;
    private TextureRegion splashRegion;
    
    //Scenes
    public Scene scene, tabelaScene, dobraScene, roletaScene, splashScene, dadosScene, caldeiraoScene, aboboraScene, morangoScene;

    //Sharedpreferences
    public Integer lineBet, apBet, credito;
    public boolean jogaAuto, ostentador, med, max;
    SharedPreferences sp;
    SharedPreferences.Editor ed;

    //Animated sprites
    public AnimatedSprite[] animSlot;
    public AnimatedSprite[][] animSlotWin;
    public int[][] slotTileValues;

    public Database dbase;
    public int bloqueado;

    public Utils util;
    String idioma;
    public int bonusReplay;
    
	@Override
	public void onDestroy(){
		super.onDestroy();
	}

    @Override
    public Engine onLoadEngine() {
    	//Define a orientação, dimensão e camera
        camera = new Camera(0, 0, 800, 480);
        EngineOptions engineOptions = 
        		new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(), camera).setNeedsMusic(true).setNeedsSound(true);

        return new Engine(engineOptions);
    }
    
    @Override
    public void onLoadResources() {
        idioma = util.idioma(); //Pega o idioma do celular
        // sp and ed must be set here, before onLoadComplete reads the saved flags and bets.
        sp = PreferenceManager.getDefaultSharedPreferences(this); //Inicia a classe de preferência pegando as definições pelo próprio Android
        ed = sp.edit();
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hide_navigation_bar();

        // The 1024x1024 atlas is a power-of-two texture that holds the splash image at its origin.
        this.splashAtlas = new BitmapTextureAtlas(1024, 1024);
        this.splashRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.splashAtlas, this, "01_splash.png", 0, 0);

        this.mEngine.getTextureManager().loadTexture(this.splashAtlas);
        
        this.splash = new Sprite(0, 0, this.splashRegion);
    }
    
    @Override
    public Scene onLoadScene() {
        // Only the splash is returned here. The game scenes are created later in onLoadComplete.
        this.splashScene = new Scene();
        
        this.splashScene.attachChild(this.splash);

        return this.splashScene;
    }

    @Override
    public void onLoadComplete() {

        //Create Ad Request
        AdRequest adRequest = new AdRequest.Builder()
        .build();

        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
            new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    mInterstitialAd = interstitialAd;
                    Log.i("Halloween Slot", "onAdLoaded");

                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.i("Halloween Slot", loadAdError.getMessage());
                    // A failed load leaves the reference null, so the exit flow skips the ad.
                    mInterstitialAd = null;
                }
            });

        //Get booleans from sharedpreferences
        ostentador = sp.getBoolean("ostentador",false);
    	med = sp.getBoolean("med", false);
    	max = sp.getBoolean("max", false);

    	// Read before the timer fires, so it is set before InitAll runs.
    	bloqueado = dbase.GetBloqueado();

    	//Schedule the start of the game
        this.mEngine.registerUpdateHandler(new TimerHandler(0.01f, new ITimerCallback() {
            public void onTimePassed(final TimerHandler pTimerHandler) {
                // Unregister first so this one-shot timer builds the game only once. The short
                // delay lets the splash scene render before the heavy setup on the update thread.
                GameActivity.this.mEngine.unregisterUpdateHandler(pTimerHandler); //Cancel schedule
                scene = new Scene(); //Create base scene

                tabelaScene = new Scene(); //Create table scene
                dobraScene = new Scene(); //Create double or nothing scene
                roletaScene = new Scene(); //Create wheel scene
                dadosScene = new Scene(); //Create bonus scene
                caldeiraoScene = new Scene(); //Create bonus scene
                aboboraScene = new Scene(); //Create bonus scene
                morangoScene = new Scene(); //Create bonus scene
                
               	bonusReplay = dbase.GetBonusToCall();
                
                InitAll();
                DrawAll();
                //Resume a pending replay or bonus only while there is credit left
                if((dbase.GetReplayStatus() == 1 || bonusReplay > 0) && credito > 0) {
                	InitReplay();
                }else{
                	lineBet = sp.getInt("lineBet",1);
                	apBet = sp.getInt("apBet",1);
                    // Saved bets above 40 (apBet) or 25 (lineBet) fall back to 1 before they are
                    // applied.
                    if(apBet > 40){
                        apBet = 1;
                    }
                    if(lineBet > 25){
                        lineBet = 1;
                    }

                	SetAposta();
                	SetBet();
                	SetLine();
                	RemoveLines();
                }
                // The splash scene stays on screen until this swap, after all scenes are built and
                // drawn.
                mEngine.setScene(scene);
            }
        }));
    }
    
    @Override
    public void onPause(){
        super.onPause();
        // Auto-play is stopped and its flag cleared so spins do not continue while the activity is
        // paused.
        RemoveAuto();
        jogaAuto = false;
        hide_navigation_bar();
    }
    
    @Override
    public void onResume(){
        super.onResume();
        hide_navigation_bar();
    }
    
    //Remove an animated sprite
    public void removeAnimSlot(int slot){
    	scene.detachChild(animSlot[slot]);
    	// Only indices 0 to 4 have static tile values to redraw. Higher slot sprites are just
    	// detached.
    	if (slot < 5){
    		SetSlot(slot, slotTileValues[slot][0], slotTileValues[slot][1], slotTileValues[slot][2]);
    	}
    }
    
    //Remove an animated sprite in a win combination
    public void removeAnimSlotWin(){

    	// Detaching runs on the update thread so the scene graph is not changed in the middle of a
    	// frame.
    	runOnUpdateThread(new Runnable(){

    		public void run(){
    	    	for(int i = 0; i < 5; i++){
    	    		for(int p = 0; p < 3; p++){
    	    			// Only sprites still attached are detached, so this can be called when
    	    			// some or none of the win sprites are showing.
    	    			if(scene.getChildIndex(animSlotWin[i][p]) >= 0){
	    	    			scene.detachChild(animSlotWin[i][p]);
	    	           	}
	    	    	}
    	    	}
    		}
    	});
    }
    
    private InterstitialAd mInterstitialAd;
    
    public void onBackPressed() {
    	confirmation();
    }
    
    public void confirmation(){
    	// The dialog must be built on the UI thread. The update-thread hop runs it after any
    	// pending engine work.
    	runOnUpdateThread(new Runnable(){
    		public void run(){
    			runOnUiThread(new Runnable(){
    				
    				public void run(){
    					AlertDialog.Builder builder = new AlertDialog.Builder(GameActivity.this);
    					
    					DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which){
                                case DialogInterface.BUTTON_POSITIVE:
                                    // The ad is loaded only once, in onLoadComplete. After it is
                                    // shown or fails to load, later exits go straight to ShowMenu.
                                    if (mInterstitialAd != null) {
                                        mInterstitialAd.show(GameActivity.this);
                                        // The menu is shown only after the ad is dismissed or
                                        // fails to show, so it never appears under the ad.
                                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                // Called when fullscreen content is dismissed.
                                                Log.d("TAG", "The ad was dismissed.");
                                                ShowMenu();
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                // Called when fullscreen content failed to show.
                                                Log.d("TAG", "The ad failed to show.");
                                                ShowMenu();
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                                // Called when fullscreen content is shown.
                                                // Make sure to set your reference to null so you don't
                                                // show it a second time.
                                                mInterstitialAd = null;
                                                Log.d("TAG", "The ad was shown.");
                                            }
                                        });

                                    } else {
                                        ShowMenu();
                                    }
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    // Choosing "No" returns to the game, so full screen is set
                                    // again and the navigation bar is hidden again.
                                    getWindow().setFlags(
                                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                    hide_navigation_bar();
                                    break;
                                }
                            }

                        };
    					
    					String intrometer, positiveResponse, negativeResponse;
    					// Any language other than pt or es gets the English text.
    					if(idioma.equalsIgnoreCase("pt")){
    						intrometer = "Você realmente deseja sair do jogo?";
    						negativeResponse = "Não";
    						positiveResponse = "Sim";
    					}else if(idioma.equalsIgnoreCase("es")){
    						intrometer = "¿Quieres dejar el juego?";
    						negativeResponse = "No";
    						positiveResponse = "Sí";
    					}else{
    						intrometer = "You want to leave the game?";
    						negativeResponse = "No";
    						positiveResponse = "Yes";
    					}
    					builder.setMessage(intrometer).setPositiveButton(positiveResponse, dialogClickListener)
    					    .setNegativeButton(negativeResponse, dialogClickListener).show();
    				}
    			});
    		}
    	});
    }
    
    @Override
    protected void onStart(){
    	super.onStart();
    }
    
    @Override
    protected void onStop(){
    	super.onStop();
    }
}
