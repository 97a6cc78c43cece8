/*
 * Runs a five-reel, three-row slot machine on an 800 by 480 engine camera, with five bonus games
 * and a double-or-nothing card game, each held in its own Scene that the engine switches to and
 * back from. onLoadComplete creates the scenes, InitAll loads the textures, sounds and sprites,
 * and DrawAll fills the main scene. A spin goes from the play button through NovaJogada, which
 * debits aposta, then GenerateNumber, which fills slotTileValues, then AnimSlot, whose last timer
 * animation calls Verifica to score the paylines into premio and count bonuses in bonusToCall.
 * ShowLine and ShowDobraSpr then either offer the double or start CallBonus, and the bonus exits
 * post CallBonus again until nothing is queued. credito, premio, apBet, lineBet and the canTouch,
 * canDouble and bonusShow flags are shared by all of these, and the credit, jackpots and pending
 * replay are saved through dbase and the shared preferences.
 */
package com.zalvara.luckyhalloween;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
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
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Activity holding the bet, credit and prize state plus the sprites, fonts and texts for the slot
 * screen and the five-pot bonus screen.
 *
 * Main slot screen. Besides the reels, it drives the abobora, caldeirao, morango, roleta and dados
 * bonus scenes and the double-up scene, switching the engine's scene for each.
 */
public class GameActivity extends BaseGameActivity {

	//Game Variables =========================
	public boolean ostentador = false;
	
	/**
	 * Log tag used by the interstitial load callbacks in onLoadComplete.
	 */
	final String TAG = "Halloween Slot";

	/**
	 * Holds a loaded interstitial ad. It stays null until onAdLoaded fires and is set back to null
	 * once the ad has shown, so the menu button and the exit dialog go straight to ShowMenu
	 * whenever no ad is ready.
	 */
	private InterstitialAd mInterstitialAd;
	
    /**
     * Pay table page on screen: -1 while the main scene is showing, then 0, 1 and 2 as ShowTabela
     * steps through tabelaSpr.
     */
    int curTab = -1;
    /**
     * Timer that turns the last pay table page after three seconds. ShowTabela cancels it on every
     * call, and a cancelled java.util.Timer rejects new tasks, so a fresh Timer is created before
     * each schedule.
     */
    Timer changeTab = new Timer();

	//Sharedpreferences
	SharedPreferences sp;
	/**
	 * Editor over sp, created in onLoadResources; every write through it (sound switch, bets,
	 * jackpot flags, travar) is committed with apply().
	 */
	SharedPreferences.Editor ed;
	//DELAY BOTOES.
	Handler mHandler = new Handler();
	/**
	 * Shared slot for the latest delayed task. Each post to mHandler stays queued on its own after
	 * this field is reassigned, but RemoveAuto removes only the runnable stored here at that
	 * moment.
	 */
	Runnable mRunnable;
	Scene.IOnSceneTouchListener oldTouch;
	/**
	 * Persistent store for the credit, the three jackpots, the replay flag and saved symbols, the
	 * pending pumpkin count and the lock value read into bloqueado.
	 */
	public Database dbase = new Database(this);
	/**
	 * Produces the reel symbols in slotVal for GenerateNumber; its downDificult(0) result also
	 * widens the random ranges in NumDado and NumRoleta.
	 */
	public GeneratorNew gen = new GeneratorNew();
	public Utils util = new Utils();
	String idioma = "en";
	/**
	 * Index of the pot or pumpkin the player picked; the reveal-all methods skip it so the picked
	 * item keeps its own number sprite.
	 */
	public int escolha = 0;
	/**
	 * Passed unchanged to gen.Generate; onLoadComplete replaces the default 50 with the value
	 * stored in dbase.
	 */
	public int bloqueado = 50;
	int demoStep = 0;
	boolean showDemo = false;
	/**
	 * Count of fresh spins since the activity started; replays, where GenerateNumber gets i equal
	 * to 1, are not counted.
	 */
	long jogadas = 0;
	/**
	 * Master sound switch. DrawButtons loads it from the preferences and btSom flips and saves it;
	 * most play calls check it before making a sound.
	 */
	boolean SoundON = true;
	/**
	 * Recomputed on every GenerateNumber from jogadas and handed to the generator; a jackpot
	 * payout or some five-of-a-kind wins clear it again.
	 */
	public boolean podePagar = false;
	public boolean enterMenu;
	/**
	 * Becomes true when the first reel stops in AnimSlot and lets a play button press stop the
	 * remaining reels early through ParadaAntecipada.
	 */
	public boolean canSkip;
	// variaveis de controle interno
	public boolean canTouch;

	/**
	 * Fixed camera size; the spare timer sprite animSlot[5] is placed at exactly these
	 * coordinates, the bottom-right corner of the screen.
	 */
	public static final int	cameraWidth = 800;
	public static final int	cameraHeight = 480;

	//Screen
	public Camera		camera;
	
	// jogo principal
	public Scene		scene;
	/**
	 * Full-screen main background, the first child attached so everything else draws over it.
	 */
	public Sprite		background;
	//Regions
	public TextureRegion 	backgroundRegion;
	//Textures & Atlases
	public BitmapTextureAtlas backgroundAtlas;
	
	// ======================================================
	// BUTTONS
	// ======================================================
	// btn
	//Sprites / Buttons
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
	// music e sound
	/*
		SONS
	 */
	public Sound playSound = null;
	/**
	 * Short stop sound played as each reel lands and on an early stop.
	 */
	public Sound paraSound = null;
	public Sound fimAboboraSound = null;
	public Sound mostraBonusSound = null;
	public Sound mostraSpriteSound = null;
	public Sound acumuladoSound;
	public Sound animSound;
	public Sound cartaSound;
	public Sound opaSound;
	/**
	 * Win sound for ordinary symbols, played at 0.2 volume.
	 */
	public Sound premioSound;
	
	// ======================================================
	// SLOTS RELATED
	// ======================================================
	public Sound[]		linhaSound; //0a4 = 1a25
	//SLOTS carretel X linha
	// slots
	// slots sprites
	public TiledSprite[][]	slots;
	/**
	 * 17 columns by 10 rows: the row is the symbol (0 to 9), columns 0 to 2 are the still images
	 * for the top, middle and bottom cell used by SetSlot, and columns 3 to 16 are the 14-frame
	 * win animation used by ShowAnimSlotWin.
	 */
	public TiledTextureRegion	slotsRegion;
	public BitmapTextureAtlas	slotsAtlas;
	public BitmapTextureAtlas premioAtlas;
	public TextureRegion		premioRegion;
	public TextureRegion		pagoRegion;
	public BitmapTextureAtlas	pagoAtlas;
	/**
	 * Paid label beside pagoText; attached hidden by ShowPago and shown by SetPago with a non-zero
	 * amount.
	 */
	public Sprite			pagoSpr;
	public ChangeableText	pagoText;
	private BitmapTextureAtlas	btSomAtlas;
	private TiledTextureRegion	btSomRegion;
	private AnimatedSprite		btSom;
	public BitmapTextureAtlas animSlotAtlas;
	public BitmapTextureAtlas[] cropAtlas;
	public TiledTextureRegion animSlotRegion;
	/**
	 * Six spin covers: entries 0 to 4 hide one reel each while it spins, and entry 5 is a sprite
	 * parked at the camera corner whose longer animation marks the end of the spin and triggers
	 * Verifica.
	 */
	public AnimatedSprite[] animSlot;
	/**
	 * Win animation sprite per reel and row, each with its own copy of the slot tiles so the cells
	 * animate independently.
	 */
	public AnimatedSprite[][] animSlotWin;
	public BitmapTextureAtlas logoAtlas;
	public TextureRegion logoRegion;
	/**
	 * Logo that shares the top banner with the prize; it is hidden while a prize, auto play or a
	 * queued bonus occupies that place.
	 */
	public Sprite logoSpr;
	public BitmapTextureAtlas[] numAtlas;
	public TextureRegion[] numRegion;
	public Sprite[] numSpr;
	
	/**
	 * Prize banner shown by SetPremio while premio is above 0.
	 */
	public Sprite			premioSpr;
	/**
	 * True while auto play runs; it blocks the play and line buttons and keeps showDobraSprBonus
	 * from offering the double.
	 */
	public boolean jogaAuto = false;
	public BitmapTextureAtlas	jogaAutoAtlas;
	/**
	 * Auto play badge, attached by ShowAuto and detached by RemoveAuto.
	 */
	public Sprite			jogaAutoSpr;
	public TextureRegion	jogaAutoRegion;
	
	public int				slotLinhas[][] = null;
	/**
	 * Symbol per cell as [reel][row], values 0 to 9, taken from the generator and read by
	 * removeAnimSlot and Verifica.
	 */
	public int				slotTileValues[][] = null;
	public double ajuste = 0.001;
	
	/**
	 * Contents of the five pots, shuffled in place by ShowCaldeirao: 0 to 3 index caldPrizeValues
	 * and 8 marks the pot that leads to the pumpkin bonus. The values are distinct, so each number
	 * sprite serves one pot at most.
	 */
	public Integer[]caldPrizes = { 0, 1, 2, 3, 8 };
	/**
	 * Multipliers for pot contents 0 to 3, applied to caldBns; content 2 with caldBns 3 pays 300.
	 */
	public Integer[]caldPrizeValues = { 50, 75, 100, 150 };
	/**
	 * Contents of the five pumpkins, shuffled in ShowAbobora; each indexes anbPrizeValues, and
	 * adding 6 gives the matching number sprite, 9 to 13.
	 */
	public Integer[]anbPrizes = { 3, 4, 5, 6, 7 };
	/**
	 * Pumpkin multipliers; anbPrizes only reaches indices 3 to 7, that is 150 to 1000.
	 */
	public Integer[]anbPrizeValues = { 0, 0, 0, 150, 200, 250, 500, 1000 };
	/**
	 * Twelve strawberry contents, reset to this layout and reshuffled on every ShowMorango: pairs
	 * of 0 to 4, one 5 and one 6, where 6 selects the zero value that ends the round.
	 */
	public Integer[]moraPrizes = { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 6 };
	/**
	 * Strawberry multipliers by content; each is multiplied by apBet and by bonusToCall[0].
	 */
	public Integer[]moraPrizeValues = { 2, 5, 10, 20, 50, 100, 0 };
	/**
	 * Number labels placed over picked strawberries by SetMorango.
	 */
	public ChangeableText[] moraNum; 
	/**
	 * Content of the picked pot, stored by SetCalNum; MostraCaldeirao treats 7 or more as the
	 * bonus pot. InitCaldeirao starts it at 8.
	 */
	public int	caldPrizeIndex;
	/**
	 * Pot bonus base, bonusToCall[1] times apBet, recomputed on entry by ShowCaldeirao.
	 */
	public int	caldBns;
	/**
	 * Running total of the strawberry round; MorangoSaida moves it into premio and resets it to 0.
	 */
	public int	moraBns;
	public int	numMaxBet = 0;
	/**
	 * Number of active paylines; btnLinha cycles it through 1, 5, 9, 15 and 25.
	 */
	public Integer lineBet;
	public int	anbPrizeIndex;
	public int	anbBns;
	/**
	 * Bet per line, 1 to 40; btnAposta wraps 40 back to 1.
	 */
	public Integer apBet;
	/**
	 * Total stake per spin, lineBet times apBet, kept in step by SetAposta.
	 */
	public Integer aposta;
	/**
	 * Winnings of the current spin and its bonuses not yet moved into credito; collecting,
	 * doubling, auto play and ShowMenu each settle it.
	 */
	public Integer	premio;
	/**
	 * Player balance, debited by aposta at the start of each fresh spin and saved through
	 * SetDbValues.
	 */
	public Integer	credito;
	/**
	 * True while a bonus scene is up; the delayed task in ShowDobraSpr checks it so a second
	 * CallBonus is not started.
	 */
	public boolean				bonusShow = false;
	// font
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
	/**
	 * The three jackpots; min and max are displayed, and all three grow through SetAcumulado until
	 * they reach their caps in dbase.
	 */
	public Double acumMin;
	public Double acumMed;
	public Double acumMax;
	/**
	 * Percentage factor for SetAcumulado, fixed at 5.0 by GetDbValues.
	 */
	public Double acupor;
	double score = 0;
	/**
	 * Flags read from and written to the preferences under the same names; Verifica clears med
	 * after five of symbol 4 or 8, and SaiAcumulado clears max.
	 */
	boolean min = false;
	boolean med = false;
	boolean max = false;
	// ======================================================
	// SCENES
	// ======================================================
	//Scenes
	public Scene splashScene;
	public Scene caldeiraoScene;
	public Scene aboboraScene;
	public Scene morangoScene;
	public Scene tabelaScene;
	public Scene dadosScene;
	public Scene roletaScene;
	public Scene dobraScene;
	
	// MAIN MENU SCENE	
	//Splash Scene
	private Sprite				splash;
	private BitmapTextureAtlas		splashAtlas;
	private TextureRegion			splashRegion;
	
	// ======================================================
	// BONUS: CALDEIRAO
	// ======================================================
	/** *********************************************************************** */
	// caldeirao
	// Caldeirao Varis
	public BitmapTextureAtlas	caldBgAtlas;
	public Sprite				caldBgSpr;
	public TextureRegion		caldBgRegion;
	public ChangeableText		caldPremio;
	public ChangeableText		caldCredito;
	public ChangeableText		caldBonus;
	/**
	 * Gate for pot taps: false from the first pick until ExitCaldeirao, so only one pot opens per
	 * round.
	 */
	public boolean				caldCanTouch = false;
	public BitmapTextureAtlas	caldAnimAtlas;
	public AnimatedSprite[]		caldAnim;
	public TiledTextureRegion	caldAnimRegion;
	/**
	 * Per-pot picked marks, cleared by ExitCaldeirao.
	 */
	public boolean[]			caldAnimTouched;
	public Sound				caldSelSound;
	
	// ======================================================
	// BONUS: ABOBORA
	// ======================================================
	// abobora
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
	// morango
	//MORANGOS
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
	// dado
	// dados
	public BitmapTextureAtlas	dadoAtlas;
	public TiledTextureRegion 	dadoAnimRegion;
	public TextureRegion 		dadoBgRegion;
	public AnimatedSprite[] 	dadoAnim;
	/**
	 * Gate for die taps: the first pick clears it and ExitDados sets it again.
	 */
	public boolean 				dadoCanTouch = false;
	public Sprite 				dadoBgSpr;
	public ChangeableText 		dadoPremio;
	/**
	 * One-time drop of the picked die along its path; its finish calls SetDado.
	 */
	private LoopEntityModifier 	dadoModifier;
	/**
	 * Dice prize, premio times the drawn face plus one, set by NumDado.
	 */
	public Integer 				dPremio;
	final long bounce_dist = 30;
	final long bounce = 100;
	final long tempoGiro = 100;
 
	// ======================================================
	// ANIMATIONS
	// ======================================================
	//animations
	//Animated sprites
	// variaveis para Slots ganhadores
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
	/**
	 * Set by CallBonus when no bonus is queued; the next play button touch then reopens canTouch.
	 */
	public boolean bonusFim = false; //Bônus de jogadas
	/**
	 * Pumpkin count saved by ShowAbobora and read back in onLoadComplete; above 0 it makes
	 * InitReplay reopen the pumpkin bonus.
	 */
	public int bonusReplay = 0;
	// variaveis de bonus
	//BONUS BOX
	//Bonus ser chamado.
	public int[] bonusToCall;
	
	// ======================================================
	// ROLETA
	// ======================================================
	// roleta
	public TextureRegion roletaRegion;
	public TextureRegion roletaBgRegion;
	public BitmapTextureAtlas roletaAtlas;
	public BitmapTextureAtlas roletaBgAtlas;
	public Sprite roletaSpr;
	public Sprite roletaBgSpr;
	public ChangeableText roletaPremio;
	public boolean roletaCanTouch;
	/**
	 * Endless spin of the wheel, half a second per turn, registered by ShowRoleta and removed when
	 * the wheel stops or the round exits.
	 */
	private LoopEntityModifier rotationModifier;	
	/**
	 * Wheel prize, premio times the segment number plus one, set by NumRoleta.
	 */
	public Integer rBonus;
	// audio
	public Music bonusSound = null;
	public Sound bonusSelSound = null;

	boolean pago = false;
	/**
	 * Cleared 200 ms after Verifica by AnimSlot, or at once by SaiAcumulado.
	 */
	public boolean verificando = false; // Realizando a verificação de números aleatórios - não deixar clicar em jogar

	/**
	 * Random source for the opening reels, the double-up draw and the dice and wheel outcomes;
	 * created in InitSlots.
	 */
	public Random	rand;	
	/**
	 * Straight drop for each die, from y 88 to y 265 at its own x.
	 */
	public PathModifier.Path path[];
	
	/**
	 * Symbols read along each line as [line][reel], refilled by Verifica on every spin; entries 20
	 * to 24 use positions 0 to 2 only.
	 */
	public int[][] plna;
	
	// ======================================================
	// PREMIACAO
	// ======================================================
	public boolean premiacao;
	
	// ======================================================
	// DOUBLE OR NOTHING
	// ======================================================
	// double up
	// dobra
	//dobra
	public boolean canDouble = false;
	/**
	 * Band drawn under the reels, attached right after the slot cells.
	 */
	public Sprite faixa;
	public BitmapTextureAtlas faixaAtlas;
	public TextureRegion faixaRegion;
	/**
	 * Arrow that points at the picked card in the double scene.
	 */
	public Sprite setaSpr;
	public TextureRegion setaRegion;
	public BitmapTextureAtlas setaAtlas;
	
	// line
	public Sprite[] line;
	public TextureRegion[] lineRegion;
	/**
	 * Small markers at the screen edges for each active line, drawn together with the lines by
	 * SetLine.
	 */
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
	/**
	 * Two-tile blinking badge that replaces the line count while a double is offered.
	 */
	public AnimatedSprite dobraSpr;
	/**
	 * Gate for the double scene: cleared by the first card or collect press, restored by
	 * ExitDobra.
	 */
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
	/**
	 * Looping choose animation shown until a card is picked.
	 */
	public AnimatedSprite dobraEscolhaSpr;
	public TiledTextureRegion dobraEscolhaRegion;

	public AnimatedSprite[] mAnim;
	public BitmapTextureAtlas mAnimAtlas;
	public TiledTextureRegion mAnimRegion;
	/**
	 * Per-card tap marks for the double scene, reset by ExitDobra.
	 */
	public boolean[] mAnimTouch;
	/**
	 * Face-up copies of the two cards drawn over mAnim after a pick; ClickDobra sets their tile to
	 * reveal the result.
	 */
	public AnimatedSprite[] miAnim;

	public ChangeableText dobraCredito;
	public ChangeableText dobraPremio;
	public ChangeableText dobraPossivel;

	/**
	 * Fills all 14 entries so each array matches the 14 animation frames ShowAnimSlotWin passes to
	 * animate.
	 */
	public GameActivity() {
		for (int i = 0; i < 14; i++) {
			frameDuration[i] = 100;
			frameBonusDuration[i] = 130;
		}
	}
	
	/**
	 * Loads the double-up textures and builds its sprites, texts and touch handlers. It needs
	 * cFont, so it runs after InitFont. The mFont created here is later replaced by InitMorango,
	 * but dobraPremio and dobraPossivel keep this 36 px font because the font is bound when each
	 * text is built.
	 */
	private void InitDobra(){

		dobraEscolhaAtlas = new BitmapTextureAtlas(2048, 1024,TextureOptions.DEFAULT);
		// 5 by 3 tiles, 15 frames; ShowDobra loops frames 0 to 13.
		dobraEscolhaRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(dobraEscolhaAtlas, this, "dobra_anim.png", 0, 0, 5, 3);
		dobraEscolhaSpr = new AnimatedSprite(220, 87, dobraEscolhaRegion);
		mEngine.getTextureManager().loadTexture(dobraEscolhaAtlas);
		
		dobraBgAtlas = new BitmapTextureAtlas(1024, 512,TextureOptions.DEFAULT);
		dobraBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(dobraBgAtlas, this, "01_telad.png", 0, 0);
		// The back button image shares the background atlas, at the same 653, 388 where btnVoltar
		// is drawn.
		btnVoltarRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(dobraBgAtlas, this, "voltar.png", 653, 388);
		mAnimAtlas = new BitmapTextureAtlas(1024, 1024,TextureOptions.DEFAULT);
		// 4 by 3 card tiles shared by the touch cards and, through deep copies, by the face-up
		// cards.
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
		BitmapTextureAtlas mAtlas = new BitmapTextureAtlas(256, 256);
    	mFont = FontFactory.createFromAsset(mAtlas, this, "expressway.ttf", 36, true, Color.WHITE);
        mEngine.getTextureManager().loadTexture(mAtlas);
        mEngine.getFontManager().loadFont(mFont);
		
		// Collect button: moves premio into credito with a counting display, then leaves the
		// double scene. With premio at 0, after a lost double, it leaves at once.
		btnVoltar = new Sprite(653, 388, btnVoltarRegion){
		       @Override
		       public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		    	   // Only a touch-down counts, so a single press fires once rather than again on
		    	   // move or release. Returning false leaves the event to other touch areas.
		    	   if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN && dobraCanTouch) {
		    		   // Cleared first so further taps during the count are ignored.
		    		   dobraCanTouch = false;
		    		   if (premio <= 0)
		    		   {
		    			   ExitDobra();
		    			   return false;
		    		   }
		    		   // countCredito and countPremio only drive the on-screen count; premio is moved
		    		   // into credito on the first pass and then zeroed, so later passes add 0 and the
		    		   // real balance changes once.
		    		   int countCredito = credito;
		    		   int countPremio = premio;
		    		   // counts the prize down into the credit in steps
		    		   while (true) {
		    			   // The step is the largest band below the remaining count: 250 counts
		    			   // down by 100 twice, then by 10 four times to 10, then by 1 ten times.
		    			   int inc = 1;
		    			   if (countPremio > 5000)
		    				   inc = 5000;
		    			   else if (countPremio > 1000)
		    				   inc = 1000;
		    			   else if (countPremio > 500)
		    				   inc = 500;
		    			   else if (countPremio > 100)
		    				   inc = 100;
		    			   else if (countPremio > 50)
		    				   inc = 50;
		    			   else if (countPremio > 10)
		    				   inc = 10;

	    				   credito += premio;
	    				   SetDobraCredito(credito);
	    				   premio = 0;
	    				   SetDobraPremio(premio);
	    				   
	    				   // For a positive prize each step is at most the remainder, so countPremio
	    				   // lands on exactly 0 and the loop ends at the check below.
	    				   countCredito += inc;
	    				   countPremio -= inc;	    				  
		    			   
		    			try {
						  SetDobraPremio(countPremio);
						  SetDobraCredito(countCredito);
					      if (countPremio < 1) {
							   break;
						  }
		    			  
					        // Each step blocks the thread handling the touch for 50 ms, so a large
					        // prize takes longer before the exit is scheduled.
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
					        // Returns to the main scene 1.5 s after the count finishes.
					        mHandler.postDelayed(mRunnable, 20*75);
		    	   }
		    	   return false;
		       }
		      };
		      // Opens the gates for the first visit; ExitDobra reopens them for later visits.
		      dobraCanTouch = true;
		      mAnimTouch = new boolean[2];
		      mAnimTouch[0] = true;
		      mAnimTouch[1] = true;
		    mAnim = new AnimatedSprite[2];
		    // Left card; the offsets put both cards at y 139.
		    mAnim[0] = new AnimatedSprite(40+40, 155-16, mAnimRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {
					if (touchEvent.getAction() == TouchEvent.ACTION_DOWN && mAnimTouch[0] && dobraCanTouch) {

					mAnimTouch[0] = false;
					
					ClickDobra(0);
					}
					return false;
				}
		    };
		    // Right card, touchable once per visit through mAnimTouch[1].
		    mAnim[1] = new AnimatedSprite(583+3, 155-16, mAnimRegion) {
				@Override
				public boolean onAreaTouched(final TouchEvent touchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {
					if (touchEvent.getAction() == TouchEvent.ACTION_DOWN && mAnimTouch[1] && dobraCanTouch) {
					
						mAnimTouch[1] = false;
					
					ClickDobra(1);
					}
					
					return false;
				}
		    };

		    miAnim = new AnimatedSprite[2];
		    // Separate region copies, so changing a face-up card's tile does not change the touch
		    // card under it.
		    miAnim[0] = new AnimatedSprite(40+40, 155-16, mAnimRegion.deepCopy());
		    miAnim[1] = new AnimatedSprite(583+3, 155-16, mAnimRegion.deepCopy());	    
		      
	    	// Credit label in cFont, which is why InitFont must run first.
	    	dobraCredito = new ChangeableText(215, 13
					, cFont, "0", 8);
	    	dobraPremio = new ChangeableText(500, 13
					, mFont, "0", 8);
	    	// Starts at the prize label's position until SetDobraPossivel moves it below.
	    	dobraPossivel = new ChangeableText(500, 13
					, mFont, "0", 8);

	    	// Green tint on the prize figures.
	    	dobraPossivel.setColor(0.1F, 1, 0.1F);
	    	dobraPremio.setColor(0.1F, 1, 0.1F);
	}
	
	/**
	 * Two decimals and at most four integer digits; DecimalFormat drops higher digits, so
	 * 12345.678 prints as 2345.68 with the device locale's decimal separator, and a grouping size
	 * of 6 keeps separators out of anything it can print.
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


	/**
	 * Starts the spin animation and clears what the last spin left on the main scene. Each reel
	 * cover plays a 10-frame strip twice whose frame times sum to 200, 300, 400, 500 and 600 ms
	 * per pass for reels 0 to 4, so the reels stop left to right, and the corner timer's 760 ms
	 * strip ends last. Each end handler runs on the update thread, swaps the cover for the real
	 * symbols and bounces the reel.
	 */
	public void AnimSlot() {
		
		for(int i = 0; i < 6; i++){
			// Covers removed by the last spin are attached again; attachChild throws
			// IllegalStateException for an entity that still has a parent, and the catch detaches
			// and retries.
			if(scene.getChildIndex(animSlot[i]) < 0)
			{
				try
				{
				scene.attachChild(animSlot[i]);
				}
				catch (IllegalStateException e)
				{
					scene.detachChild(animSlot[i]);
					scene.attachChild(animSlot[i]);
				}
			}
		}
		// Saves the balance the caller has already debited, hides the paid label and clears lines,
		// the double badge and win animations from the last spin.
		SetDbValues();
		SetPago(0);
		RemoveLines();		
		RemoveDobraSpr();		
		removeAnimSlotWin();
		bonusShow = false;	
		canDouble = false;
		
		// ao parar cada rolo, os simbolos descem 30px e voltam apos um pequeno atraso
		animSlot[0].animate(new long[] { 100,0,100,0,0,0,0,0,0,0 },2, new AnimatedSprite.IAnimationListener() {						
						@Override
						public void onAnimationEnd(AnimatedSprite arg0) {
						 runOnUpdateThread(new Runnable() {								
								@Override
								public void run() {
									// canSkip opens only now, so an early stop cannot come before
									// the first reel has landed.
									removeAnimSlot(0);
									canSkip = true;									
									// Drops the three symbols 30 px and lifts them back 70 ms
									// later with the stop sound; the other reels wait 100 ms.
									slots[0][0].setPosition(slots[0][0].getX(), slots[0][0].getY() + 30);
									slots[0][1].setPosition(slots[0][1].getX(), slots[0][1].getY() + 30);
									slots[0][2].setPosition(slots[0][2].getX(), slots[0][2].getY() + 30);
									mRunnable = new Runnable() {
							            public void run() {
							            	slots[0][0].setPosition(slots[0][0].getX(), slots[0][0].getY() - 30);									
											slots[0][1].setPosition(slots[0][1].getX(), slots[0][1].getY() - 30);
											slots[0][2].setPosition(slots[0][2].getX(), slots[0][2].getY() - 30);
							            	if(SoundON == true) {paraSound.play();}
							            }
							        };
									mHandler.postDelayed(mRunnable, 70);
								}
						 });
						}
			});
		
		animSlot[1].animate(new long[] { 0,100,0,100,0,100,0,0,0,0 },2, new AnimatedSprite.IAnimationListener() {
						
						@Override
						public void onAnimationEnd(AnimatedSprite arg0) {
							 runOnUpdateThread(new Runnable() {									
									@Override
									public void run() {
										removeAnimSlot(1);
										slots[1][0].setPosition(slots[1][0].getX(), slots[1][0].getY() + 30);										
										slots[1][1].setPosition(slots[1][1].getX(), slots[1][1].getY() + 30);
										slots[1][2].setPosition(slots[1][2].getX(), slots[1][2].getY() + 30);
										
										mRunnable = new Runnable() {
								            public void run() {
								            	slots[1][0].setPosition(slots[1][0].getX(), slots[1][0].getY() - 30);									
												slots[1][1].setPosition(slots[1][1].getX(), slots[1][1].getY() - 30);
												slots[1][2].setPosition(slots[1][2].getX(), slots[1][2].getY() - 30);
								            	if(SoundON == true) {paraSound.play();}
								            }
								        };
										mHandler.postDelayed(mRunnable, 100);
									}
							 });
							}
				});
		
		animSlot[2].animate(new long[] { 0,0,100,0,100,0,100,0,100,0 },2, new AnimatedSprite.IAnimationListener() {						
						@Override
						public void onAnimationEnd(AnimatedSprite arg0) {
						  runOnUpdateThread(new Runnable() {									
								@Override
								public void run() {
									removeAnimSlot(2);
									slots[2][0].setPosition(slots[2][0].getX(), slots[2][0].getY() + 30);									
									slots[2][1].setPosition(slots[2][1].getX(), slots[2][1].getY() + 30);
									slots[2][2].setPosition(slots[2][2].getX(), slots[2][2].getY() + 30);
									
									mRunnable = new Runnable() {
							            public void run() {
							            	slots[2][0].setPosition(slots[2][0].getX(), slots[2][0].getY() - 30);									
											slots[2][1].setPosition(slots[2][1].getX(), slots[2][1].getY() - 30);
											slots[2][2].setPosition(slots[2][2].getX(), slots[2][2].getY() - 30);
							            	if(SoundON == true) {paraSound.play();}
							            }
							        };
									mHandler.postDelayed(mRunnable, 100);
								}
						 });
						}
			});
		
		animSlot[3].animate(new long[] { 0,100,0,100,0,100,0,100,0,100 } ,2, new AnimatedSprite.IAnimationListener() {						
						@Override
						public void onAnimationEnd(AnimatedSprite arg0) {
							 runOnUpdateThread(new Runnable() {									
									@Override
									public void run() {
										removeAnimSlot(3);
										slots[3][0].setPosition(slots[3][0].getX(), slots[3][0].getY() + 30);									
										slots[3][1].setPosition(slots[3][1].getX(), slots[3][1].getY() + 30);
										slots[3][2].setPosition(slots[3][2].getX(), slots[3][2].getY() + 30);
										
										mRunnable = new Runnable() {
								            public void run() {
								            	slots[3][0].setPosition(slots[3][0].getX(), slots[3][0].getY() - 30);									
												slots[3][1].setPosition(slots[3][1].getX(), slots[3][1].getY() - 30);
												slots[3][2].setPosition(slots[3][2].getX(), slots[3][2].getY() - 30);
								            	if(SoundON == true) {paraSound.play();}
								            }
								        };
										mHandler.postDelayed(mRunnable, 100);
									}
							 });
							}
					});
		
		animSlot[4].animate(new long[] { 100,0,100,0,100,0,100,0,100,100 } ,2, new AnimatedSprite.IAnimationListener() {						
					@Override
					public void onAnimationEnd(AnimatedSprite arg0) {
					 runOnUpdateThread(new Runnable() {								
								@Override
								public void run() {
									removeAnimSlot(4);
									slots[4][0].setPosition(slots[4][0].getX(), slots[4][0].getY() + 30);									
									slots[4][1].setPosition(slots[4][1].getX(), slots[4][1].getY() + 30);
									slots[4][2].setPosition(slots[4][2].getX(), slots[4][2].getY() + 30);
									
									mRunnable = new Runnable() {
							            public void run() {
							            	slots[4][0].setPosition(slots[4][0].getX(), slots[4][0].getY() - 30);									
											slots[4][1].setPosition(slots[4][1].getX(), slots[4][1].getY() - 30);
											slots[4][2].setPosition(slots[4][2].getX(), slots[4][2].getY() - 30);
							            	if(SoundON == true) {paraSound.play();}
							            }
							        };
									mHandler.postDelayed(mRunnable, 100);
								}
						 });
						}
			});
				
		animSlot[5].animate(new long[] {100,100,100,100,0,0,90,90,90,90},2, new AnimatedSprite.IAnimationListener() {
						
						@Override
						public void onAnimationEnd(AnimatedSprite arg0) {
							 runOnUpdateThread(new Runnable() {									
									@Override
									public void run() {
										
										
										// Manual play gets input back; auto play keeps it locked
										// for its own next round, and a pending jackpot payout
										// keeps everything locked.
										if(!jogaAuto) {canTouch = true;}
										
										if(saiAcum) {canTouch = false; canDouble = false;}
										
										// removeAnimSlot(5) only detaches the timer, which has no
										// reel to reveal.
										removeAnimSlot(5);
										if(SoundON == true) {playSound.stop();}
										
										// Puts every cell back on its InitSlots grid position,
										// undoing any bounce offset still applied.
										slots[0][0].setPosition(50,75);
										slots[0][1].setPosition(50,177);
										slots[0][2].setPosition(50,279);
										
										slots[1][0].setPosition(177,75);
										slots[1][1].setPosition(177,177);
										slots[1][2].setPosition(177,279);
										
										slots[2][0].setPosition(301,75);
										slots[2][1].setPosition(301,177);
										slots[2][2].setPosition(301,279);
										
										slots[3][0].setPosition(425,75);
										slots[3][1].setPosition(425,177);
										slots[3][2].setPosition(425,279);
										
										slots[4][0].setPosition(551,75);
										slots[4][1].setPosition(551,177);
										slots[4][2].setPosition(551,279);

										try
										{
										// Verifica scores the spin; when the stake exceeds the
										// win, the difference feeds the jackpots, e.g. aposta 25
										// and premio 10 call SetAcumulado(15).
										Verifica();
										if(aposta > premio){SetAcumulado(aposta - premio);}
										}
										catch (Exception e)
										{
											e.printStackTrace();
										}
										
										mRunnable = new Runnable() {
								            public void run() {
								            	verificando = false;
								            }
								        };
										// Keeps the play button blocked for 200 ms more.
										mHandler.postDelayed(mRunnable, 200);
									}
							 });
																								
							}
			});
	}
	
	/**
	 * Starts the next queued bonus in a fixed priority: strawberries (bonusToCall[0]), pots (1),
	 * wheel (2), dice (3). Bonus exits post CallBonus again after 200 ms, and counts are used up
	 * as they run: ExitMorango and the pot or pumpkin exits zero theirs, while ShowRoleta and
	 * ShowDados take one each, so several wheel or dice wins play in turn. With nothing queued it
	 * sets bonusFim.
	 */
	public void CallBonus()
	{	
		bonusShow = true;
		// Auto play ends for the bonus, and its badge and pending round are removed.
		jogaAuto = false;
		RemoveAuto();
		
		// inibe cliques ate o bonus ser finalizado
		canTouch = false;
		
		// verifica qual o bonus a ser usado e chama o metodo correspondente
		if(bonusToCall[0] > 0)
		{		
		ShowMorango();
		}
		else
		{
			if(bonusToCall[1] > 0)
			{
				ShowCaldeirao();
			}
			else
			{
				if(bonusToCall[2] > 0)
				{
					ShowRoleta();
				}
				else
				{
					if(bonusToCall[3] > 0)
					{
						ShowDados();
					}
					else
					{
						bonusFim = true;
					}
				}
			}
		}
	}

	
	/**
	 * Resolves the double-up for the picked card (0 left, 1 right). A random tile 2 to 10 and a
	 * win draw are taken first, then timed posts turn the picked card at 250 ms, the other at 750
	 * ms, show the result message at 1250 ms and call ExitDobra at 5000 ms. A win doubles premio
	 * at once, e.g. 40 to 80; a loss sets it to 0.
	 */
	public void ClickDobra(int botao)
	{
		// Clears the saved replay, so a restart does not rerun the spin whose prize is being
		// gambled.
		dbase.SetReplayStatus(0);
		
		try{
		    // desenha as cartas virada na cena da dobra
			dobraScene.detachChild(miAnim[0]);
			dobraScene.attachChild(miAnim[0]);
			dobraScene.detachChild(miAnim[1]);
			dobraScene.attachChild(miAnim[1]);
			
			}
			catch (IllegalStateException e){e.printStackTrace();}
		
		// Stops showing the choose animation once a card is picked.
		dobraScene.detachChild(dobraEscolhaSpr); // retira o sprite do fundo
		dobraCanTouch = false;
				
		if(botao == 0)
		{
			// The arrow is flipped to point left at the left card and unflipped for the right one.
			setaSpr.setFlippedHorizontal(true);
			setaSpr.setPosition(222,199);
			dobraScene.attachChild(setaSpr);
		}
		
		if(botao == 1)
		{			
			setaSpr.setFlippedHorizontal(false);
			setaSpr.setPosition(491,199);
			dobraScene.attachChild(setaSpr);
		}
		
					
		// realiza a chamada aleatoria
		final int res = rand.nextInt(9)+2;
		
		// chance de ganhar a dobra
		int ganha = rand.nextInt(10) > 5 ? 1 : 0;
		
		// rand.nextInt(10) gives 0 to 9 and only 6 to 9 win, four chances in ten.
		if(ganha == 0)
		{
			premio = 0;
			
			// On a loss the picked card shows the random tile and the other shows tile 1; on a
			// win, below, the two are swapped.
			if(botao == 0)					
			{			
				// cartas escolhida (esquerda)
				mRunnable = new Runnable() {		        	
		            public void run() {
		            	if(SoundON == true) {cartaSound.play();}		            	
		            	miAnim[0].setCurrentTileIndex(res);
		            }
		        };
		        mHandler.postDelayed(mRunnable, 250);
		        				
				// carta propria
				mRunnable = new Runnable() {		        	
		            public void run() {	
		            	if(SoundON == true) {cartaSound.play();}
		            	miAnim[1].setCurrentTileIndex(1);
		            }
		        };
		        mHandler.postDelayed(mRunnable, 750);
			}
				
			if(botao == 1)
			{				
				// cartas escolhida (direita)
				mRunnable = new Runnable() {		        	
		            public void run() {
		            	if(SoundON == true) {cartaSound.play();}
		            	miAnim[1].setCurrentTileIndex(res);
		            }
		        };
		        mHandler.postDelayed(mRunnable, 250);
		        				
				// carta propria
				mRunnable = new Runnable() {		        	
		            public void run() {	
		            	if(SoundON == true) {cartaSound.play();}
		            	miAnim[0].setCurrentTileIndex(1);
		            }
		        };
		        mHandler.postDelayed(mRunnable, 750);		        
			}
		
			mRunnable = new Runnable() {		        	
	            public void run() {
	            	// The loss message stays until ExitDobra runs at 5000 ms.
	            	if(SoundON == true) {bonusSound.pause(); opaSound.play();}
	            	dobraScene.attachChild(perdeuSpr);
	            }
	        };
	        mHandler.postDelayed(mRunnable, 1250);
	        
	        mRunnable = new Runnable() {		        	
	            public void run() {
	            	 ExitDobra();
	            }
	        };
	        mHandler.postDelayed(mRunnable, 5000);
		}
		
		else
		{
			if(botao == 0)					
			{			
				// cartas escolhida (esquerda)
				mRunnable = new Runnable() {		        	
		            public void run() {
		            	if(SoundON == true) {cartaSound.play();}
		            	miAnim[0].setCurrentTileIndex(1);
		            }
		        };
		        mHandler.postDelayed(mRunnable, 250);
		        				
				// carta propria
				mRunnable = new Runnable() {		        	
		            public void run() {	
		            	if(SoundON == true) {cartaSound.play();}
		            	miAnim[1].setCurrentTileIndex(res);
		            }
		        };
		        mHandler.postDelayed(mRunnable, 750);
			}
				
			if(botao == 1)
			{				
				// cartas escolhida (direita)
				mRunnable = new Runnable() {		        	
		            public void run() {
		            	if(SoundON == true) {cartaSound.play();}
		            	miAnim[1].setCurrentTileIndex(1);
		            }
		        };
		        mHandler.postDelayed(mRunnable, 250);
		        				
				// carta propria
				mRunnable = new Runnable() {		        	
		            public void run() {	
		            	if(SoundON == true) {cartaSound.play();}
		            	miAnim[0].setCurrentTileIndex(res);
		            }
		        };
		        mHandler.postDelayed(mRunnable, 750);		        
			}
			
			dobraCanTouch = false;
			
			// Doubled before the cards turn, so ExitDobra already finds the settled prize when it
			// refreshes the display.
			premio = premio * 2;
			
			mRunnable = new Runnable() {		        	
	            public void run() {
	            	bonusSound.pause();
	            	if(SoundON == true) {ganhouSound.play();}
	            	dobraScene.attachChild(dobrouSpr);	            		            	
	            }
	        };
	        mHandler.postDelayed(mRunnable, 1250);
	        
	        mRunnable = new Runnable() {		        	
	            public void run() {
	            	 ExitDobra();
	            }
	        };
	        mHandler.postDelayed(mRunnable, 5000);
		}
	}

	/**
	 * Shows or hides the bet, max bet and auto buttons; btnLinha stays visible because it switches
	 * to the double tile while a double is offered.
	 */
	public void setBtnVisible(boolean opcao)
	{
		// set visible dos btn
		
		btnAposta.setVisible(opcao);
		btnTabela.setVisible(opcao);
		btnAuto.setVisible(opcao);
	}
		
	
	/**
	 * Builds strawberry index at x, y. A tap counts once per strawberry per round through
	 * moraAnimTouched, and only while moraCanTouch is set, which EscolheMorango clears during each
	 * reveal.
	 */
	public void CreateMora(final int index, float x, float y)
	{
		// Own tile copy, so each strawberry keeps its own reveal frame while the others animate.
		moraAnim[index] = new AnimatedSprite(x , y , morangoRegion.deepCopy())
		{  	                
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					if(moraCanTouch)
					{
						if(!moraAnimTouched[index])
						{
							moraAnimTouched[index] = true;
							EscolheMorango(index);							
						}															
					}
				}
				return false;
			}                
        };
	}
	
	/**
	 * Fills the main scene in draw order, later children drawing on top: background, reels, band,
	 * active lines, buttons, texts and the paid label. It runs once, right after InitAll.
	 */
	public void DrawAll()
	{         	
		System.out.println("Draw");
		
		DrawBackground();
		DrawSlots();
		scene.attachChild(faixa); // faixa
		// lineBet is still the 1 from InitLines here; onLoadComplete redraws the lines after
		// restoring the saved bet.
		DrawLines(lineBet);
		DrawButtons();
		DrawFont();
		ShowPago();
	}
	
	public void DrawBackground()
	{
		scene.attachChild(background);
	}

	// ===========================================================
	// Init and Draw functions
	// ===========================================================
	public void InitAll() {

		// InitSlots must run before InitAnimSlotWin, which copies slotsRegion. InitAbobora reads
		// apBet, bonusToCall and cFont, so it must come after whatever sets them.
		InitBackground();
		InitSound();
		InitSlots();
		InitAnimSlotWin();
		InitFaixa();
		InitLines();

		// GetDbValues loads credito before InitFont builds creditoText from it, and InitLines has
		// already set lineBet, apBet, aposta and premio for the other texts.
		GetDbValues();

		// InitFont creates cFont, which the texts of every later Init method here are built with.
		InitFont();
		InitButtons();
		InitHud();
		InitTabela();
		InitDobra();
		InitCaldeirao();
		InitAbobora();
		InitMorango();
		InitRoleta();
		InitDados();
	}

	/**
	 * Creates the 15 win sprites at 0, 0; ShowAnimSlotWin moves each onto its cell before
	 * animating.
	 */
	public void InitAnimSlotWin() {
		this.animSlotWin = new AnimatedSprite[5][3];
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 3; j++) {
				this.animSlotWin[i][j] = new AnimatedSprite(0, 0,
						this.slotsRegion.deepCopy());
			}
		}

	}

	/**
	 * Attaches the HUD texts and the logo, then writes their current values through the Set
	 * methods, which also centre each on its anchor.
	 */
	public void DrawFont() {
		scene.attachChild(lineText);
		scene.attachChild(betText);
		scene.attachChild(apostaText);
		scene.attachChild(creditoText);
		scene.attachChild(logoSpr);
		scene.attachChild(premioSpr);
		scene.attachChild(premioText);
		scene.attachChild(acumMinText);
		scene.attachChild(acumMaxText);

		SetAposta();
		SetCredito();
		SetPremio();
		SetAcumMin();
		SetAcumMax();
	}

	/**
	 * Attaches the first z line sprites; one already attached throws and is skipped.
	 */
	public void DrawLines(int z) {
		for (int x = 0; x < z; x++) {
			try {
				scene.attachChild(line[x]);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Attaches all 15 cells, then shows random symbols 0 to 9 until the first spin's results
	 * arrive.
	 */
	public void DrawSlots() {
		for (int x = 0; x < 5; x++) {
			for (int y = 0; y < 3; y++) {
				try {
					scene.attachChild(slots[x][y]);
				} catch (Exception e) {
				}
			}
		}
		for (int x = 0; x < 5; x++) {
			SetSlot(x, rand.nextInt(10), rand.nextInt(10), rand.nextInt(10));
		}
	}

	/**
	 * Attaches the edge markers of the first z lines, skipping any already in the scene.
	 */
	public void DrawLineCrop(int z) {
		for (int x = 0; x < z; x++) {
			if (scene.getChildIndex(lineCrop[x]) < 0) {
				try {
					scene.attachChild(lineCrop[x]);
				} catch (Exception e) {
				}
			}
		}
	}
	
	/**
	 * Registers the buttons as touch areas so their onAreaTouched overrides receive events. The
	 * sound button's tile reflects the saved switch, tile 1 for on and tile 0 for off.
	 */
	public void DrawButtons() {
		scene.attachChild(btnMenu);
		scene.registerTouchArea(btnMenu);
		scene.attachChild(btSom);
		scene.registerTouchArea(btSom);

		// A missing preference counts as sound on.
		if (sp.getBoolean("SoundON", true)) {
			btSom.setCurrentTileIndex(1);
		} else {			
			SoundON=false;
			btSom.setCurrentTileIndex(0);
		}

		scene.attachChild(btnInfo);
		scene.registerTouchArea(btnInfo);

		scene.attachChild(btnJoga);
		scene.attachChild(btnAuto);
		scene.attachChild(btnAposta);
		scene.attachChild(btnLinha);
		scene.attachChild(btnTabela);
		scene.registerTouchArea(btnJoga);
		scene.registerTouchArea(btnAuto);
		scene.registerTouchArea(btnAposta);
		scene.registerTouchArea(btnLinha);
		scene.registerTouchArea(btnTabela);
	}

	/**
	 * Opens the picked pumpkin. The saved pumpkin count is cleared first, so a restart does not
	 * reopen this round. The chosen sprite is raised above the others, and its 11-frame opening,
	 * frames 7 to 17 at 200 ms each played once, ends in SetAnbNum. anbCanTouch stays false until
	 * ExitAbobora.
	 */
	public void EscolheAbobora(final int index) {
		this.dbase.SetBonusToCall(0);
		this.anbCanTouch = false;
		this.anbAnimTouched[index] = true;
		long[] durations = new long[11];
		for (int i = 0; i < 11; i++) {
			durations[i] = 200L;
		}
		// brings the chosen pumpkin to the front
		this.anbAnim[index].setZIndex(9);
		this.aboboraScene.sortChildren();
		this.aboboraScene.attachChild(this.parabensSpr);
		if (SoundON) {
			this.bonusSound.pause();
			this.fimAboboraSound.play();
		}
		this.anbAnim[index].animate(durations, 7, 17, 0,
				new AnimatedSprite.IAnimationListener() {
					@Override
					public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
						GameActivity.this.SetAnbNum(index);
					}
				});
	}

	/**
	 * Opens the picked pot. The bonus pot, content 8, plays frames 9 to 20 at 150 ms each; any
	 * other plays frames 21 to 28 and then the win sound. Both end in SetCalNum with the pot's
	 * index.
	 */
	public void EscolheCaldeirao(final int index) {
		// Clears the saved replay once the bonus is being played.
		this.dbase.SetReplayStatus(0);
		this.caldCanTouch = false;
		this.caldAnimTouched[index] = true;
		this.caldeiraoScene.attachChild(this.yeahSpr);
		// prize 8 shows the bonus animation
		if (this.caldPrizes[index] == 8) {
			long[] durations = new long[12];
			for (int i = 0; i < 12; i++) {
				durations[i] = 150L;
			}
			if (SoundON) {
				this.bonusSound.pause();
				this.mostraBonusSound.play();
			}
			this.caldAnim[index].animate(durations, 9, 20, 0,
					new AnimatedSprite.IAnimationListener() {
						@Override
						public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
							GameActivity.this.SetCalNum(index);
						}
					});
		} else {
			long[] durations = new long[8];
			for (int i = 0; i < 8; i++) {
				durations[i] = 150L;
			}
			if (SoundON) {
				this.caldSelSound.play();
			}
			this.caldAnim[index].animate(durations, 21, 28, 0,
					new AnimatedSprite.IAnimationListener() {
						@Override
						public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
							GameActivity.this.SetCalNum(index);
							if (GameActivity.this.SoundON) {
								GameActivity.this.bonusSound.pause();
								GameActivity.this.ganhouSound.play();
							}
						}
					});
		}
	}

	/**
	 * Drops the picked die: its face cycles every 15 ms while a 0.7 s path modifier moves it down
	 * its column, and the modifier's finish calls SetDado. dadoCanTouch stays false until
	 * ExitDados.
	 */
	public void EscolheDado(final int index) {
		this.dbase.SetReplayStatus(0);
		if (SoundON) {
			this.bonusSelSound.play();
		}
		this.dadoCanTouch = false;
		this.dadoAnim[index].animate(15L);
		IEntityModifier[] modifiers = { new PathModifier(0.7F, this.path[index]) };
		this.dadoModifier = new LoopEntityModifier(
				new SequenceEntityModifier(modifiers), 1,
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierFinished(final IModifier<IEntity> pModifier,
							final IEntity pItem) {
						GameActivity.this.SetDado(index);
					}

					@Override
					public void onModifierStarted(final IModifier<IEntity> pModifier,
							final IEntity pItem) {
					}
				});
		this.dadoAnim[index].registerEntityModifier(this.dadoModifier);
	}

	/**
	 * Reveals a strawberry. Its prize is the content's multiplier times apBet times
	 * bonusToCall[0], e.g. content 3 with apBet 2 and one bonus count gives 20 x 2 x 1 = 40. A
	 * content below 6 with a non-zero prize plays frames 1 to 9, books the prize through
	 * SetMorango and reopens taps; otherwise frames 10 to 16 play and MorangoSaida ends the round
	 * 100 ms later.
	 */
	public void EscolheMorango(final int index) {
		// Taps stay closed while the reveal plays.
		this.moraCanTouch = false;
		Integer prize = this.moraPrizeValues[this.moraPrizes[index]]
				* this.apBet * this.bonusToCall[0];
		if (this.moraPrizes[index] < 6 && prize != 0) {
			Log.d("MAINACTIVITY", "ELSE MORAPRIZES");
			if (SoundON) {
				this.bonusSelSound.play();
			}
			this.moraAnim[index].animate(new long[] { 150L, 150L, 150L, 150L,
					150L, 150L, 150L, 150L, 150L }, 1, 9, 0,
					new AnimatedSprite.IAnimationListener() {
						@Override
						public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
							GameActivity.this.SetMorango(index);
							GameActivity.this.moraAnim[index].detachSelf();
							GameActivity.this.moraCanTouch = true;
						}
					});
		} else {
			// Clears the saved replay as the round ends.
			this.dbase.SetReplayStatus(0);
			Log.d("MAINACTIVITY", "IF MORAPRIZES");
			if (SoundON) {
				this.bonusEndSound.play();
			}
			this.moraCanTouch = false;
			this.moraAnim[index].animate(new long[] { 150L, 150L, 150L, 150L,
					150L, 150L, 150L }, 10, 16, 0,
					new AnimatedSprite.IAnimationListener() {
						@Override
						public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
							GameActivity.this.mRunnable = new Runnable() {
								@Override
								public void run() {
									GameActivity.this.MorangoSaida();
								}
							};
							GameActivity.this.mHandler.postDelayed(GameActivity.this.mRunnable, 100L);
						}
					});
		}
	}

	/**
	 * Leaves the pumpkin bonus: the scene's children are removed on the update thread, the
	 * pumpkins reset, the pumpkin count used up and the main scene shown with the double offered
	 * if premio is above 0. CallBonus runs 200 ms later for anything still queued.
	 */
	public void ExitAbobora() {
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				GameActivity.this.aboboraScene.detachChildren();
				GameActivity.this.aboboraScene.detachSelf();
			}
		});
		if (SoundON) {
			this.bonusSound.pause();
		}
		this.anbAnim[0].stopAnimation(0);
		this.anbAnim[1].stopAnimation(0);
		this.anbAnim[2].stopAnimation(0);
		this.anbAnim[3].stopAnimation(0);
		this.anbAnim[4].stopAnimation(0);
		this.anbCanTouch = true;
		this.anbAnimTouched[0] = false;
		this.anbAnimTouched[1] = false;
		this.anbAnimTouched[2] = false;
		this.anbAnimTouched[3] = false;
		this.anbAnimTouched[4] = false;
		// canTouch stays false and canDouble true, so the play button's second branch handles the
		// next press.
		this.canTouch = false;
		this.bonusShow = false;
		this.canDouble = true;
		showDobraSprBonus();
		this.bonusToCall[1] = 0;
		this.mEngine.setScene(this.scene);
		SetPremio();
		this.mRunnable = new Runnable() {
			@Override
			public void run() {
				GameActivity.this.CallBonus();
			}
		};
		this.mHandler.postDelayed(this.mRunnable, 200L);
	}

	/**
	 * Leaves the dice round the same way; ShowDados already took its count, so CallBonus opens
	 * another round if one remains.
	 */
	public void ExitDados() {
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				GameActivity.this.dadosScene.detachChildren();
				GameActivity.this.dadosScene.detachSelf();
			}
		});
		if (SoundON) {
			this.bonusSound.pause();
		}
		this.dadoCanTouch = true;
		this.mEngine.setScene(this.scene);
		this.canTouch = false;
		this.canDouble = true;
		this.bonusShow = false;
		SetPremio();
		this.mRunnable = new Runnable() {
			@Override
			public void run() {
				GameActivity.this.CallBonus();
			}
		};
		this.mHandler.postDelayed(this.mRunnable, 200L);
	}

	/**
	 * Leaves the pot round. A non-zero nextBonus, sent by MostraCaldeirao for the bonus pot, goes
	 * straight to the pumpkins and keeps bonusToCall[1] for them to size their prize; zero returns
	 * to the main scene and uses the count up.
	 */
	public void ExitCaldeirao(int nextBonus) {
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				GameActivity.this.caldeiraoScene.detachChildren();
				GameActivity.this.caldeiraoScene.detachSelf();
			}
		});
		this.caldCanTouch = true;
		this.caldAnimTouched[0] = false;
		this.caldAnimTouched[1] = false;
		this.caldAnimTouched[2] = false;
		this.caldAnimTouched[3] = false;
		this.caldAnimTouched[4] = false;
		this.caldAnim[0].stopAnimation(0);
		this.caldAnim[1].stopAnimation(0);
		this.caldAnim[2].stopAnimation(0);
		this.caldAnim[3].stopAnimation(0);
		this.caldAnim[4].stopAnimation(0);
		if (SoundON) {
			this.bonusSound.pause();
		}
		if (nextBonus != 0) {
			ShowAbobora();
		} else {
			this.canTouch = false;
			this.canDouble = true;
			showDobraSprBonus();
			this.bonusShow = false;
			this.bonusToCall[1] = 0;
			this.mEngine.setScene(this.scene);
			SetPremio();
			this.mRunnable = new Runnable() {
				@Override
				public void run() {
					GameActivity.this.CallBonus();
				}
			};
			this.mHandler.postDelayed(this.mRunnable, 200L);
		}
	}

	/**
	 * Leaves the double scene. Touch areas are cleared because ShowDobra registers them again on
	 * every visit. canTouch is set, so the next play press collects premio through CreditarJogada
	 * once SetPremio has marked a prize.
	 */
	public void ExitDobra() {
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				GameActivity.this.dobraScene.clearTouchAreas();
				GameActivity.this.dobraScene.detachChildren();
				GameActivity.this.dobraScene.detachSelf();
				GameActivity.this.dobraCanTouch = true;
				for (int i = 0; i < 2; i++) {
					GameActivity.this.miAnim[i].stopAnimation(0);
					GameActivity.this.mAnimTouch[i] = true;
				}
			}
		});
		this.canDouble = false;
		this.canTouch = true;
		this.mEngine.setScene(this.scene);
		RemoveDobraSpr();
		SetPremio();
		SetCredito();
		this.bonusSound.pause();
	}

	/**
	 * Leaves the strawberry round; premio already holds the round total from MorangoSaida, and
	 * bonusToCall[0] is zeroed because one round pays all strawberry lines through its multiplier.
	 */
	public void ExitMorango() {
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				GameActivity.this.morangoScene.detachChildren();
				GameActivity.this.morangoScene.detachSelf();
			}
		});
		this.moraCanTouch = true;
		for (int i = 0; i < 12; i++) {
			this.moraAnimTouched[i] = false;
		}
		this.bonusSound.pause();
		this.canTouch = false;
		this.bonusShow = false;
		showDobraSprBonus();
		this.bonusToCall[0] = 0;
		this.mEngine.setScene(this.scene);
		SetPremio();
		this.mRunnable = new Runnable() {
			@Override
			public void run() {
				GameActivity.this.CallBonus();
			}
		};
		this.mHandler.postDelayed(this.mRunnable, 200L);
	}

	/**
	 * Leaves the wheel round; ParaRoleta has already replaced premio with the wheel prize.
	 */
	public void ExitRoleta() {
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				GameActivity.this.roletaScene.detachChildren();
				GameActivity.this.roletaScene.detachSelf();
				GameActivity.this.roletaSpr.unregisterEntityModifier(GameActivity.this.rotationModifier);
			}
		});
		if (SoundON) {
			this.bonusSound.pause();
		}
		this.roletaCanTouch = true;
		this.mEngine.setScene(this.scene);
		this.canTouch = false;
		this.canDouble = true;
		this.bonusShow = false;
		SetPremio();
		this.mRunnable = new Runnable() {
			@Override
			public void run() {
				GameActivity.this.CallBonus();
			}
		};
		this.mHandler.postDelayed(this.mRunnable, 200L);
	}

	/**
	 * Fills slotTileValues for a spin. i equal to 1 is a replay that hands the saved numbers ss to
	 * the generator and does not count toward jogadas. System.arraycopy on int[][] copies the row
	 * references, not the symbols.
	 */
	public void GenerateNumber(int i, String[] ss) {
		// paying is allowed only after 239 plays
		this.podePagar = this.jogadas >= 239L;
		this.gen.Generate(this.apBet, this.lineBet, this.credito, this.bloqueado, ss, i, this.podePagar);
		if (i != 1)
			this.jogadas++;
		System.arraycopy(this.gen.slotVal, 0, this.slotTileValues, 0, this.gen.slotVal.length);
	}

	/**
	 * Loads the balance and the three jackpots from the store and fixes acupor at 5.0.
	 */
	public void GetDbValues() {
		this.credito = this.dbase.GetCredito();
		this.acumMin = this.dbase.GetAcumulado(0);
		this.acumMed = this.dbase.GetAcumulado(1);
		this.acumMax = this.dbase.GetAcumulado(2);
		this.dbase.GetAdmin();
		this.acupor = 5.0;
	}

	/**
	 * Loads the pumpkin textures and builds five pick sprites and three score texts. anbBns is 0
	 * here because InitLines left bonusToCall all zeros; ShowAbobora recomputes it on entry.
	 */
	public void InitAbobora() {
		// bg
		this.anbBgAtlas = new BitmapTextureAtlas(1024, 512,
				TextureOptions.DEFAULT);
		this.anbBgRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.anbBgAtlas, this, "01_telab2.png", 0, 0);

		// anim abobora
		this.anbAnimAtlas = new BitmapTextureAtlas(2048, 512,
				TextureOptions.DEFAULT);
		this.anbAnimRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.anbAnimAtlas, this, "01_anb.png",
						0, 0, 9, 2);

		this.parabensAtlas = new BitmapTextureAtlas(1024, 128,
				TextureOptions.DEFAULT);
		this.parabensRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.parabensAtlas, this, "msg_parabens.png", 0, 0);
		this.parabensSpr = new Sprite(108, 1, this.parabensRegion);

		this.mEngine.getTextureManager().loadTexture(this.parabensAtlas);
		this.mEngine.getTextureManager().loadTexture(this.anbBgAtlas);
		this.mEngine.getTextureManager().loadTexture(this.anbAnimAtlas);

		this.anbCanTouch = true;
		this.anbAnimTouched = new boolean[5];
		this.anbAnimTouched[0] = false;
		this.anbAnimTouched[1] = false;
		this.anbAnimTouched[2] = false;
		this.anbAnimTouched[3] = false;
		this.anbAnimTouched[4] = false;

		this.anbBns = this.apBet * this.bonusToCall[1];
		this.anbBgSpr = new Sprite(0, 0, this.anbBgRegion);

		this.anbAnim = new AnimatedSprite[5];
		// Each pumpkin has its own tile copy, so only the picked one plays its opening frames.
		this.anbAnim[0] = new AnimatedSprite(40, 91, this.anbAnimRegion
				.deepCopy()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// EscolheAbobora clears anbCanTouch at once, so no second pumpkin opens in the
				// same round.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
						&& GameActivity.this.anbCanTouch) {
					EscolheAbobora(0);
				}
				return false;
			}
		};
		this.anbAnim[1] = new AnimatedSprite(169, 91, this.anbAnimRegion
				.deepCopy()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
						&& GameActivity.this.anbCanTouch) {
					EscolheAbobora(1);
				}
				return false;
			}
		};
		this.anbAnim[2] = new AnimatedSprite(294, 91, this.anbAnimRegion
				.deepCopy()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
						&& GameActivity.this.anbCanTouch) {
					EscolheAbobora(2);
				}
				return false;
			}
		};
		this.anbAnim[3] = new AnimatedSprite(421, 91, this.anbAnimRegion
				.deepCopy()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
						&& GameActivity.this.anbCanTouch) {
					EscolheAbobora(3);
				}
				return false;
			}
		};
		this.anbAnim[4] = new AnimatedSprite(554, 91, this.anbAnimRegion
				.deepCopy()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN
						&& GameActivity.this.anbCanTouch) {
					EscolheAbobora(4);
				}
				return false;
			}
		};

		// Bonus, credit and prize texts; their Set methods centre them on x 254.
		this.anbBonus = new ChangeableText(200, 372, this.cFont, "0", 8);
		this.anbCredito = new ChangeableText(200, 410, this.cFont, "0", 8);
		this.anbPremio = new ChangeableText(200, 446, this.cFont, "0", 8);
	}


    /**
     * Loads the HUD images, which are the auto badge, paid label, prize banner, logo and the
     * two-tile double badge, plus a bold 20 px font for the paid figure, whose colour -1, all bits
     * set, is white.
     */
    public void InitHud() {
        jogaAutoAtlas = new BitmapTextureAtlas(256, 64, TextureOptions.DEFAULT);
        pagoAtlas = new BitmapTextureAtlas(128, 32, TextureOptions.DEFAULT);
        premioAtlas = new BitmapTextureAtlas(256, 128, TextureOptions.DEFAULT);
        logoAtlas = new BitmapTextureAtlas(256, 128, TextureOptions.DEFAULT);
        dobraAtlas = new BitmapTextureAtlas(128, 128, TextureOptions.DEFAULT);
        jogaAutoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(jogaAutoAtlas, this, "01_auto.png", 0, 0);
        pagoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pagoAtlas, this, "pago.png", 0, 0);
        premioRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(premioAtlas, this, "premio_tile.png", 0, 0);
        logoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(logoAtlas, this, "halloween_logo.png", 0, 0);
        dobraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(dobraAtlas, this, "01_dobra.png", 0, 0, 1, 2);
        mEngine.getTextureManager().loadTexture(premioAtlas);
        mEngine.getTextureManager().loadTexture(logoAtlas);
        mEngine.getTextureManager().loadTexture(jogaAutoAtlas);
        mEngine.getTextureManager().loadTexture(pagoAtlas);
        mEngine.getTextureManager().loadTexture(dobraAtlas);
        jogaAutoSpr = new Sprite(258, 26, jogaAutoRegion);
        pagoSpr = new Sprite(50, 50, pagoRegion);
        premioSpr = new Sprite(259, 0, premioRegion);
        logoSpr = new Sprite(260, 0, logoRegion);
        pFontAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        pFont = new Font(pFontAtlas, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, -1);
        mEngine.getTextureManager().loadTexture(pFontAtlas);
        mEngine.getFontManager().loadFont(pFont);
        pagoText = new ChangeableText(126, 46, pFont, "0", 8);
        pagoText.setColor(0, 0.8f, 1);
        // showDobraSprBonus animates its two tiles at 150 ms so the badge blinks.
        dobraSpr = new AnimatedSprite(330, 41, dobraRegion);
    }

    public void InitBackground() {
        backgroundAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);
        backgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundAtlas, this, "01_telabot.png", 0, 0);
        mEngine.getTextureManager().loadTexture(backgroundAtlas);
        background = new Sprite(0, 0, backgroundRegion);
    }

    public void InitFaixa() {
        faixaAtlas = new BitmapTextureAtlas(1024, 64, TextureOptions.DEFAULT);
        faixaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(faixaAtlas, this, "faixa.png", 0, 0);
        mEngine.getTextureManager().loadTexture(faixaAtlas);
        faixa = new Sprite(49, 381, faixaRegion);
    }

    /**
     * Starts a fresh spin: locks input, debits the stake, shows the new balance, draws symbols and
     * starts the reel animation. The play button has already checked credito >= aposta on its
     * first branch.
     */
    private void NovaJogada() {
        Log.i("Jogando", "Realizando uma nova jogada");
        canTouch = false;
        bonusFim = false;
        credito -= aposta;
        RemoveDobraSpr();
        SetCredito();
        GenerateNumber(0, null);
        AnimSlot();

        if (SoundON) {
            playSound.play();
        }
        SetCredito();
    }

    /**
     * Stops the spin early: removeAnimSlot reveals the final symbols of each reel still covered.
     * The corner timer animSlot[5] is left running, so Verifica still runs when it ends.
     */
    private void ParadaAntecipada() {
        Log.i("Jogando", "Parada antecipada");
        if (SoundON) {
            playSound.stop();
            paraSound.play();
        }
        canSkip = false;
        runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 5; i++) {
                    if (animSlot[i].isAnimationRunning()) {
                        removeAnimSlot(i);
                    }
                }
            }
        });
    }

    /**
     * Collects the pending win: moves premio into credito, shows the paid amount, clears the
     * replay and reopens play.
     */
    private void CreditarJogada() {
        Log.i("Jogando", "Creditando o valor ganho");
        RemoveDobraSpr();
        credito += premio;
        dbase.SetReplayStatus(0);
        SetPago(premio);
        premio = 0;
        SetPremio();
        SetCredito();
        canDouble = false;
        premiacao = false;
        canTouch = true;
    }

    /**
     * Loads the button textures and defines the main screen's touch handlers. Each handler returns
     * false, so the engine keeps passing the event to other touch areas.
     */
    public void InitButtons() {

        btnAtlas = new BitmapTextureAtlas(512, 128, TextureOptions.NEAREST_PREMULTIPLYALPHA);
        btnLinhaAtlas = new BitmapTextureAtlas(256, 128, TextureOptions.NEAREST_PREMULTIPLYALPHA);
        btnAtlas2 = new BitmapTextureAtlas(64, 64, TextureOptions.NEAREST_PREMULTIPLYALPHA);
        btnJogaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(btnAtlas, this, "joga.png", 0, 0);
        btnAutoRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(btnAtlas, this, "btnauto.png", 87, 0);
        btnApostaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(btnAtlas, this, "aposta.png", 174, 0);
        btnLinhaRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(btnLinhaAtlas, this, "linha.png", 0, 0, 2, 1);
        btnTabelaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(btnAtlas, this, "tabela.png", 348, 0);
        btnMenuRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(btnAtlas2, this, "btnmenu.png", 0, 0);
        btSomAtlas = new BitmapTextureAtlas(64, 64, TextureOptions.NEAREST_PREMULTIPLYALPHA);
        btSomRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(btSomAtlas, this, "som.png", 0, 0, 1, 2);

        mEngine.getTextureManager().loadTexture(btSomAtlas);
        mEngine.getTextureManager().loadTexture(btnAtlas);
        mEngine.getTextureManager().loadTexture(btnAtlas2);
        mEngine.getTextureManager().loadTexture(btnLinhaAtlas);
        //inicialização dos botões

        btnJoga = new Sprite(713, 384, btnJogaRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // While auto play, verification or a queued bonus is pending, the play button does
                // nothing at all.
                if (jogaAuto) {
                    return false;
                }
                if (verificando) {
                    return false;
                }
                if (bonusToCall[0] > 0 || bonusToCall[1] > 0 || bonusToCall[2] > 0 || bonusToCall[3] > 0) {
                    return false;
                }

                //Se tocar no botão JOGAR, inicia uma nova jogada ou credita o prêmio
                if (event.getAction() == MotionEvent.ACTION_DOWN && canTouch && credito >= aposta && !jogaAuto) {
                    // With input open, a pending prize is collected first; a new spin starts only
                    // when premiacao is clear.
                    if (!premiacao) {
                        NovaJogada();
                    } else {
                        CreditarJogada();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_DOWN && !canTouch && canDouble && !jogaAuto) {

                    // While the double badge is offered canTouch is false, so this branch lets the
                    // press collect premio.
                    if (premiacao) {
                        CreditarJogada();
                    } else {
                        NovaJogada();
                    }
                    //se tocar no botão Parar enquanto anima, faz a parada antecipada
                } else if (event.getAction() == MotionEvent.ACTION_DOWN && canSkip && !jogaAuto) {
                    ParadaAntecipada();
                }
                // bonusFim means CallBonus found nothing queued, so input reopens.
                if (bonusFim) {
                    canTouch = true;
                }
                // Saves credito on every touch event reaching this button, moves and releases
                // included.
                SetDbValues();
                return false;
            }
        };

        // Menu button: shows a loaded interstitial first and opens the menu once it is dismissed
        // or fails to show; with none loaded the menu opens at once.
        btnMenu = new Sprite(415, 424, btnMenuRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(GameActivity.this);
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
                }
                return false;
            }
        };

        // Sound switch at x 240; tile 1 means on. The new state is saved so DrawButtons restores
        // it next time.
        btSom = new AnimatedSprite(480 / 2, 444, btSomRegion.deepCopy()) {
            @Override
            public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (btSom.getCurrentTileIndex() == 1) {
                        btSom.setCurrentTileIndex(0);
                        SoundON = false;
                        ed.putBoolean("SoundON", SoundON);
                        ed.apply();
                    } else {
                        btSom.setCurrentTileIndex(1);
                        SoundON = true;
                        ed.putBoolean("SoundON", SoundON);
                        ed.apply();
                    }
                }
                return false;
            }
        };

        // Info button reuses the menu button image at x 478 and opens the pay table only while
        // input is open.
        btnInfo = new Sprite(478, 424, btnMenuRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && canTouch) {
                    ShowTabela();

                }
                return false;
            }
        };

        // The first branch starts auto play when credit covers the stake; the second stops it, but
        // only while a spin is animating and the corner timer is still running.
        btnAuto = new Sprite(713, 288, btnAutoRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && canTouch && !jogaAuto && credito >= aposta) {
                    canTouch = false;
                    jogaAuto = true;
                    ShowAuto();
                    JogaAuto();
                } else if (event.getAction() == MotionEvent.ACTION_DOWN && !canTouch && jogaAuto && animSlot[5].isAnimationRunning()) {
                    RemoveAuto();
                    jogaAuto = false;
                }
                return false;
            }
        };

        btnAposta = new Sprite(713, 192, btnApostaRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                //Aumenta o valor da aposta
                if (event.getAction() == MotionEvent.ACTION_DOWN && canTouch) {
                    // Raises the line bet by one, wrapping 40 to 1.
                    apBet = apBet + 1;
                    if (apBet > 40) {
                        apBet = 1;
                    }
                    SetBet();
                    if (SoundON) {
                        // Plays one of five sounds by (apBet - 1) mod 5: apBet 12 gives 1, so
                        // linhaSound[6].
                        if (apBet == 1 || apBet == 6 || apBet == 11 || apBet == 16 || apBet == 21 || apBet == 26 || apBet == 31 || apBet == 36) {
                            linhaSound[5].play();
                        } else if (apBet == 2 || apBet == 7 || apBet == 12 || apBet == 17 || apBet == 22 || apBet == 27 || apBet == 32 || apBet == 37) {
                            linhaSound[6].play();
                        } else if (apBet == 3 || apBet == 8 || apBet == 13 || apBet == 18 || apBet == 23 || apBet == 28 || apBet == 33 || apBet == 38) {
                            linhaSound[7].play();
                        } else if (apBet == 4 || apBet == 9 || apBet == 14 || apBet == 19 || apBet == 24 || apBet == 29 || apBet == 34 || apBet == 39) {
                            linhaSound[8].play();
                        } else if (apBet == 5 || apBet == 10 || apBet == 15 || apBet == 20 || apBet == 25 || apBet == 30 || apBet == 35 || apBet == 40) {
                            linhaSound[9].play();
                        }
                    }
                }
                return false;
            }
        };

        btnLinha = new AnimatedSprite(713, 96, btnLinhaRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                // While the double badge is offered, this button opens the double scene instead of
                // changing lines.
                if (jogaAuto) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN && !canTouch && canDouble && !jogaAuto) {
                    ShowDobra();
                    return false;
                }

                // Avança para o próximo número de linhas: 1 -> 5 -> 9 -> 15 -> 25 -> 1
                // Only the values 1, 5, 9, 15 and 25 advance. Any other lineBet stays as it is,
                // but SetLine and SetAposta still run below. linhaSound[1] to [4] mark the new
                // count, and linhaSound[0] marks the wrap back to 1.
                if (event.getAction() == MotionEvent.ACTION_DOWN && canTouch) {
                    switch (lineBet) {
                        case 1:
                            try {
                                RemoveLines();
                                RemoveLineCrop();
                                // The removals above run later on the update thread and read
                                // lineBet when they run, so the pause gives them time to remove
                                // the old count of lines before lineBet changes.
                                Thread.sleep(200);
                                lineBet = 5;
                                if (SoundON) {
                                    linhaSound[1].play();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 5:
                            try {
                                RemoveLines();
                                RemoveLineCrop();
                                Thread.sleep(200);
                                lineBet = 9;
                                if (SoundON) {
                                    linhaSound[2].play();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 9:
                            try {
                                RemoveLines();
                                RemoveLineCrop();
                                Thread.sleep(200);
                                lineBet = 15;
                                if (SoundON) {
                                    linhaSound[3].play();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 15:
                            try {
                                RemoveLines();
                                RemoveLineCrop();
                                Thread.sleep(200);
                                lineBet = 25;
                                if (SoundON) {
                                    linhaSound[4].play();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case 25:
                            try {
                                RemoveLines();
                                RemoveLineCrop();
                                Thread.sleep(200);
                                lineBet = 1;
                                if (SoundON) {
                                    linhaSound[0].play();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }

                // Runs on every touch event, not only the press, redrawing lines and stake for the
                // current lineBet each time.
                SetLine();
                SetAposta();
                return false;
            }
        };

        // Max bet button: 40 per line on 25 lines, a stake of 1000.
        btnTabela = new Sprite(713, 0, btnTabelaRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                //Define a aposta máxima
                if (event.getAction() == MotionEvent.ACTION_DOWN && canTouch) {
                    apBet = 40;
                    SetBet();

                    try {
                        RemoveLines();
                        RemoveLineCrop();
                        Thread.sleep(200);
                        lineBet = 25;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (SoundON) {
                        linhaSound[0].play();
                    }

                    SetLine();
                    SetAposta();
                }
                return false;
            }
        };
    }


    /**
     * Resumes after a restart from the saved replay string: field 16 is apBet and field 17
     * lineBet. With a saved pumpkin count it reopens the pumpkin bonus after 200 ms; otherwise it
     * regenerates the saved symbols and spins them. Neither path debits credito.
     */
    public void InitReplay() {

        // The saved string must hold at least 18 fields split on #.
        String[] genNumbers = dbase.GetReplaySlots().split("#");

        lineBet = Integer.valueOf(genNumbers[17]);
        apBet = Integer.valueOf(genNumbers[16]);

        SetAposta();
        SetBet();
        SetLine();

        if(bonusReplay > 0) {

            // ShowAbobora reads the count from bonusToCall[1].
            bonusToCall[1] = bonusReplay;

            mRunnable = new Runnable() {

                @Override
                public void run() {

                    ShowAbobora();

                }

            };

            mHandler.postDelayed(mRunnable, 200);

        } else {

        GenerateNumber(1, genNumbers);

        try {
            AnimSlot();

        } catch (Exception e) {

            e.printStackTrace();

        }

        }

    }

    /**
     * Loads the pot bonus: background, message, 10 by 3 pot tiles and 14 number images shared with
     * the pumpkins. numSpr 0 to 3 show the picked pot's value, 4 to 7 the other pots' values, 8
     * the bonus pot and 9 to 13 the pumpkin values.
     */
    public void InitCaldeirao() {

        caldBgAtlas = new BitmapTextureAtlas(1024, 512,
                TextureOptions.DEFAULT);
        caldBgRegion = BitmapTextureAtlasTextureRegionFactory
                .createFromAsset(caldBgAtlas, this,
                        "01_telab2b.png", 0, 0);

        yeahAtlas = new BitmapTextureAtlas(1024, 128,
                TextureOptions.DEFAULT);
        yeahRegion = BitmapTextureAtlasTextureRegionFactory
                .createFromAsset(yeahAtlas, this,
                        "msg_yeah.png", 0, 0);

        yeahSpr = new Sprite(127, 5, yeahRegion);

        caldAnimAtlas = new BitmapTextureAtlas(2048, 1024,
                TextureOptions.DEFAULT);
        caldAnimRegion = BitmapTextureAtlasTextureRegionFactory
                .createTiledFromAsset(caldAnimAtlas, this,
                        "01_cal.png", 0, 0, 10, 3);

        numAtlas = new BitmapTextureAtlas[14];

        for (int i = 0; i < 14; i++) {

            numAtlas[i] = new BitmapTextureAtlas(256, 64,
                    TextureOptions.DEFAULT);
            mEngine.getTextureManager().loadTexture(numAtlas[i]);

        }

        numRegion = new TextureRegion[14];

        numRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[0], this, "01_50.png", 0, 0);

        numRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[1], this, "01_75.png", 0, 0);

        numRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[2], this, "01_100.png", 0, 0);

        numRegion[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[3], this, "01_150.png", 0, 0);

        numRegion[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[4], this, "50c.png", 0, 0);

        numRegion[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[5], this, "75c.png", 0, 0);

        numRegion[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[6], this, "100c.png", 0, 0);

        numRegion[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[7], this, "150c.png", 0, 0);

        numRegion[8] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[8], this, "bonus.png", 0, 0);

        numRegion[9] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[9], this, "150ab.png", 0, 0);

        numRegion[10] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[10], this, "200ab.png", 0, 0);

        numRegion[11] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[11], this, "250ab.png", 0, 0);

        numRegion[12] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[12], this, "500ab.png", 0, 0);

        numRegion[13] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
                numAtlas[13], this, "1000ab.png", 0, 0);

        mEngine.getTextureManager().loadTexture(caldBgAtlas);
        mEngine.getTextureManager().loadTexture(caldAnimAtlas);
        mEngine.getTextureManager().loadTexture(yeahAtlas);

        caldCanTouch = true;

        caldAnimTouched = new boolean[5];
        caldAnimTouched[0] = false;
        caldAnimTouched[1] = false;
        caldAnimTouched[2] = false;
        caldAnimTouched[3] = false;
        caldAnimTouched[4] = false;

        // Zero here, since bonusToCall still holds zeros; ShowCaldeirao recomputes it.
        caldBns = (bonusToCall[1] * apBet);

        caldPrizeIndex = 8;

        caldBgSpr = new Sprite(0, 0, caldBgRegion);

        caldAnim = new AnimatedSprite[5];
        // Pots sit at x 75 to 576, each with its own tile copy.
        caldAnim[0] = new AnimatedSprite(75.0f, 91.0f,
                caldAnimRegion.deepCopy()) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                // Only a press counts, and only while caldCanTouch is set; EscolheCaldeirao clears
                // it.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

                    if (caldCanTouch == true) {

                        EscolheCaldeirao(0);

                    }
                }

                return false;
            }
        };

        caldAnim[1] = new AnimatedSprite(202.0f, 91.0f,
                caldAnimRegion.deepCopy()) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

                    if (caldCanTouch == true) {

                        EscolheCaldeirao(1);

                    }
                }

                return false;
            }
        };

        caldAnim[2] = new AnimatedSprite(324.0f, 91.0f,
                caldAnimRegion.deepCopy()) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

                    if (caldCanTouch == true) {

                        EscolheCaldeirao(2);

                    }
                }

                return false;
            }
        };

        caldAnim[3] = new AnimatedSprite(451.0f, 91.0f,
                caldAnimRegion.deepCopy()) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

                    if (caldCanTouch == true) {

                        EscolheCaldeirao(3);

                    }
                }

                return false;
            }
        };

        caldAnim[4] = new AnimatedSprite(576.0f, 91.0f,
                caldAnimRegion.deepCopy()) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

                    if (caldCanTouch == true) {

                        EscolheCaldeirao(4);

                    }
                }

                return false;
            }
        };

        numSpr = new Sprite[14];

        for (int i = 0; i < 14; i++) {

            numSpr[i] = new Sprite(0, 0, numRegion[i]);

        }

        // Score texts on the pot screen, centred on x 254 by their Set methods.
        caldBonus = new ChangeableText(200, 369, cFont, "0", 8);
        caldCredito = new ChangeableText(200, 407, cFont, "0", 8);
        caldPremio = new ChangeableText(200, 443, cFont, "0", 8);

    }

    /**
     * Builds four fonts: frank.ttf at 28 px for the jackpots and bold system fonts of 26, 20 and
     * 28 px for lines, bet and the main figures. The texts take their first values from lineBet,
     * apBet, aposta, credito and premio, so InitLines and GetDbValues must run before this. The
     * last argument of each ChangeableText is its maximum character count.
     */
    public void InitFont() {

        BitmapTextureAtlas tAtlas = new BitmapTextureAtlas(256, 256);

        acumFont = FontFactory.createFromAsset(tAtlas, this, "frank.ttf",
                28, true, Color.WHITE);

        lineFontAtlas = new BitmapTextureAtlas(256, 256,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        lineFont = new Font(lineFontAtlas, Typeface.create(Typeface.DEFAULT,
                Typeface.BOLD), 26, true, Color.WHITE);

        betFontAtlas = new BitmapTextureAtlas(256, 256,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        betFont = new Font(betFontAtlas, Typeface.create(Typeface.DEFAULT,
                Typeface.BOLD), 20, true, Color.WHITE);

        cFontAtlas = new BitmapTextureAtlas(256, 256,
                TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        cFont = new Font(cFontAtlas, Typeface.create(Typeface.DEFAULT,
                Typeface.BOLD), 28, true, Color.WHITE);


        mEngine.getTextureManager().loadTexture(tAtlas);
        mEngine.getTextureManager().loadTexture(lineFontAtlas);
        mEngine.getTextureManager().loadTexture(betFontAtlas);
        mEngine.getTextureManager().loadTexture(cFontAtlas);

        mEngine.getFontManager().loadFont(acumFont);
        mEngine.getFontManager().loadFont(lineFont);
        mEngine.getFontManager().loadFont(betFont);
        mEngine.getFontManager().loadFont(cFont);

        lineText = new ChangeableText(748, 132, lineFont, lineBet.toString(),
                HorizontalAlign.CENTER, 2);
        betText = new ChangeableText(519, 43, betFont, apBet.toString(),
                HorizontalAlign.CENTER, 4);

        apostaText = new ChangeableText(665, 15, cFont, aposta.toString(),
                HorizontalAlign.CENTER, 4);
        creditoText = new ChangeableText(197, 15, cFont, credito.toString(),
                HorizontalAlign.CENTER, 8);
        premioText = new ChangeableText(435, 15, cFont, premio.toString(),
                HorizontalAlign.CENTER, 8);

        // The second pair shows the same jackpots on the strawberry screen, since an entity can
        // have only one parent.
        acumMinText = new ChangeableText(89, 453, acumFont,
                formatDouble(acumMin), HorizontalAlign.CENTER, 8);
        acumMinText2 = new ChangeableText(89, 453, acumFont,
                formatDouble(acumMin), HorizontalAlign.CENTER, 8);

        acumMaxText = new ChangeableText(600, 453, acumFont,
                formatDouble(acumMax), HorizontalAlign.CENTER, 8);
        acumMaxText2 = new ChangeableText(600, 453, acumFont,
                formatDouble(acumMax), HorizontalAlign.CENTER, 8);

    }

	/**
	 * Sets the starting bets, clears premio and bonusToCall, loads the 25 line images with their
	 * small edge markers and places both sets of sprites. Sprites 20 to 24 sit over the five reel
	 * columns.
	 */
	public void InitLines() {
		
		lineBet=1;
		apBet=1;
		// 1 x 1 = 1 for the first screen.
		aposta = lineBet * apBet; //Aposta Total
		premio=0;
		bonusToCall = new int[4];
		bonusShow=false;
		
		// One small atlas per marker image.
		cropAtlas = new BitmapTextureAtlas[25];
		
		for (int i=0; i<25; i++){
			cropAtlas[i] = new BitmapTextureAtlas(64, 32, TextureOptions.DEFAULT);
			this.mEngine.getTextureManager().loadTexture(cropAtlas[i]);
		}
		
		lineRegion = new TextureRegion[25];
		lineCropRegion = new TextureRegion[25];

		line1Atlas = new BitmapTextureAtlas (1024, 32, TextureOptions.DEFAULT);
		lineRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line1Atlas, this, "01_lin1.png", 0, 0);
		lineCropRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[0], this, "01_lin1c.png", 0, 0);
		
		line5Atlas = new BitmapTextureAtlas (2048, 512, TextureOptions.DEFAULT);
		lineRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line5Atlas, this, "01_lin2.png", 0, 0);
		lineRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line5Atlas, this, "01_lin3.png", 659, 0);
		lineRegion[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line5Atlas, this, "01_lin4.png", 1318, 0);
		lineRegion[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line5Atlas, this, "01_lin5.png", 0, 22);
		lineCropRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[1], this, "01_lin2c.png", 0, 0);
		lineCropRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[2], this, "01_lin3c.png", 0, 0);
		lineCropRegion[3] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[3], this, "01_lin4c.png", 0, 0);
		lineCropRegion[4] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[4], this, "01_lin5c.png", 0, 0);
		
		line9Atlas = new BitmapTextureAtlas (2048, 512, TextureOptions.DEFAULT);
		lineRegion[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line9Atlas, this, "01_lin6.png", 0, 0);
		lineRegion[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line9Atlas, this, "01_lin7.png", 659, 0);
		lineRegion[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line9Atlas, this, "01_lin8.png", 1318, 0);
		lineRegion[8] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line9Atlas, this, "01_lin9.png", 0, 263);
		lineCropRegion[5] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[5], this, "01_lin6c.png", 0, 0);
		lineCropRegion[6] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[6], this, "01_lin7c.png", 0, 0);
		lineCropRegion[7] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[7], this, "01_lin8c.png", 0, 0);
		lineCropRegion[8] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[8], this, "01_lin9c.png", 0, 0);
		
		line15Atlas = new BitmapTextureAtlas (2048, 1024, TextureOptions.DEFAULT);
		lineRegion[9] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line15Atlas, this, "01_lin10.png", 0, 0);
		lineRegion[10] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line15Atlas, this, "01_lin11.png", 659, 0);
		lineRegion[11] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line15Atlas, this, "01_lin12.png", 1317, 0);
		lineRegion[12] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line15Atlas, this, "01_lin13.png", 0, 275);
		lineRegion[13] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line15Atlas, this, "01_lin14.png", 658, 275);
		lineRegion[14] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line15Atlas, this, "01_lin15.png", 1316, 275);
		lineCropRegion[9] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[9], this, "01_lin10c.png", 0, 0);
		lineCropRegion[10] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[10], this, "01_lin11c.png", 0, 0);
		lineCropRegion[11] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[11], this, "01_lin12c.png", 0, 0);
		lineCropRegion[12] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[12], this, "01_lin13c.png", 0, 0);
		lineCropRegion[13] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[13], this, "01_lin14c.png", 0, 0);
		lineCropRegion[14] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[14], this, "01_lin15c.png", 0, 0);
		
		line20Atlas = new BitmapTextureAtlas (2048, 1024, TextureOptions.DEFAULT);
		lineRegion[15] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line20Atlas, this, "01_lin16.png", 0, 0);
		lineRegion[16] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line20Atlas, this, "01_lin17.png", 658, 0);
		lineRegion[17] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line20Atlas, this, "01_lin18.png", 1316, 0);
		lineRegion[18] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line20Atlas, this, "01_lin19.png", 0, 236);
		lineRegion[19] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line20Atlas, this, "01_lin20.png", 658, 236);
		lineCropRegion[15] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[15], this, "01_lin16c.png", 0, 0);
		lineCropRegion[16] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[16], this, "01_lin17c.png", 0, 0);
		lineCropRegion[17] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[17], this, "01_lin18c.png", 0, 0);
		lineCropRegion[18] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[18], this, "01_lin19c.png", 0, 0);
		lineCropRegion[19] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[19], this, "01_lin20c.png", 0, 0);
		
		line25Atlas = new BitmapTextureAtlas (256, 512, TextureOptions.DEFAULT);
		lineRegion[20] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line25Atlas, this, "01_lin21.png", 0, 0);
		lineRegion[21] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line25Atlas, this, "01_lin22.png", 34, 0);
		lineRegion[22] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line25Atlas, this, "01_lin23.png", 69, 0);
		lineRegion[23] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line25Atlas, this, "01_lin24.png", 103, 0);
		lineRegion[24] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(line25Atlas, this, "01_lin25.png", 137, 0);
		lineCropRegion[20] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[20], this, "01_lin21c.png", 0, 0);
		lineCropRegion[21] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[21], this, "01_lin22c.png", 0, 0);
		lineCropRegion[22] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[22], this, "01_lin23c.png", 0, 0);
		lineCropRegion[23] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[23], this, "01_lin24c.png", 0, 0);
		lineCropRegion[24] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(cropAtlas[24], this, "01_lin25c.png", 0, 0);
		
		this.mEngine.getTextureManager().loadTexture(line1Atlas);
		this.mEngine.getTextureManager().loadTexture(line5Atlas);
		this.mEngine.getTextureManager().loadTexture(line9Atlas);
		this.mEngine.getTextureManager().loadTexture(line15Atlas);
		this.mEngine.getTextureManager().loadTexture(line20Atlas);
		this.mEngine.getTextureManager().loadTexture(line25Atlas);
		
		/**
		 * 
		 * Linhas de Ganhos
		 * 
		 */
		plna = new int[25][5];
		
		// Line sprites in the order of slotLinhas.
		line = new Sprite[25];
		
		line[0] = new Sprite(6,219,lineRegion[0]) ;
		line[1] = new Sprite(6,121,lineRegion[1]) ;
		line[2] = new Sprite(6,309,lineRegion[2]) ;
		line[3] = new Sprite(6,50,lineRegion[3]);
		line[4] =new Sprite(6,118,lineRegion[4]);
		line[5] =new Sprite(6,97,lineRegion[5]);
		line[6] =new Sprite(6,103,lineRegion[6]);
		line[7] =new Sprite(6,161,lineRegion[7]);
		line[8] =new Sprite(6,99,lineRegion[8]);
		line[9] =new Sprite(7,85,lineRegion[9]);
		line[10] =new Sprite(52,118,lineRegion[10]);
		line[11]= new Sprite(52,81,lineRegion[11]);
		line[12]= new Sprite(52,102,lineRegion[12]);
		line[13]= new Sprite(52,87,lineRegion[13]);
		line[14]= new Sprite(52,102,lineRegion[14]);
		line[15]= new Sprite(51,118,lineRegion[15]);
		line[16]= new Sprite(52,184,lineRegion[16]);
		line[17]= new Sprite(52,56,lineRegion[17]);
		line[18]= new Sprite(51,166,lineRegion[18]);
		line[19]= new Sprite(52,122,lineRegion[19]);
		line[20] = new Sprite(96,74,lineRegion[20]);
		line[21] = new Sprite(215,74,lineRegion[21]);
		line[22] = new Sprite(342,74,lineRegion[22]);
		line[23] = new Sprite(464,74,lineRegion[23]);
		line[24] = new Sprite(589,74,lineRegion[24]);
		
		/**
		 * Sprites para fazer o crop e mostrar quais os simbolos
		 * */
		
		lineCrop = new Sprite[25];
		
		// Edge markers in the same order.
		lineCrop[0] = new Sprite(4,208,lineCropRegion[0]) ;
		lineCrop[1] = new Sprite(4,124,lineCropRegion[1]) ;
		lineCrop[2] = new Sprite(4,305,lineCropRegion[2]) ;
		lineCrop[3] = new Sprite(4,50,lineCropRegion[3]);
		lineCrop[4] = new Sprite(4,378,lineCropRegion[4]);
		lineCrop[5] = new Sprite(4,92,lineCropRegion[5]);
		lineCrop[6] = new Sprite(4,340,lineCropRegion[6]);
		lineCrop[7] = new Sprite(4,162,lineCropRegion[7]);
		lineCrop[8] = new Sprite(4,268,lineCropRegion[8]);
		lineCrop[9] = new Sprite(4,238,lineCropRegion[9]);
		lineCrop[10] = new Sprite(670,266,lineCropRegion[10]);
		lineCrop[11]= new Sprite(670,80,lineCropRegion[11]);
		lineCrop[12]= new Sprite(670,344,lineCropRegion[12]);
		lineCrop[13]= new Sprite(670,313,lineCropRegion[13]);
		lineCrop[14]= new Sprite(670,109,lineCropRegion[14]);
		lineCrop[15]= new Sprite(670,228,lineCropRegion[15]);
		lineCrop[16]= new Sprite(670,191,lineCropRegion[16]);
		lineCrop[17]= new Sprite(670,48,lineCropRegion[17]);
		lineCrop[18]= new Sprite(670,375,lineCropRegion[18]);
		lineCrop[19]= new Sprite(670,154,lineCropRegion[19]);
		lineCrop[20] = new Sprite(89,384,lineCropRegion[20]);
		lineCrop[21] = new Sprite(210,386,lineCropRegion[21]);
		lineCrop[22] = new Sprite(339,385,lineCropRegion[22]);
		lineCrop[23] = new Sprite(460,385,lineCropRegion[23]);
		lineCrop[24] = new Sprite(583,385,lineCropRegion[24]);
		
	}
	
	//Metodo de Inicialização da Roleta ================================================
	public void InitRoleta() {
		
		// Loads the wheel screen; the stop button image sits in the background atlas at x 800,
		// right of the 800-wide background.
		roletaBgAtlas = new BitmapTextureAtlas (1024,512, TextureOptions.DEFAULT);
		roletaBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(roletaBgAtlas, this, "tela_roleta.png", 0, 0);
		btnPararRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(roletaBgAtlas, this, "parar.png", 800, 0);
		roletaAtlas = new BitmapTextureAtlas(512,512, TextureOptions.BILINEAR);
		roletaRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(roletaAtlas, this, "01_roleta.png", 0, 0);
		
		this.mEngine.getTextureManager().loadTexture(roletaBgAtlas);
		this.mEngine.getTextureManager().loadTexture(roletaAtlas);
		
		roletaCanTouch = true; // Habilita o toque dela
		 
		roletaBgSpr = new Sprite(0, 0, roletaBgRegion); // BG
		
		// Stop button: accepts one press per round, stops the wheel through ParaRoleta and clears
		// the saved replay.
		btnParar = new Sprite(600, 234, btnPararRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				
				if ((pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) && roletaCanTouch) {
					//parar roleta
					roletaCanTouch = false;
					if (SoundON) { paraSound.play(); }
					ParaRoleta();
					dbase.SetReplayStatus(0);
				}
				return false;
			}
		};
		
		roletaSpr = new Sprite(75, 110, roletaRegion);
		
		// One turn from 0 to -360 degrees per half second, looped without end; the negative sign
		// matches the stopping angles from NumRoleta.
		final IEntityModifier[] rotationAdvanceModifiers = { new RotationModifier(0.5f, 0, -360f)};
		rotationModifier = new LoopEntityModifier(new SequenceEntityModifier(rotationAdvanceModifiers));
		
		roletaPremio = new ChangeableText(696,438, cFont, "0", 8);
		
	}
	/**
	 * Loads the dice screen. The 8 by 9 die tiles and the background share one atlas, the
	 * background starting at y 1152 below the tiles. Each die gets a straight drop path from y 88
	 * to 265 on its own column.
	 */
	public void InitDados() {
		dadoAtlas = new BitmapTextureAtlas(1024,2048, TextureOptions.DEFAULT);
		dadoAnimRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(dadoAtlas, this, "dado.png", 0, 0, 8, 9);
		dadoBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(dadoAtlas, this, "tela_dado.png", 0, 1152);
		this.mEngine.getTextureManager().loadTexture(dadoAtlas);
		dadoBgSpr = new Sprite(0,0, dadoBgRegion);
		dadoCanTouch = true;
		path = new PathModifier.Path[5];
		path[0] = new PathModifier.Path(2).to(26, 88).to(26, 265);
		path[1] = new PathModifier.Path(2).to(180, 88).to(180, 265);
		path[2] = new PathModifier.Path(2).to(334, 88).to(334, 265);
		path[3] = new PathModifier.Path(2).to(488, 88).to(488, 265);
		path[4] = new PathModifier.Path(2).to(642, 88).to(642, 265);
		dadoAnim = new AnimatedSprite[5];
		// Each die reacts only to a press while dadoCanTouch is set.
		dadoAnim[0] = new AnimatedSprite(26, 88, dadoAnimRegion.deepCopy()) {
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if ((pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)&&dadoCanTouch)
	            {
					EscolheDado(0);
	            }
				
				return false;
			}
		};
		dadoAnim[1] = new AnimatedSprite(180, 88, dadoAnimRegion.deepCopy()) {
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if ((pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) && dadoCanTouch)
	            {
					EscolheDado(1);
	            }
				
				return false;
			}
		};
		dadoAnim[2] = new AnimatedSprite(334, 88, dadoAnimRegion.deepCopy()) {
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if ((pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)&&dadoCanTouch)
	            {
					EscolheDado(2);
	            }
				
				return false;
			}
		};
		dadoAnim[3] = new AnimatedSprite(488, 88, dadoAnimRegion.deepCopy()) {
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if ((pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)&&dadoCanTouch)
	            {
					EscolheDado(3);
	            }
				
				return false;
			}
		};
		dadoAnim[4] = new AnimatedSprite(642, 88, dadoAnimRegion.deepCopy()) {
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if ((pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)&&dadoCanTouch)
	            {
					EscolheDado(4);
	            }
				
				return false;
			}
		};
		dadoPremio = new ChangeableText(696,438, cFont, "0", 8);
		
	}

    /**
     * On API 19 and later hides the status and navigation bars in sticky immersive mode; earlier
     * versions only keep the fullscreen window flag set in onLoadResources.
     */
    void hide_navigation_bar() {
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(
                    android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
                            | android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Loads the strawberries: 1 by 17 tiles, a 4 by 3 grid of pick sprites and twelve number
     * labels. It replaces mFont with a bold 40 px font, which moraNum uses.
     */
    public void InitMorango() {
        moraBgAtlas = new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);
        moraBgRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(moraBgAtlas, this, "01_telab.png", 0, 0);
        morangoAtlas = new BitmapTextureAtlas(256, 2048, TextureOptions.DEFAULT);
        morangoRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(morangoAtlas, this, "01_mii.png", 0, 0, 1, 17);
        mEngine.getTextureManager().loadTexture(morangoAtlas);

        mFontAtlas = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mFont = new Font(mFontAtlas, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 40, true, Color.WHITE);

        mEngine.getTextureManager().loadTexture(moraBgAtlas);
        mEngine.getTextureManager().loadTexture(mFontAtlas);
        mEngine.getFontManager().loadFont(mFont);

        moraCanTouch = true;
        moraAnimTouched = new boolean[12];
        for (int i = 0; i < 12; i++)
            moraAnimTouched[i] = false;
        moraBns = 0;
        moraBgSpr = new Sprite(0, 0, moraBgRegion);
        moraAnim = new AnimatedSprite[12];

        CreateMora(0, 57, 80);
        CreateMora(1, 231, 80);
        CreateMora(2, 403, 80);
        CreateMora(3, 575, 80);
        CreateMora(4, 57, 182);
        CreateMora(5, 231, 182);
        CreateMora(6, 403, 182);
        CreateMora(7, 575, 182);
        CreateMora(8, 57, 286);
        CreateMora(9, 231, 286);
        CreateMora(10, 403, 286);
        CreateMora(11, 575, 286);

        moraCredito = new ChangeableText(213, 8, cFont, "0", 8);
        moraBonus = new ChangeableText(735, 7, cFont, "0", 8);
        moraNum = new ChangeableText[12];

        for (int i = 0; i < 12; i++) {
            moraNum[i] = new ChangeableText(0, 0, mFont, "0", 8);
        }
    }

    /**
     * Creates the generator, the random source, the 15 reel cells from the 17 by 10 symbol tiles,
     * the six spin covers and the payline table. Each cell and cover has its own region copy, so
     * tiles change per sprite.
     */
    public void InitSlots() {
        rand = new Random();
        gen.Init(this);
        canTouch = true;
        canSkip = false;
        canDouble = false;
        slotTileValues = new int[5][3];
        slotsAtlas = new BitmapTextureAtlas(2048, 1024, TextureOptions.DEFAULT);
        slotsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(slotsAtlas, this, "01_slots.png", 0, 0, 17, 10);
        mEngine.getTextureManager().loadTexture(slotsAtlas);

        slots = new TiledSprite[5][3];
        //**************SLOTS*******************************************************
        slots[0][0] = new TiledSprite(50, 75, slotsRegion.deepCopy());
        slots[0][1] = new TiledSprite(50, 177, slotsRegion.deepCopy());
        slots[0][2] = new TiledSprite(50, 279, slotsRegion.deepCopy());

        slots[1][0] = new TiledSprite(177, 75, slotsRegion.deepCopy());
        slots[1][1] = new TiledSprite(177, 177, slotsRegion.deepCopy());
        slots[1][2] = new TiledSprite(177, 279, slotsRegion.deepCopy());

        slots[2][0] = new TiledSprite(301, 75, slotsRegion.deepCopy());
        slots[2][1] = new TiledSprite(301, 177, slotsRegion.deepCopy());
        slots[2][2] = new TiledSprite(301, 279, slotsRegion.deepCopy());

        slots[3][0] = new TiledSprite(425, 75, slotsRegion.deepCopy());
        slots[3][1] = new TiledSprite(425, 177, slotsRegion.deepCopy());
        slots[3][2] = new TiledSprite(425, 279, slotsRegion.deepCopy());

        slots[4][0] = new TiledSprite(551, 75, slotsRegion.deepCopy());
        slots[4][1] = new TiledSprite(551, 177, slotsRegion.deepCopy());
        slots[4][2] = new TiledSprite(551, 279, slotsRegion.deepCopy());

        //**************ANIM*SLOTS*******************************************************
        animSlotAtlas = new BitmapTextureAtlas(1024, 1024, TextureOptions.DEFAULT);
        animSlotRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(animSlotAtlas, this, "01_ti.png", 0, 0, 5, 2);
        mEngine.getTextureManager().loadTexture(animSlotAtlas);

        animSlot = new AnimatedSprite[6];

        // Covers sit over each reel from its top cell at y 75.
        animSlot[0] = new AnimatedSprite(50, 75, animSlotRegion.deepCopy());
        animSlot[1] = new AnimatedSprite(177, 75, animSlotRegion.deepCopy());
        animSlot[2] = new AnimatedSprite(301, 75, animSlotRegion.deepCopy());
        animSlot[3] = new AnimatedSprite(425, 75, animSlotRegion.deepCopy());
        animSlot[4] = new AnimatedSprite(551, 75, animSlotRegion.deepCopy());
        animSlot[5] = new AnimatedSprite(cameraWidth, cameraHeight, animSlotRegion.deepCopy());

        slotLinhas = new int[25][5];

        slotLinhas[0][0] = 1;
        slotLinhas[0][1] = 1;
        slotLinhas[0][2] = 1;
        slotLinhas[0][3] = 1;
        slotLinhas[0][4] = 1;  //Linha 1

        slotLinhas[1][0] = 0;
        slotLinhas[1][1] = 0;
        slotLinhas[1][2] = 0;
        slotLinhas[1][3] = 0;
        slotLinhas[1][4] = 0;   //Linha 2

        slotLinhas[2][0] = 2;
        slotLinhas[2][1] = 2;
        slotLinhas[2][2] = 2;
        slotLinhas[2][3] = 2;
        slotLinhas[2][4] = 2;   //Linha 3

        slotLinhas[3][0] = 0;
        slotLinhas[3][1] = 1;
        slotLinhas[3][2] = 2;
        slotLinhas[3][3] = 1;
        slotLinhas[3][4] = 0; //Linha 4

        slotLinhas[4][0] = 2;//Linha 5
        slotLinhas[4][1] = 1;
        slotLinhas[4][2] = 0;
        slotLinhas[4][3] = 1;
        slotLinhas[4][4] = 2;

        slotLinhas[5][0] = 0;//Linha 6
        slotLinhas[5][1] = 0;
        slotLinhas[5][2] = 1;
        slotLinhas[5][3] = 2;
        slotLinhas[5][4] = 2;

        slotLinhas[6][0] = 2;//Linha 7
        slotLinhas[6][1] = 2;
        slotLinhas[6][2] = 1;
        slotLinhas[6][3] = 0;
        slotLinhas[6][4] = 0;

        slotLinhas[7][0] = 1;//Linha 8
        slotLinhas[7][1] = 2;
        slotLinhas[7][2] = 2;
        slotLinhas[7][3] = 2;
        slotLinhas[7][4] = 1;

        slotLinhas[8][0] = 1;//Linha 9
        slotLinhas[8][1] = 0;
        slotLinhas[8][2] = 0;
        slotLinhas[8][3] = 0;
        slotLinhas[8][4] = 1;

        slotLinhas[9][0] = 1;//Linha 10
        slotLinhas[9][1] = 0;
        slotLinhas[9][2] = 1;
        slotLinhas[9][3] = 2;
        slotLinhas[9][4] = 1;

        slotLinhas[10][0] = 1;//Linha 11
        slotLinhas[10][1] = 2;
        slotLinhas[10][2] = 1;
        slotLinhas[10][3] = 0;
        slotLinhas[10][4] = 1;

        slotLinhas[11][0] = 2;//Linha 12
        slotLinhas[11][1] = 1;
        slotLinhas[11][2] = 0;
        slotLinhas[11][3] = 0;
        slotLinhas[11][4] = 0;

        slotLinhas[12][0] = 0;//Linha 13
        slotLinhas[12][1] = 1;
        slotLinhas[12][2] = 2;
        slotLinhas[12][3] = 2;
        slotLinhas[12][4] = 2;

        slotLinhas[13][0] = 0;//Linha 14
        slotLinhas[13][1] = 0;
        slotLinhas[13][2] = 0;
        slotLinhas[13][3] = 1;
        slotLinhas[13][4] = 2;

        slotLinhas[14][0] = 2;//Linha 15
        slotLinhas[14][1] = 2;
        slotLinhas[14][2] = 2;
        slotLinhas[14][3] = 1;
        slotLinhas[14][4] = 0;

        slotLinhas[15][0] = 0;//Linha 16
        slotLinhas[15][1] = 0;
        slotLinhas[15][2] = 0;
        slotLinhas[15][3] = 0;
        slotLinhas[15][4] = 1;

        slotLinhas[16][0] = 2;//Linha 17
        slotLinhas[16][1] = 2;
        slotLinhas[16][2] = 2;
        slotLinhas[16][3] = 2;
        slotLinhas[16][4] = 1;

        slotLinhas[17][0] = 1;//Linha 18
        slotLinhas[17][1] = 0;
        slotLinhas[17][2] = 0;
        slotLinhas[17][3] = 0;
        slotLinhas[17][4] = 0;

        slotLinhas[18][0] = 1;//Linha 19
        slotLinhas[18][1] = 2;
        slotLinhas[18][2] = 2;
        slotLinhas[18][3] = 2;
        slotLinhas[18][4] = 2;

        slotLinhas[19][0] = 2;//Linha 20
        slotLinhas[19][1] = 1;
        slotLinhas[19][2] = 1;
        slotLinhas[19][3] = 1;
        slotLinhas[19][4] = 0;

        // Column entries: rows 0, 1, 2 of one reel; positions 3 and 4 stay 0 and are not read.
        slotLinhas[20][0] = 0;//Linha 21
        slotLinhas[20][1] = 1;
        slotLinhas[20][2] = 2;


        slotLinhas[21][0] = 0;//Linha 22
        slotLinhas[21][1] = 1;
        slotLinhas[21][2] = 2;


        slotLinhas[22][0] = 0;//Linha 23
        slotLinhas[22][1] = 1;
        slotLinhas[22][2] = 2;


        slotLinhas[23][0] = 0;//Linha 24
        slotLinhas[23][1] = 1;
        slotLinhas[23][2] = 2;


        slotLinhas[24][0] = 0;//Linha 25
        slotLinhas[24][1] = 1;
        slotLinhas[24][2] = 2;

    }

    /**
     * Loads every sound and the looping bonus music. An IOException stops loading at the failing
     * file, leaving the rest null.
     */
    public void InitSound() {
        try {
            playSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/slots.mp3");
            linhaSound = new Sound[10];
            linhaSound[0] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/linha_1.mp3");
            linhaSound[1] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/linha_5.mp3");
            linhaSound[2] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/linha_9.mp3");
            linhaSound[3] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/linha_15.mp3");
            linhaSound[4] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/linha_20.mp3");
            linhaSound[5] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/aposta_1.mp3");
            linhaSound[6] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/aposta_2.mp3");
            linhaSound[7] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/aposta_3.mp3");
            linhaSound[8] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/aposta_4.mp3");
            linhaSound[9] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/aposta_5.mp3");
            premioSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/premio4.mp3");
            animSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/anim_bonus.mp3");
            bonusSound = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "sons/bonus.mp3");
            bonusSound.setLooping(true);
            opaSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/perdeu_dobra.mp3");
            cartaSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/mostra_carta.mp3");
            ganhouSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/ganhou.mp3");
            paraSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/para_slot.mp3");
            bonusEndSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/fim_morango.mp3");
            bonusSelSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/escolha_morango.mp3");
            caldSelSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/escolha_bonus.mp3");
            acumuladoSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/acumulado.mp3");
            mostraSpriteSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/mostra_sprite.mp3");
            mostraBonusSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/mostra_abonus.mp3");
            fimAboboraSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "sons/fim_abobora.mp3");

            // Lowers the frequent win and animation sounds and the music.
            premioSound.setVolume(0.2f);
            animSound.setVolume(0.3f);
            bonusSound.setVolume(0.3f);

        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Three pay table pages, each on its own atlas.
     */
    public void InitTabela() {
        tabelaAtlas = new BitmapTextureAtlas[3];
        tabelaAtlas[0] = new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);
        tabelaAtlas[1] = new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);
        tabelaAtlas[2] = new BitmapTextureAtlas(1024, 512, TextureOptions.DEFAULT);

        tabelaRegion = new TextureRegion[3];

        tabelaRegion[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tabelaAtlas[0], this, "01_tabela1.png", 0, 0);
        tabelaRegion[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tabelaAtlas[1], this, "01_tabela2.png", 0, 0);
        tabelaRegion[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tabelaAtlas[2], this, "01_tabela3x.png", 0, 0);

        mEngine.getTextureManager().loadTexture(tabelaAtlas[0]);
        mEngine.getTextureManager().loadTexture(tabelaAtlas[1]);
        mEngine.getTextureManager().loadTexture(tabelaAtlas[2]);

        tabelaSpr = new Sprite[3];
        tabelaSpr[0] = new Sprite(0, 0, tabelaRegion[0]);
        tabelaSpr[1] = new Sprite(0, 0, tabelaRegion[1]);
        tabelaSpr[2] = new Sprite(0, 0, tabelaRegion[2]);
    }

    /**
     * Plays one auto round and schedules the next. It debits aposta, spins and ends auto play if
     * what remains is below the next stake. After 3000 ms, if auto play still runs and credit
     * covers aposta, the round's premio is credited, shown as paid, and the next round starts.
     * RemoveAuto removes that pending task while it is still the stored mRunnable.
     */
    public void JogaAuto() {
        try {
            if (SoundON == true) {
                // Stop then play restarts the reel sound from its beginning.
                playSound.stop();
                playSound.play();
            }
            canTouch = false;
            credito = credito - aposta;
            SetCredito();
            GenerateNumber(0, null);
            try {
                AnimSlot();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (credito < aposta) {
                RemoveAuto();
                jogaAuto = false;
            }

            mRunnable = new Runnable() {
                @Override
                public void run() {

                    if (jogaAuto == true && credito >= aposta) {
                        credito = credito + premio;
                        dbase.SetReplayStatus(0);
                        SetPago(premio);
                        premio = 0;
                        SetPremio();
                        SetCredito();
                        JogaAuto();
                    } else
                        jogaAuto = false;
                }
            };
            mHandler.postDelayed(mRunnable, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Ends the strawberry round: the total goes into premio and stays on screen, and ExitMorango
     * runs 2.5 s later.
     */
    public void MorangoSaida() {
        premio += moraBns;
        SetMoraBonus(moraBns);
        moraBns = 0;

        mRunnable = new Runnable() {
            @Override
            public void run() {
                ExitMorango();
            }
        };

        mHandler.postDelayed(mRunnable, 2500);
    }


    /**
     * Counts the pumpkin prize into premio. bonus is the multiplier times anbBns, e.g. 200 with
     * apBet 2 and one count gives 400, counted down by 100 three times, 50 once, 10 four times and
     * 1 ten times, 50 ms apart on the calling thread. ExitAbobora follows 2.5 s after the count.
     */
    public void MostraAbobora() {
        Log.i("CALDEIRAO", "anbPrizeValues[anbPrizeIndex] " + anbPrizeValues[anbPrizeIndex]);
        int bonus = anbPrizeValues[anbPrizeIndex] * anbBns;

        // Counts the bonus into the prize in decreasing steps
        while (true) {
            int inc = 0;
            if (bonus > 5000)
                inc = 5000;
            else if (bonus > 1000)
                inc = 1000;
            else if (bonus > 500)
                inc = 500;
            else if (bonus > 100)
                inc = 100;
            else if (bonus > 50)
                inc = 50;
            else if (bonus > 10)
                inc = 10;
            else
                inc = 1;

            try {
                premio += inc;
                bonus -= inc;
                SetAnbBonus(bonus);
                SetAnbPremio(premio);

                if (bonus < 1)
                    break;
                Thread.sleep(50);
            } catch (Exception e) {

            }
        }

        mRunnable = new Runnable() {
            @Override
            public void run() {
                ExitAbobora();
            }
        };
        mHandler.postDelayed(mRunnable, 2500);

    }


    /**
     * Counts the pot prize into premio the same way, e.g. content 1 (75) with caldBns 2 gives 150.
     * The bonus pot pays nothing here and hands over to the pumpkins through ExitCaldeirao(1).
     */
    public void MostraCaldeirao() {
        if (caldPrizeIndex >= 7) {
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    ExitCaldeirao(1);
                }
            };
            mHandler.postDelayed(mRunnable, 2500);
            return;
        }
        int bonus = caldPrizeValues[caldPrizeIndex] * caldBns;
        SetCaldBonus(bonus);

        // Counts the bonus into the prize in decreasing steps
        while (true) {
            int inc = 0;
            if (bonus > 5000)
                inc = 5000;
            else if (bonus > 1000)
                inc = 1000;
            else if (bonus > 500)
                inc = 500;
            else if (bonus > 100)
                inc = 100;
            else if (bonus > 50)
                inc = 50;
            else if (bonus > 10)
                inc = 10;
            else
                inc = 1;

            try {
                premio += inc;
                bonus -= inc;
                SetCaldBonus(bonus);
                SetCaldPremio(premio);

                // Ends when the remaining count reaches 0.
                if (bonus < 1)
                    break;
                Thread.sleep(50);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mRunnable = new Runnable() {
            @Override
            public void run() {
                ExitCaldeirao(0);
            }
        };
        mHandler.postDelayed(mRunnable, 2500);

    }

	/**
	 * Shows the contents of the four unpicked pots on the update thread: values 0 to 3 use sprites
	 * 4 to 7 and the bonus pot keeps sprite 8. Pot contents are distinct and the picked pot uses 0
	 * to 3 or nothing, so no sprite is attached twice.
	 */
	public void MostraCaldeiraoAll(){

		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				int temp;
				int x,y;
				for (int j = 0; j<5;j++) {
					if(escolha != j){
						temp = caldPrizes[j];
						temp += 4;
						if(caldPrizes[j] == 8)
							temp = 8;

						if(j==0)
							x = 97;
						else if(j==1)
							x = 226;
						else if(j==2)
							x = 345;
						else if(j==3)
							x = 471;
						else if(j==4)
							x = 600;
						else
							x = 100;
						// Unpicked values sit at y 217, below the picked pot's y 196.
						y = 217;
						numSpr[temp].setPosition(x,y);
						
						try{
							caldeiraoScene.attachChild(numSpr[temp]);
						}catch(IllegalStateException e){
							e.printStackTrace();
							continue;
						}
					}

				}
			}});

	}


	/**
	 * Shows the values of the four unpicked pumpkins at y 186 on the update thread and stops their
	 * idle animation; the picked one shows its value at y 112 from SetAnbNum.
	 */
	public void MostraAboboraAll(){

		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				int temp;
				int x,y;
				for (int j = 0; j<5;j++) {
					if(escolha != j){
						temp = anbPrizes[j];
						temp += 6;

						if(j==0)
							x = 85;
						else if(j==1)
							x = 211;
						else if(j==2)
							x = 335;
						else if(j==3)
							x = 466;
						else if(j==4)
							x = 598;
						else
							x = 100;
						y = 186;
						numSpr[temp].setPosition(x,y);
						
						anbAnim[j].stopAnimation(0);
						try{
							aboboraScene.detachChild(numSpr[temp]);
							aboboraScene.attachChild(numSpr[temp]);
						}catch(IllegalStateException e){
							aboboraScene.detachChild(numSpr[temp]);
							aboboraScene.attachChild(numSpr[temp]);
						}
					}

				}
			}});

	}






	/**
	 * Picks the die face and its prize. num is 0 to 99 when gen.downDificult(0) holds, else 0 to
	 * 79, so faces 4 and 5 come only in the first case. Bands of 20 give faces 0 to 3 and bands of
	 * 10 faces 4 and 5; dPremio is premio times face plus one, e.g. num 45 gives face 2 and premio
	 * 30 becomes 90. The return value is the tile the die stops on.
	 */
	public int NumDado(){

		int num=0;
		if(gen.downDificult(0)){
			num = rand.nextInt(100);
		}else
			num = rand.nextInt(80);

		int dado=0;
		if(num >= 20 && num < 40)
			dado=1;
		else if(num >=40 && num < 60)
			dado=2;
		else if(num >=60 && num < 80)
			dado=3;
		else if(num >=80 && num < 90)
			dado=4;
		else if(num >=90 && num <=100)
			dado=5;

		dPremio = premio * (dado+1);

		//valor devolvido conforme a face sorteada
		if(dado==0)
			num=35;
		else if(dado==1)
			num=8;
		else if(dado==2)
			num=17;
		else if(dado==3)
			num=53;
		else if(dado==4)
			num=26;
		else if(dado==5)
			num=71;
		else
			num=0;

		return num;
	}

	/**
	 * Picks the wheel segment, sets rBonus and returns the stopping angle. num 0 to 59 maps to
	 * segments 0 to 6, 60 to 69 to 7 to 12, 70 to 79 to 13 to 17, 80 to 89 to 18 to 21, and 90 to
	 * 99 to 22 or 23. The 0 to 99 range is used only while gen.downDificult(0) holds and premio is
	 * 10000 or less. Segment 9 with premio 20 gives rBonus 200 and angle -136.
	 */
	public float NumRoleta(){

		float angle = 0;
		int num=0;
		if(gen.downDificult(0) && premio <= 10000){
			num = rand.nextInt(100);
		}else
			num = rand.nextInt(60);

		if(num >= 0 && num < 60)
			num=rand.nextInt(7);
		else if(num >=60 && num < 70)
			num=rand.nextInt(6)+7;
		else if(num >=70 && num < 80)
			num=rand.nextInt(5)+13;
		else if(num >=80 && num < 90)
			num=rand.nextInt(4)+18;
		else if(num >=90 && num <=100)
			num=rand.nextInt(2)+22;

		rBonus = premio * (num+1);

		//angulo da roleta para a casa sorteada
		switch(num){
		case 0: angle = 0; break;

		case 1: angle = -16; break;
		case 2: angle = -30; break;
		case 3: angle = -44; break;
		case 4: angle = -60; break;
		case 5: angle = -74; break;
		case 6: angle = -91; break;
		case 7: angle = -108; break;
		case 8: angle = -121; break;
		case 9: angle = -136; break;
		case 10: angle = -152; break;

		case 11: angle = -168; break;
		case 12: angle = -181; break;
		case 13: angle = -195; break;
		case 14: angle = -209; break;
		case 15: angle = -222; break;
		case 16: angle = -239; break;
		case 17: angle = -254; break;
		case 18: angle = -269; break;
		case 19: angle = -282; break;
		case 20: angle = -299; break;

		case 21: angle = -315; break;
		case 22: angle = -330; break;
		case 23: angle = -346; break;


		}

		return angle;

	}

	/**
	 * Stops the wheel on the drawn angle and plays the win. It then blocks the touch thread for
	 * 0.5 s plus 50 steps of 50 ms while the prize text holds rBonus, and 500 ms later replaces
	 * premio with rBonus, which already includes the old premio, before ExitRoleta.
	 */
	public void ParaRoleta(){

		roletaSpr.setRotation(NumRoleta());

		roletaSpr.unregisterEntityModifier(this.rotationModifier);

		if(SoundON)
		{
			bonusSound.pause();
			ganhouSound.play();
		}

		// temp keeps the same rBonus for all 50 updates.
		int temp=rBonus;
		try {
			Thread.sleep(500);
			for(int j=0;j<50;j++)
			{
				SetRoletaPremio(temp);
				Thread.sleep(50);
			}
			SetRoletaPremio(rBonus);
			mRunnable = new Runnable() {
				@Override
				public void run() {
					premio = rBonus;
					rBonus=0;
					ExitRoleta();
				}
			};
			mHandler.postDelayed(mRunnable,500);

		}catch(Exception erro){
			erro.printStackTrace();
		}
	}

	/**
	 * Centres the figure on x 696.
	 */
	public void SetRoletaPremio(Integer premio)
	{
		roletaPremio.setText(premio.toString());
		roletaPremio.setPosition(696-roletaPremio.getWidth()/2,425);
	}


	/**
	 * Removes the auto badge on the update thread, shows the logo if no bonus is queued, and
	 * removes the stored mRunnable from mHandler, which cancels the next auto round while that is
	 * the stored task.
	 */
	public void RemoveAuto(){
		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				try{
					scene.detachChild((jogaAutoSpr));
					if(bonusToCall[0] <= 0 && bonusToCall[1] <= 0 && bonusToCall[2] <= 0 && bonusToCall[3] <= 0)
						logoSpr.setVisible(true);
					mHandler.removeCallbacks(mRunnable);
				}catch (Exception e){
					e.printStackTrace();

				}

			}});
	}

	/**
	 * Removes the double badge and restores the bet controls and line count, with btnLinha back on
	 * tile 0.
	 */
	public void RemoveDobraSpr()
	{
		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {

				// Detaches only when attached, so it can be called with no badge shown.
				if (scene.getChildIndex(dobraSpr) >= 0) {
					scene.detachChild(dobraSpr);
				}
				btnLinha.setCurrentTileIndex(0);
				setBtnVisible(true);
				lineText.setVisible(true);

			}});
	}

	/**
	 * Detaches the markers of the first lineBet lines, reading lineBet when the update thread runs
	 * it.
	 */
	public void RemoveLineCrop(){
		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				for(int i=0; i < lineBet; i++ )
					scene.detachChild(lineCrop[i]);
			}});
	}

	public void RemoveLines()
	{

		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				// Lines not attached are skipped.
				for(int i=0; i < lineBet; i++ )
					if(scene.getChildIndex(line[i]) >= 0)
						scene.detachChild(line[i]);

			}});
	}

	/**
	 * Pays the top jackpot: its whole part times 100 goes into premio, so 123.45 adds 12300; the
	 * jackpot restarts from dbase.acum3ini, auto play stops, the max flag and travar are saved,
	 * and play reopens with the double offered. Verifica calls it 200 ms after four or five of
	 * symbol 6 on 25 lines with apBet 2 or more.
	 */
	public void SaiAcumulado(){

		if(SoundON)
			acumuladoSound.play();

		try{

			premio += acumMax.intValue() * 100;
			SetPremio();
			acumMax =(double) dbase.acum3ini;
			dbase.SetAcumulado(2,acumMax);
			SetAcumMax();
			saiAcum=false;
			canDouble = true;
			verificando = false;
			jogaAuto = false;
			RemoveAuto();
			ed.putBoolean("max", false);
			max = false;
			podePagar = false;
			ed.putInt("travar", 1);
			ed.apply();
			SetDbValues();
			dbase.SetAcumefect(0.0);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Pays the low jackpot the same way from acumMin and its start value acum1ini, leaving the
	 * preference flags as they are.
	 */
	public void SaiJackpot(){
		try {
			premio += acumMin.intValue() * 100;
			SetPremio();
			acumMin=(double) dbase.acum1ini;
			dbase.SetAcumulado(0,acumMin);
			SetAcumMin();
			saiAcum=false;
			canDouble = true;
			verificando = false;
			jogaAuto = false;
			RemoveAuto();
			SetDbValues();
			dbase.SetAcumefect(0.0);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Centres the top jackpot on x 620.
	 */
	public void SetAcumMax(){
		acumMaxText.setText(formatDouble(acumMax));
		acumMaxText.setPosition(620-acumMaxText.getWidth()/2,440);
	}

	public void SetAcumMin(){
		acumMinText.setText(formatDouble(acumMin));
		acumMinText.setPosition(95-acumMinText.getWidth()/2,440);
	}

	/**
	 * Feeds the jackpots from a losing spin's net loss linhas. Each jackpot below its cap grows by
	 * linhas / 1000 / 100 x acupor, so 20 gives 20 / 1000 / 100 x 5 = 0.001. The cap is checked
	 * before adding, so the last step can pass it. A separate effect value grows by 4 percent of
	 * aposta, 1.0 for aposta 25.
	 */
	public void SetAcumulado(int linhas)
	{
		Double Porcentagem;

		Porcentagem =  linhas / 1000.0;

		if( acumMin < dbase.acum1max )
			acumMin	+=  (Porcentagem/100) * acupor;

		if( acumMed < dbase.acum2max )
			acumMed	+= (Porcentagem/100) * acupor;

		if( acumMax < dbase.acum3max )
			acumMax += (Porcentagem/100) * acupor;

		dbase.SetAcumulado(0, acumMin );
		dbase.SetAcumulado(1, acumMed );
		dbase.SetAcumulado(2, acumMax );
		SetAcumMin();
		SetAcumMax();


		double efect,ap;
		efect = dbase.GetAcumefect();
		ap = aposta;
		efect = efect + ((ap*4)/100);

		dbase.SetAcumefect(efect);

	}

	/**
	 * The score setters centre their text on an anchor x: a 40 px wide figure on anchor 254 starts
	 * at 234.
	 */
	public void SetAnbBonus(Integer bonus)
	{
		this.anbBonus.setText(bonus.toString());
		this.anbBonus.setPosition(254-anbBonus.getWidth()/2,328);
	}

	public void SetAnbCredito(Integer credito)
	{
		this.anbCredito.setText(credito.toString());
		this.anbCredito.setPosition(254-anbCredito.getWidth()/2,380);
	}

	/**
	 * Shows the picked pumpkin's value at y 112 and records the pick. MostraAboboraAll and
	 * MostraAbobora are posted with the same 200 ms delay, and the handler runs equal-time posts
	 * in posting order, so the other values are queued before the count starts.
	 */
	public void SetAnbNum(int index)
	{
		this.escolha = index;
		int temp = anbPrizes[index];

		temp += 6;

		anbPrizeIndex = anbPrizes[index];

		int x=0,y=112;

		if(index==0)
			x = 85;
		else if(index==1)
			x = 211;
		else if(index==2)
			x = 335;
		else if(index==3)
			x = 466;
		else if(index==4)
			x = 598;
		else
			x = 100;

		numSpr[temp].setPosition(x,y);
		
		try{
			aboboraScene.detachChild(numSpr[temp]);
			aboboraScene.attachChild(numSpr[temp]);
		}catch(IllegalStateException e){
			aboboraScene.detachChild(numSpr[temp]);
			aboboraScene.attachChild(numSpr[temp]);
		}

		mRunnable = new Runnable() {
			@Override
			public void run() {
				MostraAboboraAll();
			}
		};
		mHandler.postDelayed(mRunnable, 200);

		mRunnable = new Runnable() {
			@Override
			public void run() {
				MostraAbobora();
			}
		};
		mHandler.postDelayed(mRunnable, 200);
	}

	public void SetAnbPremio(Integer premio)
	{
		this.anbPremio.setText(premio.toString());
		this.anbPremio.setPosition(254-anbPremio.getWidth()/2,432);
	}

	/**
	 * Recomputes the stake, e.g. 25 lines x 4 = 100, and centres it on x 665.
	 */
	public void SetAposta(){
		this.aposta = lineBet * apBet;
		this.apostaText.setText(aposta.toString());
		this.apostaText.setPosition(665-apostaText.getWidth()/2f,10);
	}

	/**
	 * Two-digit bets shift 5 px left to stay centred.
	 */
	public void SetBet(){

		if (apBet.toString().length() >= 2)
			betText.setPosition(519,42);
		else
			betText.setPosition(524,42);
		betText.setText(apBet.toString());

		SetAposta();

	}

	/**
	 * Records the picked pot. A bonus pot shows no number of its own and goes straight to
	 * revealing the others and MostraCaldeirao; any other shows its value sprite over the pot
	 * first.
	 */
	public void SetCalNum(int index){
		this.escolha = index;
		int temp = caldPrizes[index];

		caldPrizeIndex = temp;

		if(caldPrizeIndex == 8){
			mRunnable = new Runnable() {
				@Override
				public void run() {
					MostraCaldeiraoAll();
				}
			};
			mHandler.postDelayed(mRunnable, 200);
			mRunnable = new Runnable() {
				@Override
				public void run() {
					MostraCaldeirao();
				}
			};
			mHandler.postDelayed(mRunnable, 200);
			return;
		}



		int x=0,y;

		if(index==0)
			x = 79;
		else if(index==1)
			x = 206;
		else if(index==2)
			x = 328;
		else if(index==3)
			x = 455;
		else if(index==4)
			x = 580;
		else
			x = 100;

		y = 196;

		numSpr[temp].setPosition(x,y);
		
		try{
			caldeiraoScene.detachChild(numSpr[temp]);
			caldeiraoScene.attachChild(numSpr[temp]);
		}catch(IllegalStateException e){
			caldeiraoScene.detachChild(numSpr[temp]);
			caldeiraoScene.attachChild(numSpr[temp]);
		}

		mRunnable = new Runnable() {
			@Override
			public void run() {
				MostraCaldeiraoAll();
			}
		};
		mHandler.postDelayed(mRunnable, 200);
		mRunnable = new Runnable() {
			@Override
			public void run() {
				MostraCaldeirao();
			}
		};
		mHandler.postDelayed(mRunnable, 200);
	}

	public void SetCaldBonus(Integer bonus)
	{
		this.caldBonus.setText(bonus.toString());
		this.caldBonus.setPosition(254-caldBonus.getWidth()/2,328);
	}

	public void SetCaldCredito(Integer credito)
	{
		this.caldCredito.setText(credito.toString());
		this.caldCredito.setPosition(254-caldCredito.getWidth()/2,380);
	}

	public void SetCaldPremio(Integer premio)
	{
		this.caldPremio.setText(premio.toString());
		this.caldPremio.setPosition(254-caldPremio.getWidth()/2,432);
	}

	public void SetCredito()
	{
		this.creditoText.setText(credito.toString());
		this.creditoText.setPosition(196-creditoText.getWidth()/2f,10);
	}

	/**
	 * Saves credito to the store; called on every spin, every play button touch and each jackpot
	 * payout.
	 */
	public void SetDbValues()
	{
		dbase.SetCredito( credito );
	}

	public void SetDobraCredito(Integer credito)
	{
		this.dobraCredito.setText(credito.toString());
		this.dobraCredito.setPosition(194-dobraCredito.getWidth()/2,10);
	}

	public void SetDobraPremio(Integer premio)
	{
		this.dobraPremio.setText(premio.toString());
		this.dobraPremio.setPosition(302-dobraPremio.getWidth()/2,375);
	}

	public void SetDobraPossivel(Integer possivel)
	{
		this.dobraPossivel.setText(possivel.toString());
		this.dobraPossivel.setPosition(510-dobraPossivel.getWidth()/2,400);
	}

	/**
	 * Updates the line count text and attaches the lines and markers for lineBet; two digits move
	 * the text 8 px left.
	 */
	public void SetLine()
	{
		if (lineBet.toString().length() >= 2)
			lineText.setPosition(737,132);
		else
			lineText.setPosition(745,132);


		lineText.setText(lineBet.toString());
		DrawLines(lineBet);
		DrawLineCrop(lineBet);
	}

	public void SetMoraBonus(Integer bonus)
	{
		this.moraBonus.setText(bonus.toString());
		this.moraBonus.setPosition(735-moraBonus.getWidth()/2,7);
	}

	public void SetMoraCredito(Integer credito)
	{
		this.moraCredito.setText(credito.toString());
		this.moraCredito.setPosition(221-moraCredito.getWidth()/2,8);
	}

	/**
	 * Books a strawberry: the same prize as EscolheMorango, a label centred 80 px right and 50 px
	 * down from the sprite's corner less 3 px, and the prize added to moraBns.
	 */
	public void SetMorango(int idofmorango){
		Integer premio = moraPrizeValues[moraPrizes[idofmorango]] * (apBet);
		premio = premio * bonusToCall[0];

		moraNum[idofmorango].setText(premio.toString());

		float x,y;

		x = moraAnim[idofmorango].getX()+80 - (moraNum[idofmorango].getWidth()/2);
		y = moraAnim[idofmorango].getY()+50 - (moraNum[idofmorango].getHeight()/2);

		morangoScene.detachChild(moraNum[idofmorango]);
		morangoScene.attachChild(moraNum[idofmorango]);

		moraNum[idofmorango].setPosition(x-3,y-3);

		moraBns += premio;
		SetMoraBonus(moraBns);
	}

	/**
	 * 0 hides the paid label; any other value shows it.
	 */
	public void SetPago(int pago){
		if(pago==0){
			pagoText.setVisible(false);
			pagoSpr.setVisible(false);
		}else{
			pagoText.setText(String.valueOf(pago));
			pagoText.setVisible(true);
			pagoSpr.setVisible(true);
		}

	}

	/**
	 * Shows the pending win. Any positive premio sets premiacao, so the next play press collects;
	 * only CreditarJogada clears it. With no win the logo returns unless a bonus is queued or auto
	 * play runs.
	 */
	public void SetPremio()
	{
		this.premioText.setText(premio.toString());
		this.premioText.setPosition(442-premioText.getWidth()/2,10);

		if(premio > 0)
		{
			logoSpr.setVisible(false);
			premioSpr.setVisible(true);
			this.premioText.setVisible(true);
			premiacao = true;
		}else{
			premioSpr.setVisible(false);
			this.premioText.setVisible(false);
			if( bonusToCall[0] <= 0 && bonusToCall[1] <= 0 && bonusToCall[2] <= 0 && bonusToCall[3] <= 0 && !jogaAuto )
				logoSpr.setVisible(true);
		}
	}

	//MAQUINA---------------------------------------------------------------------------
	public void SetSlot(int slot,int index01,int index02,int index03)
	{
		// The column picks the still image for the top, middle or bottom cell and the row is the
		// symbol.
		slots[slot][0].setCurrentTileIndex(0,index01);
		slots[slot][1].setCurrentTileIndex(1,index02);
		slots[slot][2].setCurrentTileIndex(2,index03);
	}

	/**
	 * Opens the pumpkin bonus. The count is saved first so a restart resumes it, the contents are
	 * shuffled in place through the list view of the array, and the five pumpkins are shown and
	 * made touchable one by one, 300 ms apart, by sleeping on the calling thread.
	 */
	public void ShowAbobora() {

		dbase.SetBonusToCall(bonusToCall[1]);
		mEngine.setScene(aboboraScene);
		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {

				aboboraScene.detachSelf();
			}
		});

		Collections.shuffle(Arrays.asList(anbPrizes));
		
		aboboraScene.detachChild(anbBgSpr);
		aboboraScene.attachChild(anbBgSpr);

		if(SoundON){
		bonusSound.seekTo(0);
		bonusSound.play();
		}
		
		// Score
		aboboraScene.detachChild(anbBonus);
		aboboraScene.detachChild(anbCredito);
		aboboraScene.detachChild(anbPremio);
		aboboraScene.attachChild(anbBonus);
		aboboraScene.attachChild(anbCredito);
		aboboraScene.attachChild(anbPremio);

		// The bonus base is apBet times the pumpkin count, e.g. 3 x 2 = 6.
		SetAnbBonus(anbBns = apBet * bonusToCall[1]);
		SetAnbCredito(credito);
		SetAnbPremio(premio);

		// Animated Sprite
		long[] frameDuration = new long[10];
		for (int i = 0; i < 10; i++)
			frameDuration[i] = 150;

		try {
			// Attached in reverse, so pumpkin 0 draws on top.
			aboboraScene.attachChild(anbAnim[4]);
			aboboraScene.attachChild(anbAnim[3]);
			aboboraScene.attachChild(anbAnim[2]);
			aboboraScene.attachChild(anbAnim[1]);
			aboboraScene.attachChild(anbAnim[0]);
				anbAnim[0].setVisible(false);
				anbAnim[1].setVisible(false);
				anbAnim[2].setVisible(false);
				anbAnim[3].setVisible(false);
				anbAnim[4].setVisible(false);
		} catch (IllegalStateException e) {
			Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
		}
		
		for (int i = 0; i < 5; i++) {
			try {
				anbAnim[i].setVisible(true);
				if(SoundON)mostraSpriteSound.play();
				anbAnim[i].animate(frameDuration, 0, 9, true);
				aboboraScene.registerTouchArea(anbAnim[i]);
				Thread.sleep(300);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
				break;
			}
			
		}

	}

	/**
	 * Plays the win animation on the cells of one line for symbol simMult. x holds columns 3 to 16
	 * of the symbol's tile row, tile 17 x simMult + column, so symbol 2 uses tiles 37 to 50. Loop
	 * count -1 repeats until the next spin removes the sprites.
	 */
	public void ShowAnimSlotWin(int[][] lineTiles, int multLinha, int simMult) {

		int[] x = { 3 + (17 * simMult), 4 + (17 * simMult), 5 + (17 * simMult),
				6 + (17 * simMult), 7 + (17 * simMult), 8 + (17 * simMult),
				9 + (17 * simMult), 10 + (17 * simMult), 11 + (17 * simMult),
				12 + (17 * simMult), 13 + (17 * simMult), 14 + (17 * simMult),
				15 + (17 * simMult), 16 + (17 * simMult) };

		for (int i = 0; i <= 4; i++) {

			// Entries below 20 in lineTiles and slotLinhas are lines with one entry per reel. Only
			// the reels whose symbol equals simMult are animated.
			if (multLinha < 20) {

				if (lineTiles[multLinha][i] == simMult) {
					float x1 = slots[i][slotLinhas[multLinha][i]].getX();
					float y1 = slots[i][slotLinhas[multLinha][i]].getY();

					animSlotWin[i][slotLinhas[multLinha][i]].setPosition(x1, y1);

					if (scene.getChildIndex(animSlotWin[i][slotLinhas[multLinha][i]]) < 0){
						scene.attachChild(animSlotWin[i][slotLinhas[multLinha][i]]);
					}

					// The bonus symbols 4 and 9 use the slower 130 ms frames and their own sound.
					if (simMult == 4 || simMult == 9) {
						
						if(SoundON)
						animSound.play();
						
						animSlotWin[i][slotLinhas[multLinha][i]]
								.animate(frameBonusDuration, x, -1);
					}

					else {
						if(SoundON)
							premioSound.play();
						animSlotWin[i][slotLinhas[multLinha][i]].animate(
								frameDuration, x, -1);
					}

				}

			}

			else {

				// linhas a partir de 20 indicam a coluna (multLinha - 20)
				int col = multLinha - 20;

				// A column entry holds three row indices, and all three cells are animated without
				// checking lineTiles or playing a sound.
				for (int t = 0; t < 3; t++) {

					float x1 = slots[col][slotLinhas[multLinha][t]].getX();
					float y1 = slots[col][slotLinhas[multLinha][t]].getY();

					animSlotWin[col][slotLinhas[multLinha][t]].setPosition(x1, y1);

					if (scene.getChildIndex(animSlotWin[col][slotLinhas[multLinha][t]]) < 0)
						scene.attachChild(animSlotWin[col][slotLinhas[multLinha][t]]);

					animSlotWin[col][slotLinhas[multLinha][t]].animate(frameDuration, x, -1);

				}
			}

		}
	}
	
	/**
	 * Shows the auto badge in place of the logo, retrying on the update thread when the badge
	 * still has a parent.
	 */
	public void ShowAuto() {
		logoSpr.setVisible(false);
		if (scene.getChildIndex(jogaAutoSpr) < 0)
			try{
			scene.attachChild(jogaAutoSpr);
			}
			catch(IllegalStateException e)
			{
				Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
				runOnUpdateThread(new Runnable() { 

					@Override
					public void run() {

					
						scene.detachChild(jogaAutoSpr);
						scene.attachChild(jogaAutoSpr);
						
					}
				});
			}
	}

	/**
	 * Opens the pot bonus: shuffles the contents, attaches background, texts and pots, starts each
	 * pot's 9-frame idle loop, then shows and registers them one at a time 200 ms apart on the
	 * calling thread.
	 */
	public void ShowCaldeirao() {
		
		bonusShow = true;
		
		mEngine.setScene(caldeiraoScene);
		if(SoundON){
		bonusSound.seekTo(0);
		bonusSound.play();
		}
		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {

				caldeiraoScene.detachSelf();
			}
		});

		Collections.shuffle(Arrays.asList(caldPrizes));
		
		// Re-attached only when missing; ExitCaldeirao removes all children, so each round adds it
		// back.
		if (caldeiraoScene.getChildIndex(caldBgSpr) < 0) {
			try{
				caldeiraoScene.detachChild(caldBgSpr);
				caldeiraoScene.attachChild(caldBgSpr);
				
			}
			catch(IllegalStateException e)
			{
				Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
				runOnUpdateThread(new Runnable() { 

					@Override
					public void run() {

					
						caldeiraoScene.detachChild(caldBgSpr);
						caldeiraoScene.attachChild(caldBgSpr);
						
					}
				});
			}
		}
				
		// Animated Sprite Conta
		// Criando os frames da rotacao do caldeirao.
		long[] frameDuration = new long[9];
		for (int i = 0; i < 9; i++)
			frameDuration[i] = 100;

		//BONUS
		try{
		caldeiraoScene.detachChild(caldBonus);
		caldeiraoScene.attachChild(caldBonus);
		}
		catch(IllegalStateException e)
		{
			Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
			caldeiraoScene.detachChild(caldBonus);
			caldeiraoScene.attachChild(caldBonus);
		}
		//CREDITO
		try{
			
			caldeiraoScene.detachChild(caldCredito);
			caldeiraoScene.attachChild(caldCredito);
			
			}
			catch(IllegalStateException e)
			{
				Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
				caldeiraoScene.detachChild(caldCredito);
				caldeiraoScene.attachChild(caldCredito);
			}
		//PREMIO
		try{
			caldeiraoScene.detachChild(caldPremio);
			caldeiraoScene.attachChild(caldPremio);
		}
		catch(IllegalStateException e)
		{
			Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
			caldeiraoScene.detachChild(caldPremio);
			caldeiraoScene.attachChild(caldPremio);
		}

		// The bonus base is apBet times the pot count.
		SetCaldBonus(caldBns = apBet * bonusToCall[1]);
		SetCaldCredito(credito);
		SetCaldPremio(premio);

		
		// Missing pots are attached, then hidden and started on frames 0 to 8 at 100 ms, so they
		// are already animating when they appear.
		for (int i = 0; i < 5; i++) {
			
			if (caldeiraoScene.getChildIndex(caldAnim[i]) < 0){
				
				try{
				caldeiraoScene.detachChild(caldAnim[i]);
				caldeiraoScene.attachChild(caldAnim[i]);
				
				}
				catch(IllegalStateException e)
				{
					Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
					caldeiraoScene.detachChild(caldAnim[i]);
					caldeiraoScene.attachChild(caldAnim[i]);
				}
				
			} 	
			
			caldAnim[i].setVisible(false);
			
		caldAnim[i].animate(frameDuration,0,8,true);
		}
		// Reveal loop: each pot becomes visible and touchable in turn with a sound.
		for (int i = 0; i < 5; i++) {
			try {
				
				caldAnim[i].setVisible(true);
				if(SoundON)mostraSpriteSound.play();
				caldeiraoScene.registerTouchArea(caldAnim[i]);
				Thread.sleep(200);
				
			} catch (InterruptedException ex) {
				ex.printStackTrace();
				break;
			}
		}

	}

	/**
	 * Opens a dice round and takes one from its count. The dice go back to y 88 because the last
	 * round's drop left one at y 265.
	 */
	public void ShowDados() {

	if(SoundON){
		bonusSound.seekTo(0);
		bonusSound.play();
		}
		// Taken before the scene opens, so the next CallBonus sees only the rounds left.
		bonusToCall[3] -= 1;
		bonusShow = true;
		mEngine.setScene(dadosScene);
		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {

				dadosScene.detachSelf();
			}
		});

		dadoAnim[0].setPosition(26, 88);
		dadoAnim[1].setPosition(180, 88);
		dadoAnim[2].setPosition(334, 88);
		dadoAnim[3].setPosition(488, 88);
		dadoAnim[4].setPosition(642, 88);

		if (dadosScene.getChildIndex(dadoBgSpr) < 0)
			dadosScene.attachChild(dadoBgSpr);

		// Dice already attached throw and are logged; each starts a looping 80 ms face cycle.
		for (int i = 0; i < 5; i++) {
			try{
				dadosScene.attachChild(dadoAnim[i]);
			}
			catch(IllegalStateException e)
			{
				Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
			}
			dadoAnim[i].animate(80, true);
			dadosScene.registerTouchArea(dadoAnim[i]);

		}
		try{
			dadosScene.attachChild(dadoPremio);
		}
		catch(IllegalStateException e)
		{
			Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
		}
		SetDadoPremio(premio);

	}

	/**
	 * Stops the dropped die on the drawn face, replaces premio with dPremio and leaves after 2.5
	 * s.
	 */
	public void SetDado(int x) {

		if(SoundON){
		bonusSound.pause();
		ganhouSound.play();
		}
		dadoAnim[x].stopAnimation(NumDado());
		SetDadoPremio(dPremio);
		premio = dPremio;
		mHandler.postDelayed(mRunnable = new Runnable() {
			@Override
			public void run() {
				ExitDados();

			}
		}, 2500);

	}

	public void SetDadoPremio(Integer premio) 
	{

		dadoPremio.setText(premio.toString());
		// Centers the text on x 696; a 60 px wide text starts at 666. A null premio throws here.
		dadoPremio.setPosition(
				696f - (dadoPremio.getWidth() / 2),
				425f);

	}

	/**
	 * Opens a wheel round, taking one from its count, and starts the endless spin; each element is
	 * attached only if missing, so repeat rounds reuse the scene.
	 */
	public void ShowRoleta(){
		
		if(SoundON){
		bonusSound.seekTo(0);
		bonusSound.play();
		}
		bonusToCall[2]--;
		mEngine.setScene(roletaScene);

		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {

				roletaScene.detachSelf();
			}
		});

		// Registered on each round because the stop press and ExitRoleta unregister it.
		roletaSpr.registerEntityModifier(rotationModifier);

		if (roletaScene.getChildIndex(roletaBgSpr) < 0)
			roletaScene.attachChild(roletaBgSpr);

		if (roletaScene.getChildIndex(btnParar) < 0)
			roletaScene.attachChild(btnParar);


		if (roletaScene.getChildIndex(roletaSpr) < 0)
			roletaScene.attachChild(roletaSpr);


		if (roletaScene.getChildIndex(roletaPremio) < 0)
			roletaScene.attachChild(roletaPremio);

		SetRoletaPremio(premio);
		roletaScene.registerTouchArea(btnParar);
		roletaScene.registerTouchArea(roletaSpr);

	}

	/**
	 * Opens the double scene with credit, premio and twice premio (40 shows 80), loops the choose
	 * animation over frames 0 to 13 and registers the collect button and both cards.
	 */
	public void ShowDobra(){
		
		mEngine.setScene(dobraScene);
		
		// ExitDobra detached all children, so each visit attaches them again; an error here is
		// only logged.
		try{
			dobraScene.detachSelf();
			dobraScene.attachChild(dobraBg);
			dobraScene.attachChild(dobraEscolhaSpr);
			dobraScene.attachChild(btnVoltar);
			dobraScene.attachChild(mAnim[0]);
			dobraScene.attachChild(mAnim[1]);
			dobraScene.attachChild(dobraCredito);
			dobraScene.attachChild(dobraPremio);
			dobraScene.attachChild(dobraPossivel);
		}
		catch (IllegalStateException e){
			Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
		}
		
		if(SoundON){
			bonusSound.seekTo(0);
			bonusSound.play();
			}
	

		SetDobraCredito(credito);
		SetDobraPremio(premio);
		SetDobraPossivel(premio * 2);

		mAnim[0].setCurrentTileIndex(0);
		mAnim[1].setCurrentTileIndex(0);

		// 14 frames of 150 ms each.
		long[] frames = { 150, 150, 150, 150, 150, 150, 150, 150, 150, 150,
				150, 150, 150, 150 };
		dobraEscolhaSpr.animate(frames, 0, 13, true);

		dobraScene.registerTouchArea(btnVoltar);
		dobraScene.registerTouchArea(mAnim[0]);
		dobraScene.registerTouchArea(mAnim[1]);

	}
	/**
	 * Called for each winning line. With a bonus queued it stops auto play and posts CallBonus
	 * after 1.7 s, skipped if a bonus is already up by then; otherwise it offers the double.
	 */
	public void ShowDobraSpr() {
		
		canDouble = true;
		
		 // canDouble is cleared again here, so no double is offered ahead of a bonus.
		 if (bonusToCall[0] > 0 || bonusToCall[1] > 0 || bonusToCall[2] > 0 || bonusToCall[3] > 0 ) {

			canDouble = false;
			jogaAuto = false;
			mHandler.postDelayed(mRunnable = new Runnable() {
				@Override
				public void run() {
					
						if (!bonusShow) {
							CallBonus();
						}
					}

			}, 1700);

		} else {
			showDobraSprBonus();
		}
		
		if(SoundON)
		premioSound.play();
	}

	/**
	 * Shows the blinking double badge only once per win, only with a prize and outside auto play,
	 * hiding the bet controls and switching btnLinha to its double tile.
	 */
	public void showDobraSprBonus(){
		
		if (scene.getChildIndex(dobraSpr) < 0 && premio > 0 && !jogaAuto) {
			canDouble = true;
			scene.detachChild(dobraSpr);
			scene.attachChild(dobraSpr);
			dobraSpr.animate(150);
			lineText.setVisible(false);
			setBtnVisible(false);
			btnLinha.setCurrentTileIndex(1);
			}
	}
	/**
	 * Draws a winning line; only its first match in a spin locks input and calls ShowDobraSpr, so
	 * a line paying two symbols triggers it once.
	 */
	public void ShowLine(int l) {

		if (scene.getChildIndex(line[l]) < 0) {
			try{
				scene.detachChild(line[l]);
				scene.attachChild(line[l]);
			}
			catch(IllegalStateException e)
            {
                    Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
                    scene.detachChild(line[l]);
                    scene.attachChild(line[l]);
            }
			canTouch = false;
			ShowDobraSpr();
		}

	}

	/**
	 * Credits any pending prize, saves credit and bets, clears the replay and switches to
	 * PainelScreen with the notload extra, closing this activity.
	 */
	public void ShowMenu() {

		credito += premio;
		dbase.SetCredito(credito);
		premio = 0;
		dbase.SetReplayStatus(0);
		ed.putInt("lineBet", lineBet);
		ed.putInt("apBet", apBet);
		ed.apply();
		Intent intent = new Intent(this, PainelScreen.class);
		intent.putExtra("notload", true);
		startActivity(intent);
		finish();

	}
	/**
	 * Opens the strawberry round: attaches the background, both jackpot figures, the 12
	 * strawberries at tile 0 and the score texts, then resets and shuffles the contents.
	 */
	public void ShowMorango() {
			
		bonusShow = true;
		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {

				morangoScene.detachSelf();
			}
		});

		mEngine.setScene(morangoScene);
		if(SoundON){
		bonusSound.seekTo(0);
		bonusSound.play();
		}
		
		try{
			
		
		morangoScene.attachChild(moraBgSpr);
		
		}
		catch(IllegalStateException e)
		{
			Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
			runOnUpdateThread(new Runnable() { 

				@Override
				public void run() {

				
					morangoScene.detachChild(moraBgSpr);
					morangoScene.attachChild(moraBgSpr);
					
				}
			});
		}
		
		
		morangoScene.attachChild(acumMinText2);
		morangoScene.attachChild(acumMaxText2);
		acumMaxText2.setText(formatDouble(acumMax));
		acumMaxText2.setPosition(690f - (acumMaxText2.getWidth() / 2), 437f);
		acumMinText2.setText(formatDouble(acumMin));
		acumMinText2.setPosition(95f - (acumMinText2.getWidth() / 2), 437f);

		for (int i = 0; i < 12; i++) {
			morangoScene.detachChild(moraAnim[i]);
			morangoScene.attachChild(moraAnim[i]);
			morangoScene.registerTouchArea(moraAnim[i]);
			moraAnim[i].setCurrentTileIndex(0);
		}

		morangoScene.detachChild(moraCredito);
		morangoScene.attachChild(moraCredito);

		morangoScene.detachChild(moraBonus);
		morangoScene.attachChild(moraBonus);

		SetMoraCredito(credito);
		SetMoraBonus(moraBns);
		
		// Reset each time because the shuffle below works on this array in place, keeping the same
		// mix of contents every round.
		moraPrizes[0] = 0;
		moraPrizes[1] = 0;
		moraPrizes[2] = 1;
		moraPrizes[3] = 1;
		moraPrizes[4] = 2;
		moraPrizes[5] = 2;
		moraPrizes[6] = 3;
		moraPrizes[7] = 3;
		moraPrizes[8] = 4;
		moraPrizes[9] = 4;
		moraPrizes[10] = 5;
		moraPrizes[11] = 6;
		
		Collections.shuffle(Arrays.asList(moraPrizes));

	}
	
	/**
	 * Attaches the paid label hidden; SetPago shows it.
	 */
	public void ShowPago() {
		try{
			scene.attachChild(pagoSpr);
			pagoSpr.setVisible(false); 
		}
		catch(IllegalStateException e)
		{
			Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
			runOnUpdateThread(new Runnable() { 

				@Override
				public void run() {

				
					scene.detachChild(pagoSpr);
					scene.attachChild(pagoSpr);
					
				}
			});
		}
	
		try{
			scene.attachChild(pagoText);
			pagoText.setVisible(false);	
		}
		catch(IllegalStateException e)
		{
			Log.d("CLEAN", "ME RECUPEREI DE UM ERRO");
			runOnUpdateThread(new Runnable() { 

				@Override
				public void run() {

				
					scene.detachChild(pagoText);
					scene.attachChild(pagoText);
					
				}
			});
		}
	}

	/**
	 * Steps the pay table: -1 opens page 0 with a scene touch listener, 0 goes to 1, 1 goes to 2
	 * and schedules an automatic step after 3 s, and 2 closes the table and returns to the main
	 * scene. The timer is cancelled first, so a tap and the timer do not both advance.
	 */
	public void ShowTabela() {
		// A tap before the three seconds are up cancels the pending automatic step.
		changeTab.cancel();
		changeTab.purge();

		switch (curTab) {
		case -1:
			canTouch = false;
			mEngine.setScene(tabelaScene);
			tabelaScene.detachChild(tabelaSpr[0]);
			tabelaScene.attachChild(tabelaSpr[0]);
			curTab = 0;
			tabelaScene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
				@Override
				public boolean onSceneTouchEvent(Scene scene, TouchEvent event) {

					// A tap posts the next step through mHandler onto the main thread; the timer
					// task calls ShowTabela from the timer thread instead.
					if (event.isActionDown()) {
						changeTab.cancel();
						changeTab.purge();
						mRunnable = new Runnable() {
							public void run() {
								ShowTabela();
							}
						};
						mHandler.postDelayed(mRunnable, 10);

					}

					// Consumes every scene touch while the table is open.
					return true;
				}
			});
			break;
		case 0:
			tabelaScene.detachChild(tabelaSpr[0]);
			tabelaScene.attachChild(tabelaSpr[1]);
			curTab = 1;
			break;
		case 1:
			tabelaScene.detachChild(tabelaSpr[1]);
			tabelaScene.attachChild(tabelaSpr[2]);
			curTab = 2;

			changeTab = new Timer();
			changeTab.schedule(new TimerTask() {
				@Override
				public void run() {
					ShowTabela();
				}
			}, 3000);
			break;

		case 2:
			tabelaScene.setOnSceneTouchListener(null);
			tabelaScene.detachChild(tabelaSpr[2]);
			mEngine.setScene(scene);
			curTab = -1;
			canTouch = true;
			break;
		}
	}
	
	/**
	 * Scores the spin. For each active payline, at most 20, it reads the five symbols into plna
	 * and, per symbol 0 to 9, builds a bit mask verify where bit k means reel k shows that symbol.
	 * 7, 14 and 28 are three adjacent reels; the ten values 7, 11, 13, 14, 19, 21, 22, 25, 26, 28
	 * are any three; 15, 23, 27, 29 and 30 are any four; 31 is all five. Wins add apBet times a
	 * multiplier to premio or add bonus counts, drawing the line and its animation. With 25 lines
	 * the five column lines are checked afterwards.
	 */
	public void Verifica(){
		verificando = true;

		int totalLinhas;
		// Bonus counts are rebuilt from this spin alone.
		bonusToCall[0] = 0;
		bonusToCall[1] = 0;
		bonusToCall[2] = 0;
		bonusToCall[3] = 0;
		// 25 is the only line count of 20 or more, and its last five are the column lines scored
		// below.
		if (lineBet >= 20) {
			totalLinhas = 20;
		} else {
			totalLinhas = lineBet;
		}
		for (int i = 0; i < totalLinhas; i++) {
			for (int j = 0; j < 5; j++) {
				final int row = slotLinhas[i][j];

				final int miniTile = slotTileValues[j][row];
				plna[i][j] = miniTile;

			}

			// N-N
			int verify = 0;
			// Symbol 0 pays on any three reels of the line (10 x apBet), any four (50 x) or all
			// five (200 x), wherever they sit.
			if (plna[i][0] == 0) {
				verify += 1;
			}
			if (plna[i][1] == 0) {
				verify += 2;
			}
			if (plna[i][2] == 0) {
				verify += 4;
			}
			if (plna[i][3] == 0) {
				verify += 8;
			}
			if (plna[i][4] == 0) {
				verify += 16;
			}
			if ((verify == 7) || (verify == 11) || (verify == 19)
					|| (verify == 14) || (verify == 22) || (verify == 26)
					|| (verify == 28) || (verify == 25) || (verify == 21)
					|| (verify == 13)) {
				premio += apBet * 10;
				ShowAnimSlotWin(plna, i, 0);
				ShowLine(i);
			} else {
				if ((verify == 15) || (verify == 29) || (verify == 30)
						|| (verify == 23) || (verify == 27)) {
					premio += apBet * 50;
					ShowAnimSlotWin(plna, i, 0);
					ShowLine(i);
				} else {
					if (verify == 31) {
						premio += apBet * 200;
						ShowAnimSlotWin(plna, i, 0);
						ShowLine(i);
					}

				}
			}

			// Refreshes the prize text and marks premiacao once premio is above 0.
			SetPremio();

			// L-L
			verify = 0;
			// Symbol 1 pays three adjacent reels 7 x, any four 100 x and five 150 x; five with
			// apBet 3 adds 450.
			if (plna[i][0] == 1) {
				verify += 1;
			}
			if (plna[i][1] == 1) {
				verify += 2;
			}
			if (plna[i][2] == 1) {
				verify += 4;
			}
			if (plna[i][3] == 1) {
				verify += 8;
			}
			if (plna[i][4] == 1) {
				verify += 16;
			}
			if ((verify == 7) || (verify == 14) || (verify == 28)) {
				premio += apBet * 7;
				ShowAnimSlotWin(plna, i, 1);
				ShowLine(i);
			} else {
				if ((verify == 15) || (verify == 29) || (verify == 30)
						|| (verify == 23) || (verify == 27)) {
					premio += apBet * 100;
					ShowAnimSlotWin(plna, i, 1);
					ShowLine(i);
				} else {
					if (verify == 31) {
						premio += apBet * 150;
						ShowAnimSlotWin(plna, i, 1);
						ShowLine(i);
					}

				}
			}
			SetPremio();

			// M-M
			verify = 0;
			// Symbol 2: the middle three (mask 14) pay 2 x, three from either end (7 or 28) 5 x,
			// any four 30 x and five 75 x.
			if (plna[i][0] == 2) {
				verify += 1;
			}
			if (plna[i][1] == 2) {
				verify += 2;
			}
			if (plna[i][2] == 2) {
				verify += 4;
			}
			if (plna[i][3] == 2) {
				verify += 8;
			}
			if (plna[i][4] == 2) {
				verify += 16;
			}
			if ((verify == 14)) {
				premio += apBet * 2;
				ShowAnimSlotWin(plna, i, 2);
				ShowLine(i);
			} else {
				if ((verify == 7) || (verify == 28)) {
					premio += apBet * 5;
					ShowAnimSlotWin(plna, i, 2);
					ShowLine(i);
				} else {
					if ((verify == 15) || (verify == 29) || (verify == 30)
							|| (verify == 23) || (verify == 27)) {
						premio += apBet * 30;
						ShowAnimSlotWin(plna, i, 2);
						ShowLine(i);
					} else {
						if (verify == 31) {
							premio += apBet * 75;
							ShowAnimSlotWin(plna, i, 2);
							ShowLine(i);
						}
					}
				}
			}

			SetPremio();

			// R-R
			verify = 0;
			// Symbol 3 needs at least four reels: 2 x, or 30 x for five.
			if (plna[i][0] == 3) {
				verify += 1;
			}
			if (plna[i][1] == 3) {
				verify += 2;
			}
			if (plna[i][2] == 3) {
				verify += 4;
			}
			if (plna[i][3] == 3) {
				verify += 8;
			}
			if (plna[i][4] == 3) {
				verify += 16;
			}

			if ((verify == 15) || (verify == 29) || (verify == 30)
					|| (verify == 23) || (verify == 27)) {
				premio += apBet * 2;
				ShowAnimSlotWin(plna, i, 3);
				ShowLine(i);
			} else {
				if (verify == 31) {
					premio += apBet * 30;
					ShowAnimSlotWin(plna, i, 3);
					ShowLine(i);

				}
			}

			SetPremio();

			// S-S
			verify = 0;
			// Symbol 4 gives strawberry counts instead of credit: one for three adjacent, two for
			// four; five pay 2000 x and clear the saved med flag and podePagar.
			if (plna[i][0] == 4) {
				verify += 1;
			}
			if (plna[i][1] == 4) {
				verify += 2;
			}
			if (plna[i][2] == 4) {
				verify += 4;
			}
			if (plna[i][3] == 4) {
				verify += 8;
			}
			if (plna[i][4] == 4) {
				verify += 16;
			}

			if ((verify == 7) || (verify == 14) || (verify == 28)) {
				bonusToCall[0] += 1;
				ShowAnimSlotWin(plna, i, 4);
				ShowLine(i);
			} else {
				if ((verify == 15) || (verify == 29) || (verify == 30)
						|| (verify == 23) || (verify == 27)) {
					bonusToCall[0] += 2;
					ShowAnimSlotWin(plna, i, 4);
					ShowLine(i);
				} else {
					if (verify == 31) {
						premio += apBet * 2000;
						ShowAnimSlotWin(plna, i, 4);
						ShowLine(i);

						med = false;
						podePagar = false;
						ed.putBoolean("med", med);
						ed.putInt("travar", 1);
						ed.apply();

					}
				}
			}

			SetPremio();

			// T-T
			verify = 0;
			// Symbol 5 pays like symbol 2, with 7 x for four and 30 x for five.
			if (plna[i][0] == 5) {
				verify += 1;
			}
			if (plna[i][1] == 5) {
				verify += 2;
			}
			if (plna[i][2] == 5) {
				verify += 4;
			}
			if (plna[i][3] == 5) {
				verify += 8;
			}
			if (plna[i][4] == 5) {
				verify += 16;
			}

			if ((verify == 14)) {
				premio += apBet * 2;
				ShowAnimSlotWin(plna, i, 5);
				ShowLine(i);
			} else {
				if ((verify == 7) || (verify == 28)) {
					premio += apBet * 5;
					ShowAnimSlotWin(plna, i, 5);
					ShowLine(i);
				} else {
					if ((verify == 15) || (verify == 29) || (verify == 30)
							|| (verify == 23) || (verify == 27)) {
						premio += apBet * 7;
						ShowAnimSlotWin(plna, i, 5);
						ShowLine(i);
					} else {
						if (verify == 31) {
							premio += apBet * 30;
							ShowAnimSlotWin(plna, i, 5);
							ShowLine(i);

						}
					}
				}
			}

			SetPremio();

			// W
			verify = 0;
			// Symbol 6 pays any three reels 200 x, any four 2000 x and five 10000 x. Four or five
			// on 25 lines with apBet 2 or more also pay the top jackpot through SaiAcumulado 200
			// ms later, with input and doubling locked until then.
			if (plna[i][0] == 6) {
				verify += 1;
			}
			if (plna[i][1] == 6) {
				verify += 2;
			}
			if (plna[i][2] == 6) {
				verify += 4;
			}
			if (plna[i][3] == 6) {
				verify += 8;
			}
			if (plna[i][4] == 6) {
				verify += 16;
			}

			if ((verify == 7) || (verify == 11) || (verify == 19)
					|| (verify == 14) || (verify == 22) || (verify == 26)
					|| (verify == 28) || (verify == 25) || (verify == 21)
					|| (verify == 13)) {
				premio += apBet * 200;
				ShowAnimSlotWin(plna, i, 6);
				ShowLine(i);
			} else {
				if ((verify == 15) || (verify == 29) || (verify == 30)
						|| (verify == 23) || (verify == 27)) {
					premio += apBet * 2000;
					ShowAnimSlotWin(plna, i, 6);
					ShowLine(i);
					if ((lineBet == 25) && apBet >= 2) {
						saiAcum = true;
						canTouch = false;
						canDouble = false;
						jogaAuto = false;
						RemoveAuto();

						mRunnable = new Runnable() {
							public void run() {
								SaiAcumulado();
							}
						};
						mHandler.postDelayed(mRunnable, 200);
					}
				} else {
					if (verify == 31) {
						premio += apBet * 10000;
						ShowAnimSlotWin(plna, i, 6);
						ShowLine(i);
						if ((lineBet == 25) && (apBet >= 2)) {
							saiAcum = true;
							canTouch = false;
							canDouble = false;
							jogaAuto = false;
							RemoveAuto();

							mRunnable = new Runnable() {
								public void run() {
									SaiAcumulado();
								}
							};
							mHandler.postDelayed(mRunnable, 200);
						}

					}
				}
			}

			SetPremio();

			// V
			verify = 0;
			// Symbol 7: three non-adjacent reels 200 x, three adjacent 500 x, any four 1000 x,
			// five 2000 x.
			if (plna[i][0] == 7) {
				verify += 1;
			}
			if (plna[i][1] == 7) {
				verify += 2;
			}
			if (plna[i][2] == 7) {
				verify += 4;
			}
			if (plna[i][3] == 7) {
				verify += 8;
			}
			if (plna[i][4] == 7) {
				verify += 16;
			}

			if ((verify == 11) || (verify == 19) || (verify == 22)
					|| (verify == 26) || (verify == 25) || (verify == 21)
					|| (verify == 13)) {
				premio += apBet * 200;
				ShowAnimSlotWin(plna, i, 7);
				ShowLine(i);
			} else {
				if ((verify == 7) || (verify == 14) || (verify == 28)) {
					premio += apBet * 500;
					ShowAnimSlotWin(plna, i, 7);
					ShowLine(i);
				} else {
					if ((verify == 15) || (verify == 29) || (verify == 30)
							|| (verify == 23) || (verify == 27)) {
						premio += apBet * 1000;
						ShowAnimSlotWin(plna, i, 7);
						ShowLine(i);
					} else {
						if (verify == 31) {
							premio += apBet * 2000;
							ShowAnimSlotWin(plna, i, 7);
							ShowLine(i);

						}
					}
				}
			}

			SetPremio();

			// Z
			verify = 0;
			// Symbol 8: three from either end 250 x, any four 500 x, five 2000 x, which also
			// clears med and podePagar.
			if (plna[i][0] == 8) {
				verify += 1;
			}
			if (plna[i][1] == 8) {
				verify += 2;
			}
			if (plna[i][2] == 8) {
				verify += 4;
			}
			if (plna[i][3] == 8) {
				verify += 8;
			}
			if (plna[i][4] == 8) {
				verify += 16;
			}

			if ((verify == 7) || (verify == 28)) {
				premio += apBet * 250;
				ShowAnimSlotWin(plna, i, 8);
				ShowLine(i);
			} else {
				if ((verify == 15) || (verify == 29) || (verify == 30)
						|| (verify == 23) || (verify == 27)) {
					premio += apBet * 500;
					ShowAnimSlotWin(plna, i, 8);
					ShowLine(i);
				} else {
					if (verify == 31) {
						premio += apBet * 2000;
						ShowAnimSlotWin(plna, i, 8);
						ShowLine(i);

						med = false;
						podePagar = false;
						ed.putBoolean("med", med);
						ed.putInt("travar", 1);
						ed.apply();
					}
				}
			}

			SetPremio();

			// PRM
			verify = 0;
			// Symbol 9 gives pot counts: one for three from either end, two for four adjacent,
			// three for five. The gapped fours 23 and 29 give one, and the reel outside the run, 4
			// or 0, is set to 0 in plna so ShowAnimSlotWin leaves it still.
			if (plna[i][0] == 9) {
				verify += 1;
			}
			if (plna[i][1] == 9) {
				verify += 2;
			}
			if (plna[i][2] == 9) {
				verify += 4;
			}
			if (plna[i][3] == 9) {
				verify += 8;
			}
			if (plna[i][4] == 9) {
				verify += 16;
			}

			if ((verify == 7) || (verify == 28)) {
				bonusToCall[1] += 1;
				ShowAnimSlotWin(plna, i, 9);
				ShowLine(i);
			} else {
				if ((verify == 15) || (verify == 30)) {
					bonusToCall[1] += 2;
					ShowAnimSlotWin(plna, i, 9);
					ShowLine(i);
				} else {
					if ((verify == 23)) {
						bonusToCall[1] += 1;
						plna[i][4] = 0;
						ShowAnimSlotWin(plna, i, 9);
						ShowLine(i);
					} else {
						if (verify == 29) {
							bonusToCall[1] += 1;
							plna[i][0] = 0;
							ShowAnimSlotWin(plna, i, 9);
							ShowLine(i);

						} else {
							if (verify == 31) {
								bonusToCall[1] += 3;
								ShowAnimSlotWin(plna, i, 9);
								ShowLine(i);

							}
						}
					}
				}
			}

			SetPremio();

		}

		// Column lines: each reel counts as a line when all three of its cells show the same
		// symbol.
		if (lineBet >= 20) {
			int totalLinhasExtras = 5;

			// extra lines 20..24: one per reel, three rows each
			for (int i = 0; i < totalLinhasExtras; i++) {
				for (int j = 0; j < 3; j++) {
					// Rows 0, 1, 2 of reel i.
					final int row = slotLinhas[i + 20][j];

					final int miniTile = slotTileValues[i][row];
					plna[i + 20][j] = miniTile;

				}

				// N-N

				int verify = 0;
				if (plna[i + 20][0] == 0) {
					verify += 1;
				}
				if (plna[i + 20][1] == 0) {
					verify += 2;
				}
				if (plna[i + 20][2] == 0) {
					verify += 4;
				}

				// Symbol 0 on a column pays 100 x.
				if ((verify == 7)) {
					premio += apBet * 100;
					ShowAnimSlotWin(plna, i + 20, 0);
					ShowLine(i + 20);
				}

				// L-L

				verify = 0;
				if (plna[i + 20][0] == 1) {
					verify += 1;
				}
				if (plna[i + 20][1] == 1) {
					verify += 2;
				}
				if (plna[i + 20][2] == 1) {
					verify += 4;
				}

				// Symbol 1 on a column pays 70 x and queues a wheel round.
				if ((verify == 7)) {
					canTouch = false;
					premio += apBet * 70;
					bonusToCall[2] += 1;
					ShowAnimSlotWin(plna, i + 20, 1);
					ShowLine(i + 20);

					if (SoundON) {
						animSound.play();
					}
				}

				// M-M

				verify = 0;
				if (plna[i + 20][0] == 2) {
					verify += 1;
				}
				if (plna[i + 20][1] == 2) {
					verify += 2;
				}
				if (plna[i + 20][2] == 2) {
					verify += 4;
				}

				// Symbol 2 on a column pays 50 x and queues a dice round.
				if ((verify == 7)) {
					canTouch = false;
					premio += apBet * 50;
					bonusToCall[3] += 1;
					ShowAnimSlotWin(plna, i + 20, 2);
					ShowLine(i + 20);

					if (SoundON) {
						animSound.play();
					}
				}

				// R-R
				verify = 0;
				if (plna[i + 20][0] == 3) {
					verify += 1;
				}
				if (plna[i + 20][1] == 3) {
					verify += 2;
				}
				if (plna[i + 20][2] == 3) {
					verify += 4;
				}

				// Symbol 3 on a column pays 20 x, as does symbol 5 below.
				if ((verify == 7)) {
					premio += apBet * 20;
					ShowAnimSlotWin(plna, i + 20, 3);
					ShowLine(i + 20);
				}

				// S-S

				verify = 0;
				if (plna[i + 20][0] == 4) {
					verify += 1;
				}
				if (plna[i + 20][1] == 4) {
					verify += 2;
				}
				if (plna[i + 20][2] == 4) {
					verify += 4;
				}

				// Symbol 4 on a column queues one strawberry count.
				if ((verify == 7)) {
					bonusToCall[0] += 1;
					ShowAnimSlotWin(plna, i + 20, 4);
					ShowLine(i + 20);
				}

				// T-T
				verify = 0;
				if (plna[i + 20][0] == 5) {
					verify += 1;
				}
				if (plna[i + 20][1] == 5) {
					verify += 2;
				}
				if (plna[i + 20][2] == 5) {
					verify += 4;
				}

				if ((verify == 7)) {
					premio += apBet * 20;
					ShowAnimSlotWin(plna, i + 20, 5);
					ShowLine(i + 20);
				}

				// W
				verify = 0;
				if (plna[i + 20][0] == 6) {
					verify += 1;
				}
				if (plna[i + 20][1] == 6) {
					verify += 2;
				}
				if (plna[i + 20][2] == 6) {
					verify += 4;
				}

				// Symbols 6, 7 and 8 on a column pay 300 x, 250 x and 200 x.
				if ((verify == 7)) {
					premio += apBet * 300;
					ShowAnimSlotWin(plna, i + 20, 6);
					ShowLine(i + 20);
				}

				// V
				verify = 0;
				if (plna[i + 20][0] == 7) {
					verify += 1;
				}
				if (plna[i + 20][1] == 7) {
					verify += 2;
				}
				if (plna[i + 20][2] == 7) {
					verify += 4;
				}

				if ((verify == 7)) {
					premio += apBet * 250;
					ShowAnimSlotWin(plna, i + 20, 7);
					ShowLine(i + 20);
				}

				// Z
				verify = 0;
				if (plna[i + 20][0] == 8) {
					verify += 1;
				}
				if (plna[i + 20][1] == 8) {
					verify += 2;
				}
				if (plna[i + 20][2] == 8) {
					verify += 4;
				}

				if ((verify == 7)) {
					premio += apBet * 200;
					ShowAnimSlotWin(plna, i + 20, 8);
					ShowLine(i + 20);
				}

				// PRM
				verify = 0;
				if (plna[i + 20][0] == 9) {
					verify += 1;
				}
				if (plna[i + 20][1] == 9) {
					verify += 2;
				}
				if (plna[i + 20][2] == 9) {
					verify += 4;
				}

				// Symbol 9 on a column queues one pot count.
				if ((verify == 7)) {
					bonusToCall[1] += 1;
					ShowAnimSlotWin(plna, i + 20, 9);
					ShowLine(i + 20);
				}

				SetPremio();
			}

		}

	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		// Ends the pay table's timer thread and any page change still pending.
		changeTab.cancel();
	}

    /**
     * Fixed 800 by 480 camera in landscape, stretched to fill the screen; music and sound are
     * enabled for the factories used by InitSound.
     */
    @Override
    public Engine onLoadEngine() {
    	//Define a orientação, dimensão e camera
        camera = new Camera(0, 0, cameraWidth, cameraHeight);
        EngineOptions engineOptions = 
        		new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new FillResolutionPolicy(), camera).setNeedsMusic(true).setNeedsSound(true);

        return new Engine(engineOptions);
    }
    
    /**
     * Runs before any scene: reads the language, opens the preferences and the editor used later
     * by DrawButtons and the handlers, goes fullscreen and loads the splash image.
     */
    @Override
    public void onLoadResources() {
        idioma = util.idioma(); //Pega o idioma do celular
        sp = PreferenceManager.getDefaultSharedPreferences(this); //Inicia a classe de preferência pegando as definições pelo próprio Android
        ed = sp.edit();
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hide_navigation_bar();

        this.splashAtlas = new BitmapTextureAtlas(1024, 1024);
        this.splashRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.splashAtlas, this, "01_splash.png", 0, 0);

        this.mEngine.getTextureManager().loadTexture(this.splashAtlas);
        
        this.splash = new Sprite(0, 0, this.splashRegion);
    }
    
    /**
     * Shows only the splash until onLoadComplete builds the game.
     */
    @Override
    public Scene onLoadScene() {
        this.splashScene = new Scene();
        
        this.splashScene.attachChild(this.splash);

        return this.splashScene;
    }

    /**
     * Starts loading an interstitial ad, reads the saved flags and lock value, then defers
     * building the game by 0.01 s through a one-shot timer on the engine's update thread while the
     * splash stays up.
     */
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
                    Log.i(TAG, "onAdLoaded");

                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.i(TAG, loadAdError.getMessage());
                    mInterstitialAd = null;
                }
            });

        //Get booleans from sharedpreferences
        ostentador = sp.getBoolean("ostentador",false);
    	med = sp.getBoolean("med", false);
    	max = sp.getBoolean("max", false);

    	bloqueado = dbase.GetBloqueado();

    	//Schedule the start of the game
        this.mEngine.registerUpdateHandler(new TimerHandler(0.01f, new ITimerCallback() {
            public void onTimePassed(final TimerHandler pTimerHandler) {
                // Unregisters itself, so the build runs once.
                GameActivity.this.mEngine.unregisterUpdateHandler(pTimerHandler); //Cancel schedule
                // The scenes must exist before InitAll and DrawAll use them.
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
                	// Otherwise the saved bets are restored, values above 40 or 25 reset to 1.
                	// SetLine attaches the lines and RemoveLines then queues their removal, so
                	// play opens with the count shown and no lines drawn.
                	lineBet = sp.getInt("lineBet",1);
                	apBet = sp.getInt("apBet",1);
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
                // Replaces the splash with the main scene.
                mEngine.setScene(scene);
            }
        }));
    }
    
    /**
     * Leaving the activity ends auto play; with jogaAuto false, a queued round that still runs
     * stops instead of spinning.
     */
    @Override
    public void onPause(){
        super.onPause();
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
    	// Detaches a spin cover; for reels 0 to 4 it then shows the final symbols from
    	// slotTileValues.
    	scene.detachChild(animSlot[slot]);
    	if (slot < 5){
    		SetSlot(slot, slotTileValues[slot][0], slotTileValues[slot][1], slotTileValues[slot][2]);
    	}
    }
    
    //Remove an animated sprite in a win combination
    public void removeAnimSlotWin(){

    	// Detaches every win animation still attached, on the update thread.
    	runOnUpdateThread(new Runnable(){

    		public void run(){
    	    	for(int i = 0; i < 5; i++){
    	    		for(int p = 0; p < 3; p++){
    	    			if(scene.getChildIndex(animSlotWin[i][p]) >= 0){
	    	    			scene.detachChild(animSlotWin[i][p]);
	    	           	}
	    	    	}
    	    	}
    		}
    	});
    }
    
    /**
     * Back asks for confirmation instead of leaving.
     */
    public void onBackPressed() {
    	confirmation();
    }
    
    /**
     * Builds the exit dialog on the UI thread, as Android views require, with text chosen by
     * idioma: pt, es, otherwise English. Yes leaves through the same ad-then-ShowMenu path as the
     * menu button; No restores fullscreen and the hidden bars.
     */
    public void confirmation(){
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
                                    if (mInterstitialAd != null) {
                                        mInterstitialAd.show(GameActivity.this);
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
                                    getWindow().setFlags(
                                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                    hide_navigation_bar();
                                    break;
                                }
                            }

                        };
    					
    					String message, positiveResponse, negativeResponse;
    					if(idioma.equalsIgnoreCase("pt")){
    						message = "Você realmente deseja sair do jogo?";
    						negativeResponse = "Não";
    						positiveResponse = "Sim";
    					}else if(idioma.equalsIgnoreCase("es")){
    						message = "¿Quieres dejar el juego?";
    						negativeResponse = "No";
    						positiveResponse = "Sí";
    					}else{
    						message = "You want to leave the game?";
    						negativeResponse = "No";
    						positiveResponse = "Yes";
    					}
    					builder.setMessage(message).setPositiveButton(positiveResponse, dialogClickListener)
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
