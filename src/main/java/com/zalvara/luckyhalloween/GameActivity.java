package com.zalvara.luckyhalloween;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import java.text.DecimalFormat;
import java.util.Random;
import java.util.Timer;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity {

	public boolean ostentador = false;
	
	final String TAG = "Halloween Slot";

	private InterstitialAd mInterstitialAd;
	
    int curTab = -1;
    /**
     * The Timer starts its worker thread as soon as the activity object is created.
     */
    Timer changeTab = new Timer();

	SharedPreferences sp;
	SharedPreferences.Editor ed;
	/**
	 * Created with the activity, so it posts runnables to the thread that constructed the
	 * activity.
	 */
	Handler mHandler = new Handler();
	Runnable mRunnable;
	Scene.IOnSceneTouchListener oldTouch;
	public Database dbase = new Database(this);
	public GeneratorNew gen = new GeneratorNew();
	public Utils util = new Utils();
	String idioma = "en";
	public int escolha = 0;
	public int bloqueado = 50;
	int demoStep = 0;
	boolean showDemo = false;
	long jogadas = 0;
	boolean SoundON = true;
	public boolean podePagar = false;
	public boolean enterMenu;
	public boolean canSkip;
	public boolean canTouch;

	/**
	 * The fixed camera resolution. The sprite positions in InitDobra are given in this 800 x 480
	 * space.
	 */
	public static final int	cameraWidth = 800;
	public static final int	cameraHeight = 480;

	public Camera		camera;
	
	public Scene		scene;
	public Sprite		background;
	public TextureRegion 	backgroundRegion;
	public BitmapTextureAtlas backgroundAtlas;
	
	// ======================================================
	// BUTTONS
	// ======================================================
	public Sprite		btnJoga;
	public TextureRegion	btnJogaRegion;
	public AnimatedSprite	btnLinha;
	public TiledTextureRegion	btnLinhaRegion;
	public BitmapTextureAtlas	btnLinhaAtlas;
	public Sprite		btnAposta;
	public TextureRegion	btnApostaRegion;
	public Sprite		btnParar;
	public TextureRegion	btnPararRegion;
	public Sprite		btnInfo;
	public Sprite		btnTabela;
	public TextureRegion	btnTabelaRegion;
	public Sprite		btnAuto;
	public TextureRegion	btnAutoRegion;
	public Sprite		btnMenu;
	public TextureRegion	btnMenuRegion;
	public Sprite		btnVoltar;
	public TextureRegion	btnVoltarRegion;
	public BitmapTextureAtlas	btnAtlas;
	public BitmapTextureAtlas	btnAtlas2;
	public Sound playSound = null;
	public Sound paraSound = null;
	public Sound fimAboboraSound = null;
	public Sound mostraBonusSound = null;
	public Sound mostraSpriteSound = null;
	public Sound acumuladoSound;
	public Sound animSound;
	public Sound cartaSound;
	public Sound opaSound;
	public Sound premioSound;
	
	// ======================================================
	// SLOTS RELATED
	// ======================================================
	public Sound[]		linhaSound;
	public TiledSprite[][]	slots;
	public TiledTextureRegion	slotsRegion;
	public BitmapTextureAtlas	slotsAtlas;
	public BitmapTextureAtlas premioAtlas;
	public TextureRegion		premioRegion;
	public TextureRegion		pagoRegion;
	public BitmapTextureAtlas	pagoAtlas;
	public Sprite			pagoSpr;
	public ChangeableText	pagoText;
	private BitmapTextureAtlas	btSomAtlas;
	private TiledTextureRegion	btSomRegion;
	private AnimatedSprite		btSom;
	public BitmapTextureAtlas animSlotAtlas;
	public BitmapTextureAtlas[] cropAtlas;
	public TiledTextureRegion animSlotRegion;
	public AnimatedSprite[] animSlot;
	public AnimatedSprite[][] animSlotWin;
	public BitmapTextureAtlas logoAtlas;
	public TextureRegion logoRegion;
	public Sprite logoSpr;
	public BitmapTextureAtlas[] numAtlas;
	public TextureRegion[] numRegion;
	public Sprite[] numSpr;
	
	public Sprite			premioSpr;
	public boolean jogaAuto;
	public BitmapTextureAtlas	jogaAutoAtlas;
	public Sprite			jogaAutoSpr;
	public TextureRegion	jogaAutoRegion;
	
	public int				slotLinhas[][] = null;
	public int				slotTileValues[][] = null;
	public double ajuste = 0.001;
	
	public Integer[]caldPrizes = { 0, 1, 2, 3, 8 };
	public Integer[]caldPrizeValues = { 50, 75, 100, 150 };
	public Integer[]anbPrizes = { 3, 4, 5, 6, 7 };
	public Integer[]anbPrizeValues = { 0, 0, 0, 150, 200, 250, 500, 1000 };
	public Integer[]moraPrizes = { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 6 };
	public Integer[]moraPrizeValues = { 2, 5, 10, 20, 50, 100, 0 };
	public ChangeableText[] moraNum; 
	public int	caldPrizeIndex;
	public int	caldBns;
	public int	moraBns;
	public int	numMaxBet = 0;
	public Integer lineBet;
	public int	anbPrizeIndex;
	public int	anbBns;
	public Integer apBet;
	public Integer aposta;
	public Integer	premio;
	public Integer	credito;
	public boolean				bonusShow;
	public Font mFont;
	public Font cFont;
	public BitmapTextureAtlas mFontAtlas;
	public BitmapTextureAtlas cFontAtlas;
	public Font pFont;
	public BitmapTextureAtlas pFontAtlas;
	public Font lineFont;
	public Font betFont;
	public Font acumFont;
	public BitmapTextureAtlas lineFontAtlas;
	public BitmapTextureAtlas betFontAtlas;
	public BitmapTextureAtlas acumFontAtlas;
	public ChangeableText premioText;
	public ChangeableText creditoText;
	public ChangeableText lineText;
	public ChangeableText betText;
	public ChangeableText apostaText;
	public ChangeableText acumMinText;
	public ChangeableText acumMaxText;
	public ChangeableText acumMinText2;
	public ChangeableText acumMaxText2;
	public Double acumMin;
	public Double acumMed;
	public Double acumMax;
	public Double acupor;
	double score = 0;
	boolean min = false;
	boolean med = false;
	boolean max = false;
	// ======================================================
	// SCENES
	// ======================================================
	public Scene splashScene;
	public Scene caldeiraoScene;
	public Scene aboboraScene;
	public Scene morangoScene;
	public Scene tabelaScene;
	public Scene dadosScene;
	public Scene roletaScene;
	public Scene dobraScene;
	
	// MAIN MENU SCENE	
	private Sprite				splash;
	private BitmapTextureAtlas		splashAtlas;
	private TextureRegion			splashRegion;
	
	// ======================================================
	// BONUS: CALDEIRAO
	// ======================================================
	public BitmapTextureAtlas	caldBgAtlas;
	public Sprite				caldBgSpr;
	public TextureRegion		caldBgRegion;
	public ChangeableText		caldPremio;
	public ChangeableText		caldCredito;
	public ChangeableText		caldBonus;
	public boolean				caldCanTouch = false;
	public BitmapTextureAtlas	caldAnimAtlas;
	public AnimatedSprite[]		caldAnim;
	public TiledTextureRegion	caldAnimRegion;
	public boolean[]			caldAnimTouched;
	public Sound				caldSelSound;
	
	// ======================================================
	// BONUS: ABOBORA
	// ======================================================
	public BitmapTextureAtlas	anbBgAtlas;
	public Sprite				anbBgSpr;
	public TextureRegion		anbBgRegion;
	public ChangeableText		anbPremio;
	public ChangeableText		anbCredito;
	public ChangeableText		anbBonus;
	public boolean				anbCanTouch = false;
	public BitmapTextureAtlas	anbAnimAtlas;
	public AnimatedSprite []	anbAnim;
	public TiledTextureRegion	anbAnimRegion;
	public boolean[]			anbAnimTouched;

	// ======================================================
	// BONUS: MORANGO
	// ======================================================
	public BitmapTextureAtlas	moraBgAtlas;
	public Sprite				moraBgSpr;
	public TextureRegion		moraBgRegion;
	public ChangeableText		moraCredito;
	public ChangeableText		moraBonus;
	public boolean				moraCanTouch = false;
	public BitmapTextureAtlas	morangoAtlas;
	public TiledTextureRegion	morangoRegion;
	public AnimatedSprite []	moraAnim;
	public boolean[]			moraAnimTouched;
	
	// ======================================================
	// BONUS: TABELA DE JOGO
	// ======================================================
	public BitmapTextureAtlas[]	tabelaAtlas;
	public TextureRegion[]		tabelaRegion;
	public Sprite[]				tabelaSpr;
	public boolean	saiAcum;
	public Sound ganhouSound = null;
	
	// ======================================================
	// BONUS: DADO
	// ======================================================
	public BitmapTextureAtlas	dadoAtlas;
	public TiledTextureRegion 	dadoAnimRegion;
	public TextureRegion 		dadoBgRegion;
	public AnimatedSprite[] 	dadoAnim;
	public boolean 				dadoCanTouch = false;
	public Sprite 				dadoBgSpr;
	public ChangeableText 		dadoPremio;
	private LoopEntityModifier 	dadoModifier;
	public Integer 				dPremio;
	final long bounce_dist = 30;
	final long bounce = 100;
	final long tempoGiro = 100;
 
	// ======================================================
	// ANIMATIONS
	// ======================================================
	public long frameDuration[] = new long[14];
	public long frameBonusDuration[] = new long[14];

	// ======================================================
	// PARABENS
	// ======================================================
	public TextureRegion	yeahRegion;
	public BitmapTextureAtlas yeahAtlas;
	public Sprite yeahSpr;
	public TextureRegion	parabensRegion;
	public BitmapTextureAtlas parabensAtlas;
	public Sprite parabensSpr;
	public Sound bWinSound = null;
	public Sound bonusEndSound = null;
	public boolean bonusFim = false;
	public int bonusReplay = 0;
	public int[] bonusToCall;
	
	// ======================================================
	// ROLETA
	// ======================================================
	public TextureRegion roletaRegion;
	public TextureRegion roletaBgRegion;
	public BitmapTextureAtlas roletaAtlas;
	public BitmapTextureAtlas roletaBgAtlas;
	public Sprite roletaSpr;
	public Sprite roletaBgSpr;
	public ChangeableText roletaPremio;
	public boolean roletaCanTouch;
	private LoopEntityModifier rotationModifier;	
	public Integer rBonus;
	public Music bonusSound = null;
	public Sound bonusSelSound = null;

	boolean pago = false;
	public boolean verificando = false;

	public Random	rand;	
	public PathModifier.Path path[];
	
	public int[][] plna;
	
	// ======================================================
	// PREMIACAO
	// ======================================================
	public boolean premiacao;
	
	// ======================================================
	// DOUBLE OR NOTHING
	// ======================================================
	public boolean canDouble;
	public Sprite faixa;
	public BitmapTextureAtlas faixaAtlas;
	public TextureRegion faixaRegion;
	public Sprite setaSpr;
	public TextureRegion setaRegion;
	public BitmapTextureAtlas setaAtlas;
	
	public Sprite[] line;
	public TextureRegion[] lineRegion;
	public Sprite[] lineCrop;
	public TextureRegion[] lineCropRegion;
	public BitmapTextureAtlas line1Atlas;
	public BitmapTextureAtlas line5Atlas;
	public BitmapTextureAtlas line9Atlas;
	public BitmapTextureAtlas line15Atlas;
	public BitmapTextureAtlas line20Atlas;
	public BitmapTextureAtlas line25Atlas;
	
	public BitmapTextureAtlas dobraAtlas;
	public TiledTextureRegion dobraRegion;
	public AnimatedSprite dobraSpr;
	public boolean dobraCanTouch;
	public Sprite dobrouSpr;	
	public TextureRegion dobrouRegion;
	public BitmapTextureAtlas dobrouAtlas;
	public Sprite perdeuSpr;
	public TextureRegion perdeuRegion;
	public BitmapTextureAtlas perdeuAtlas;
	public BitmapTextureAtlas dobraBgAtlas;
	public Sprite dobraBg;
	public TextureRegion dobraBgRegion;
	
	public BitmapTextureAtlas dobraEscolhaAtlas;
	public AnimatedSprite dobraEscolhaSpr;
	public TiledTextureRegion dobraEscolhaRegion;

	public AnimatedSprite[] mAnim;
	public BitmapTextureAtlas mAnimAtlas;
	public TiledTextureRegion mAnimRegion;
	public boolean[] mAnimTouch;
	public AnimatedSprite[] miAnim;

	public ChangeableText dobraCredito;
	public ChangeableText dobraPremio;
	public ChangeableText dobraPossivel;

	/**
	 * Fills one duration per animation frame, 100 ms for the reels and 130 ms for the bonus
	 * screens. The loop bound must match the 14-entry arrays.
	 */
	public GameActivity() {
		for (int i = 0; i < 14; i++) {
			frameDuration[i] = 100;
			frameBonusDuration[i] = 130;
		}
	}
	
	/**
	 * Builds the textures, sprites, font and texts for the double-or-nothing screen. mEngine must
	 * already exist for the texture and font managers. cFont must already be created, because
	 * dobraCredito uses it.
	 */
	private void InitDobra(){

		dobraEscolhaAtlas = new BitmapTextureAtlas(2048, 1024,TextureOptions.DEFAULT);
		// The atlas is cut into a 5 x 3 grid, giving 15 frames.
		dobraEscolhaRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(dobraEscolhaAtlas, this, "dobra_anim.png", 0, 0, 5, 3);
		dobraEscolhaSpr = new AnimatedSprite(220, 87, dobraEscolhaRegion);
		mEngine.getTextureManager().loadTexture(dobraEscolhaAtlas);
		
		dobraBgAtlas = new BitmapTextureAtlas(1024, 512,TextureOptions.DEFAULT);
		dobraBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(dobraBgAtlas, this, "01_telad.png", 0, 0);
		// The back-button image is packed into the background atlas, so loading dobraBgAtlas below
		// loads both regions at once.
		btnVoltarRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(dobraBgAtlas, this, "voltar.png", 653, 388);
		mAnimAtlas = new BitmapTextureAtlas(1024, 1024,TextureOptions.DEFAULT);
		// The card sheet is a 4 x 3 grid, giving 12 tiles, shared by both mAnim cards.
		mAnimRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAnimAtlas, this, "cartas_tile.png", 0, 0, 4, 3);

		mEngine.getTextureManager().loadTexture(mAnimAtlas);
		mEngine.getTextureManager().loadTexture(dobraBgAtlas);
		
		dobraBg = new Sprite(0,0,dobraBgRegion);
		
		dobrouAtlas = new BitmapTextureAtlas(512, 128,TextureOptions.DEFAULT);
		dobrouRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(dobrouAtlas, this, "msg_ganhou.png", 0, 0);
		
		perdeuAtlas = new BitmapTextureAtlas(512, 128,TextureOptions.DEFAULT);
		perdeuRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(perdeuAtlas, this, "msg_opa.png", 0, 0);
		setaAtlas = new BitmapTextureAtlas(128, 128,TextureOptions.DEFAULT);
		setaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(setaAtlas, this, "seta.png", 0, 0);
		mEngine.getTextureManager().loadTexture(setaAtlas);
		mEngine.getTextureManager().loadTexture(dobrouAtlas);
		mEngine.getTextureManager().loadTexture(perdeuAtlas);
		setaSpr = new Sprite(491,199,setaRegion);
		dobrouSpr = new Sprite(256,267,dobrouRegion);		
		perdeuSpr = new Sprite(256,267,perdeuRegion);	
		// Font glyphs are rendered into this 256 x 256 atlas at size 36, anti-aliased and white;
		// the atlas must be loaded before the font.
		BitmapTextureAtlas mAtlas = new BitmapTextureAtlas(256, 256);
    	mFont = FontFactory.createFromAsset(mAtlas, this, "expressway.ttf", 36, true, Color.WHITE);
        mEngine.getTextureManager().loadTexture(mAtlas);
        mEngine.getFontManager().loadFont(mFont);
		
		btnVoltar = new Sprite(653, 388, btnVoltarRegion){
		       @Override
		       public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		    	   // Action 0 is a touch-down, so a single press fires once rather than again on
		    	   // move or release. Returning false leaves the event to other touch areas.
		    	   if (pSceneTouchEvent.getAction() == 0 && dobraCanTouch) {
		    		   // Cleared before any work, so a second tap on the back button is ignored
		    		   // until dobraCanTouch is set true again.
		    		   dobraCanTouch = false;
		    		   if (premio <= 0)
		    		   {
		    			   ExitDobra();
		    		   }
		    		   // cret and partin only drive the on-screen count; premio is moved into
		    		   // credito on the first pass and then zeroed, so later passes add 0 and the
		    		   // real balance changes once.
		    		   int cret = credito;
		    		   int partin = premio;
		    		   // counts the prize down into the credit in steps
		    		   while (true) {
		    			   // A step is used only when the remainder is strictly above it. For 1234
		    			   // the steps are 1000, 100, 100, 10, 10, 10, then four 1s: ten updates
		    			   // in all. A remainder of exactly 1000 counts down in 500s, not 1000s.
		    			   int bumber = 1;
		    			   if (partin > 5000)
		    				   bumber = 5000;
		    			   else if (partin > 1000)
		    				   bumber = 1000;
		    			   else if (partin > 500)
		    				   bumber = 500;
		    			   else if (partin > 100)
		    				   bumber = 100;
		    			   else if (partin > 50)
		    				   bumber = 50;
		    			   else if (partin > 10)
		    				   bumber = 10;

	    				   credito += premio;
	    				   SetDobraCredito(credito);
	    				   premio = 0;
	    				   SetDobraPremio(premio);
	    				   
	    				   // For a positive prize each step is at most the remainder, so partin
	    				   // lands on exactly 0 and the loop ends at the check below.
	    				   cret += bumber;
	    				   partin -= bumber;	    				  
		    			   
		    			try {
						  SetDobraPremio(partin);
						  SetDobraCredito(cret);
					      if (partin < 1) {
							   break;
						  }
		    			  
					        // A 50 ms pause per step sets the counting speed; the ten steps for
					        // 1234 take about 500 ms.
					        Thread.sleep(50);
					     } catch (Exception e) {
					      e.printStackTrace();
					     }
		    		   }
		    		   mRunnable = new Runnable(){
					    	 @Override
					    	 public void run() 
					    	 {
					    			 ExitDobra();	  
					    	 }
					        };
					        // The double-or-nothing screen closes 20*75 = 1500 ms after the count
					        // finishes. mHandler was created with the activity, so ExitDobra runs
					        // on that thread's looper.
					        mHandler.postDelayed(mRunnable, 20*75);
		    	   }
		    	   return false;
		       }
		      };
		      // The screen starts accepting taps, and both cards start pickable, each time
		      // InitDobra runs.
		      dobraCanTouch = true;
		      mAnimTouch = new boolean[2];
		      mAnimTouch[0] = true;
		      mAnimTouch[1] = true;
		    mAnim = new AnimatedSprite[2];
		    mAnim[0] = new AnimatedSprite(40+40, 155-16, mAnimRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {
					// Each card needs both its own flag and the shared screen flag. Its own flag
					// is cleared first, so that card accepts one pick only.
					if (touchEvent.getAction() == 0 && mAnimTouch[0] && dobraCanTouch) {

					mAnimTouch[0] = false;
					
					ClickDobra(0);
					}
					return false;
				}
		    };
		    mAnim[1] = new AnimatedSprite(583+3, 155-16, mAnimRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {
					if (touchEvent.getAction() == 0 && mAnimTouch[1] && dobraCanTouch) {
					
						mAnimTouch[1] = false;
					
					ClickDobra(1);
					}
					
					return false;
				}
		    };

		    miAnim = new AnimatedSprite[2];
		    // These copies get their own regions, so changing the tile shown on them doesn't
		    // change the tile on the shared mAnimRegion used by both mAnim cards.
		    miAnim[0] = new AnimatedSprite(40+40, 155-16, mAnimRegion.deepCopy());
		    miAnim[1] = new AnimatedSprite(583+3, 155-16, mAnimRegion.deepCopy());	    
		      
	    	// A ChangeableText's capacity is fixed at creation to 8 characters; longer strings
	    	// don't fit without a new text object.
	    	dobraCredito = new ChangeableText(215, 13
					, cFont, "0", 8);
	    	dobraPremio = new ChangeableText(500, 13
					, mFont, "0", 8);
	    	// This sits at the same position as dobraPremio, so only one of the two should be
	    	// attached at a time to avoid overlap.
	    	dobraPossivel = new ChangeableText(500, 13
					, mFont, "0", 8);

	    	// Colour components run from 0 to 1; this gives a bright green.
	    	dobraPossivel.setColor(0.1F, 1, 0.1F);
	    	dobraPremio.setColor(0.1F, 1, 0.1F);
	}
	
	/**
	 * Always shows exactly two decimals and at least one integer digit, using the default locale's
	 * separators. At most four integer digits are kept: 12.5 gives "12.50", and 12345.678 gives
	 * "2345.68", with the high digit dropped. A grouping size of 6 with at most four digits means
	 * no group separator ever appears.
	 */
	private String formatDouble(Double number){
		DecimalFormat decimalFormat = new DecimalFormat();
		decimalFormat.setMinimumFractionDigits(2);
		decimalFormat.setMaximumFractionDigits(2);
		decimalFormat.setMinimumIntegerDigits(1);
		decimalFormat.setMaximumIntegerDigits(4);
		decimalFormat.setGroupingSize(6);


		return decimalFormat.format(number);
		
	}

}
