package com.zalvara.luckyhalloween;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.IModifier;

public class GameActivity extends BaseGameActivity {
	SharedPreferences sp;
	boolean SoundON;
	long jogadas;

	public Random rand;
	public Double acumMax;
	public Double acumMed;
	public Double acumMin;
	public Double acupor;
	public Database dbase;
	public GeneratorNew gen;

	public Integer apBet;
	private AnimatedSprite btSom;

	public int[][] slotTileValues;
	public boolean podePagar;
	public int bloqueado;
	public Integer lineBet;
	public Integer credito;

	public Scene scene;

	Handler mHandler;
	public boolean canDouble;
	public boolean canTouch;
	Runnable mRunnable;
	public int[] bonusToCall;

	// btn
	public Sprite btnAposta;
	public AnimatedSprite btnLinha;
	public Sprite btnTabela;

	public Sprite btnMenu;
	public Sprite btnAuto;
	public Sprite btnJoga;
	public Sprite btnInfo;

	// font
	public ChangeableText lineText;
	public ChangeableText betText;
	public ChangeableText apostaText;
	public ChangeableText premioText;
	public ChangeableText creditoText;
	public ChangeableText acumMinText;
	public ChangeableText acumMaxText;

	public Font cFont;
	public Sprite logoSpr;
	public Sprite premioSpr;

	// slots
	public TiledSprite[][] slots;
	public AnimatedSprite[][] animSlotWin;
	public TiledTextureRegion slotsRegion;

	// music e sound
	public Music bonusSound;
	public Sound bonusSelSound;
	public Sound bonusEndSound;
	public Sound mostraBonusSound;
	public Sound ganhouSound;
	public Sound caldSelSound;
	public Sound fimAboboraSound;

	// line
	public Sprite[] lineCrop;
	public Sprite[] line;

	// abobora
	public Scene aboboraScene;
	public AnimatedSprite[] anbAnim;
	public BitmapTextureAtlas anbAnimAtlas;
	public TiledTextureRegion anbAnimRegion;
	public boolean[] anbAnimTouched;
	public BitmapTextureAtlas anbBgAtlas;
	public TextureRegion anbBgRegion;
	public Sprite anbBgSpr;
	public int anbBns;
	public boolean anbCanTouch;
	public ChangeableText anbBonus;
	public ChangeableText anbCredito;
	public ChangeableText anbPremio;
	public boolean bonusShow;
	/** *********************************************************************** */
	// Caldeirao Varis
	public Scene caldeiraoScene;
	public Integer[] caldPrizes;
	public AnimatedSprite[] caldAnim;
	public boolean caldCanTouch;
	public boolean[] caldAnimTouched;
	public Sprite yeahSpr;
	/** *********************************************************************** */
	// dobra
	public Scene dobraScene;
	public boolean dobraCanTouch;
	public boolean[] mAnimTouch;
	public AnimatedSprite[] miAnim;

	// dados
	public Scene dadosScene;
	public AnimatedSprite[] dadoAnim;
	public boolean dadoCanTouch;
	private LoopEntityModifier dadoModifier;
	public PathModifier.Path[] path;

	// morango
	public Scene morangoScene;
	public AnimatedSprite[] moraAnim;
	public boolean[] moraAnimTouched;
	public boolean moraCanTouch;
	public Integer[] moraPrizes;
	public Integer[] moraPrizeValues;

	// roleta
	public Scene roletaScene;
	public Sprite roletaSpr;
	public boolean roletaCanTouch;
	private LoopEntityModifier rotationModifier;

	public Sprite parabensSpr;
	public TextureRegion parabensRegion;
	public BitmapTextureAtlas parabensAtlas;

	// ===========================================================
	// Init and Draw functions
	// ===========================================================
	public void InitAll() {

		// InitSlots must run before InitAninSlotWin, which copies slotsRegion. InitAbobora reads
		// apBet, bonusToCall and cFont, so it must come after whatever sets them.
		InitBackground();
		InitSound();
		InitSlots();
		InitAninSlotWin();
		InitFaixa();
		InitLines();

		GetDbValues();

		InitFont();
		InitButtons();
		InitAubra();
		InitTabela();
		InitDobra();
		InitCaldeirao();
		InitAbobora();
		InitMorango();
		InitRoleta();
		InitDados();
	}

	public void InitAninSlotWin() {
		// Five reels of three rows. Each sprite gets its own copy of the region, because the tile
		// shown is kept on the region and a shared one would make all sprites show the same frame.
		this.animSlotWin = new AnimatedSprite[5][3];
		for (int i = 0; i < 5; i++) {
			for (int j = 0; j < 3; j++) {
				this.animSlotWin[i][j] = new AnimatedSprite(0, 0,
						this.slotsRegion.deepCopy());
			}
		}

	}

	/**
	 * Texts are attached first and then filled by the Set calls.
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
	 * Attaches the first z lines. Attaching an entity that already has a parent throws, and the
	 * catch skips it, so calling again with a larger z adds only the new lines.
	 */
	public void DrawLines(int z) {
		for (int x = 0; x < z; x++) {
			try {
				scene.attachChild(line[x]);
			} catch (Exception e) {
			}
		}
	}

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
			// Each reel starts with three random tiles in 0 to 9.
			SetSlot(x, rand.nextInt(10), rand.nextInt(10), rand.nextInt(10));
		}
	}

	public void DrawLineCrop(int z) {
		for (int x = 0; x < z; x++) {
			// getChildIndex is negative only when the crop is not a child of this scene, which
			// avoids the double-attach exception in the common case.
			if (scene.getChildIndex(lineCrop[x]) < 0) {
				try {
					scene.attachChild(lineCrop[x]);
				} catch (Exception e) {
				}
			}
		}
	}
	
	public void DrawButtons() {
		scene.attachChild(btnMenu);
		scene.registerTouchArea(btnMenu);
		scene.attachChild(btSom);
		scene.registerTouchArea(btSom);

		// A missing key counts as sound on; tile 1 shows on, tile 0 off. Only the off branch
		// writes SoundON.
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

	public void EscolheAbobora(final int index) {
		this.dbase.SetBonusToCall(0);
		// Cleared first so further touches during the animation are ignored; ExitAbobora sets it
		// back.
		this.anbCanTouch = false;
		this.anbAnimTouched[index] = true;
		long[] durations = new long[11];
		for (int i = 0; i < 11; i++) {
			durations[i] = 200L;
		}
		// brings the chosen pumpkin to the front
		this.anbAnim[index].setZIndex(9);
		// The new z-index has no effect until the children are sorted again.
		this.aboboraScene.sortChildren();
		// Attached after the sort, so it is drawn last. ExitAbobora's detachChildren frees it to
		// be attached again next round.
		this.aboboraScene.attachChild(this.parabensSpr);
		if (SoundON) {
			this.bonusSound.pause();
			this.fimAboboraSound.play();
		}
		// One duration per tile: tiles 7 to 17 are 11 frames, matching durations.length. Loop
		// count 0 plays the range once, so the listener fires a single time.
		this.anbAnim[index].animate(durations, 7, 17, 0,
				new AnimatedSprite.IAnimationListener() {
					@Override
					public void onAnimationEnd(final AnimatedSprite pAnimatedSprite) {
						GameActivity.this.SetAnbNum(index);
					}
				});
	}

	public void EscolheCaldeirao(final int index) {
		this.dbase.SetReplayStatus(0);
		this.caldCanTouch = false;
		this.caldAnimTouched[index] = true;
		this.caldeiraoScene.attachChild(this.yeahSpr);
		// prize 8 shows the bonus animation
		if (this.caldPrizes[index].intValue() == 8) {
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
							// Here the bonus music is paused only when the animation ends, while
							// prize 8 pauses it before animating.
							GameActivity.this.SetCalNum(index);
							if (GameActivity.this.SoundON) {
								GameActivity.this.bonusSound.pause();
								GameActivity.this.ganhouSound.play();
							}
						}
					});
		}
	}

	public void EscolheDado(final int index) {
		this.dbase.SetReplayStatus(0);
		if (SoundON) {
			this.bonusSelSound.play();
		}
		this.dadoCanTouch = false;
		// The die keeps cycling frames every 15 ms while it moves along its path.
		this.dadoAnim[index].animate(15L);
		IEntityModifier[] modifiers = { new PathModifier(0.7F, this.path[index]) };
		// A loop count of 1 runs the 0.7 s path once, so SetDado is called exactly once per pick.
		LoopEntityModifier modifier = this.dadoModifier = new LoopEntityModifier(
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
		this.dadoAnim[index].registerEntityModifier(modifier);
	}

	public void EscolheMorango(final int index) {
		this.moraCanTouch = false;
		// moraPrizes[index] indexes moraPrizeValues, and the result is scaled by the bet and
		// bonusToCall[0], e.g. value 5, apBet 2, bonusToCall[0] 3 give 30.
		Integer prize = this.moraPrizeValues[this.moraPrizes[index].intValue()].intValue()
				* this.apBet.intValue() * this.bonusToCall[0];
		// Picking goes on only for prize indexes below 6 with a nonzero amount; a zero amount ends
		// the round even with a low index.
		if (this.moraPrizes[index].intValue() < 6 && prize.intValue() != 0) {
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
							// The picked sprite is detached before touch is turned back on, so it
							// cannot be picked twice.
							GameActivity.this.moraAnim[index].detachSelf();
							GameActivity.this.moraCanTouch = true;
						}
					});
		} else {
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
							// MorangoSaida is posted 100 ms later through mHandler, so it runs
							// after this listener returns.
							GameActivity.this.mHandler.postDelayed(GameActivity.this.mRunnable, 100L);
						}
					});
		}
	}

	public void ExitAbobora() {
		// Scene graph changes go to the update thread, so the flags below change at once, before
		// the scene is actually detached.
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
		this.canTouch = false;
		this.bonusShow = false;
		this.canDouble = true;
		showDobraSprBonus();
		// Cleared before CallBonus is posted 200 ms later.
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
		// A nonzero nextBonus goes straight to the pumpkin round without returning to the main
		// scene or posting CallBonus.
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

	public void ExitDobra() {
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				// Touch areas are cleared too, so the next round can register them again. Both
				// choices are marked touchable for that round.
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

	public void ExitMorango() {
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				GameActivity.this.morangoScene.detachChildren();
				GameActivity.this.morangoScene.detachSelf();
			}
		});
		this.moraCanTouch = true;
		// moraAnimTouched must hold at least 12 entries.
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

	public void ExitRoleta() {
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				GameActivity.this.roletaScene.detachChildren();
				GameActivity.this.roletaScene.detachSelf();
				// The wheel's rotation is removed in the same update-thread pass that detaches its
				// scene.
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
	 * Copies only the row references of gen.slotVal, so each row of slotTileValues is the same
	 * int[] as in the generator afterwards. slotTileValues must have at least as many rows, or
	 * arraycopy throws IndexOutOfBoundsException.
	 */
	public void GenerateNumber(int i, String[] ss) {
		// paying is allowed only after 239 plays
		this.podePagar = this.jogadas >= 239L;
		this.gen.Generate(this.apBet, this.lineBet, this.credito, this.bloqueado, ss, i, this.podePagar);
		System.arraycopy(this.gen.slotVal, 0, this.slotTileValues, 0, this.gen.slotVal.length);
	}

	public void GetDbValues() {
		this.credito = this.dbase.GetCredito();
		this.acumMin = this.dbase.GetAcumulado(0);
		this.acumMed = this.dbase.GetAcumulado(1);
		this.acumMax = this.dbase.GetAcumulado(2);
		this.dbase.GetAdmin();
		// acupor is always 5.0, whatever the database holds.
		this.acupor = 5.0;
	}

	public void InitAbobora() {
		// bg
		this.anbBgAtlas = new BitmapTextureAtlas(1024, 512,
				TextureOptions.DEFAULT);
		this.anbBgRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.anbBgAtlas, this, "01_telab2.png", 0, 0);

		// anim abobora
		this.anbAnimAtlas = new BitmapTextureAtlas(2048, 512,
				TextureOptions.DEFAULT);
		// A 9 x 2 grid gives 18 tiles, indexed 0 to 17; EscolheAbobora animates 7 to 17, so this
		// layout is required.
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

		// Unboxes apBet and reads bonusToCall, so both must be set before this runs; a null apBet
		// throws NullPointerException. The value is fixed here, e.g. apBet 2 and bonusToCall[1] 3
		// give anbBns 6.
		this.anbBns = this.apBet * this.bonusToCall[1];
		this.anbBgSpr = new Sprite(0, 0, this.anbBgRegion);

		this.anbAnim = new AnimatedSprite[5];
		this.anbAnim[0] = new AnimatedSprite(40, 91, this.anbAnimRegion
				.deepCopy()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Only ACTION_DOWN counts while anbCanTouch is set. Returning false leaves the
				// event unconsumed.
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

		// Each text holds at most 8 characters.
		this.anbBonus = new ChangeableText(200, 372, this.cFont, "0", 8);
		this.anbCredito = new ChangeableText(200, 410, this.cFont, "0", 8);
		this.anbPremio = new ChangeableText(200, 446, this.cFont, "0", 8);
	}
}
