package com.zalvara.luckyhalloween;

import android.content.SharedPreferences;
import android.os.Handler;
import java.util.Timer;
import java.util.TimerTask;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity {
	public Scene scene;
	public Scene tabelaScene;
	public boolean canTouch;
	public Sprite[] tabelaSpr;
	Handler mHandler;
	Runnable mRunnable;
	int curTab;
	Timer changeTab;
	SharedPreferences.Editor ed;
	public boolean canDouble;
	public Sound animSound;
	public int[][] plna;
	public Integer lineBet;
	public Integer apBet;
	public Integer premio;
	boolean med;
	boolean SoundON;
	public boolean podePagar;
	public boolean verificando;
	public int[][] slotTileValues;
	public int[][] slotLinhas;
	public boolean saiAcum;
	public boolean jogaAuto;
	public int[] bonusToCall;

	public void ShowTabela() {
		// Cancelling any pending auto-advance keeps a touch and the timer from both moving the
		// page. A cancelled Timer cannot be scheduled again, which is why case 1 creates a new
		// one. changeTab must be non-null on the first call.
		changeTab.cancel();
		changeTab.purge();

		// curTab cycles -1 → 0 → 1 → 2 → -1. Starting from -1, each call opens the table on page
		// 0, then shows page 1, then page 2, then returns to the game scene.
		switch (curTab) {
		case -1:
			canTouch = false;
			mEngine.setScene(tabelaScene);
			// Detaching first keeps tabelaSpr[0] from being attached twice.
			tabelaScene.detachChild(tabelaSpr[0]);
			tabelaScene.attachChild(tabelaSpr[0]);
			curTab = 0;
			tabelaScene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
				@Override
				public boolean onSceneTouchEvent(Scene scene, TouchEvent event) {

					if (event.isActionDown()) {
						changeTab.cancel();
						changeTab.purge();
						// A touch advances the page through mHandler after 10 ms rather than
						// calling ShowTabela from inside the touch callback.
						mRunnable = new Runnable() {
							public void run() {
								ShowTabela();
							}
						};
						mHandler.postDelayed(mRunnable, 10);

					}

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

			// Only the last page advances by itself: after 3000 ms the table closes as if it had
			// been touched.
			changeTab = new Timer();
			changeTab.schedule(new TimerTask() {
				@Override
				public void run() {
					ShowTabela();
				}
			}, 3000);
			break;

		case 2:
			// Removing the listener stops touches on tabelaScene from paging. canTouch is set back
			// to true only here.
			tabelaScene.setOnSceneTouchListener(null);
			tabelaScene.detachChild(tabelaSpr[2]);
			mEngine.setScene(scene);
			curTab = -1;
			canTouch = true;
			break;
		}
	}
	
	public void Verifica(){
		verificando = true;

		int totalLinhas;
		// The bonus counters restart each spin. Index 0 counts S, 1 counts PRM, and 2 and 3 count
		// L and M triples on extra lines. premio is not reset here, so wins add to whatever value
		// it already holds.
		bonusToCall[0] = 0;
		bonusToCall[1] = 0;
		bonusToCall[2] = 0;
		bonusToCall[3] = 0;
		if (lineBet >= 20) {
			totalLinhas = 20;
		} else {
			totalLinhas = lineBet;
		}
		for (int i = 0; i < totalLinhas; i++) {
			for (int j = 0; j < 5; j++) {
				final int gambMiniTile = slotLinhas[i][j];

				// slotLinhas[i][j] picks the row on reel j for line i, and that row indexes reel j
				// in slotTileValues.
				final int miniTile = slotTileValues[j][gambMiniTile];
				plna[i][j] = miniTile;

			}

			// N-N
			int verify = 0;
			// Each reel that shows the symbol sets one bit, reel 0 as 1 up to reel 4 as 16, so
			// verify names the exact set of matching reels. For example, reels 1, 2 and 3 give 2 +
			// 4 + 8 = 14.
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
			// These ten masks are every way to pick three of five reels, adjacent or not (13 is
			// reels 0, 2 and 3), so this symbol pays any three matches. The else-if tiers pay only
			// the highest tier reached.
			if ((verify == 7) || (verify == 11) || (verify == 19)
					|| (verify == 14) || (verify == 22) || (verify == 26)
					|| (verify == 28) || (verify == 25) || (verify == 21)
					|| (verify == 13)) {
				premio += apBet * 10;
				ShowAnimSlotWin(plna, i, 0);
				ShowLine(i);
			} else {
				// These are the five four-bit masks, any four of five reels; 27 is reels 0, 1, 3
				// and 4.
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

			// SetPremio runs after every symbol check, so each partial sum of premio is pushed out
			// as it grows.
			SetPremio();

			// L-L
			verify = 0;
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
			// Only the middle three reels (14) pay the low tier here; three in a row touching an
			// end reel (7 or 28) pay more.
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
						// This win also clears med and podePagar and stores "med" and "travar" =
						// 1. apply() updates the preferences in memory at once and writes them to
						// disk asynchronously.
						ed.putBoolean("med", med);
						ed.putInt("travar", 1);
						ed.apply();

					}
				}
			}

			SetPremio();

			// T-T
			verify = 0;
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
					// The accumulated prize needs lineBet exactly 25 and apBet of at least 2.
					// Touch, double and auto-play are switched off before SaiAcumulado is queued
					// on mHandler, which runs it no sooner than 200 ms later.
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

			// Three matches pay less when spread out than when adjacent; 7, 14 and 28 are handled
			// in the next tier.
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

			// Three pay only as reels 0 to 2 or 2 to 4; the middle three (14) pay nothing for this
			// symbol.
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

						// This stores the same state as the five-S win.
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
					// Mask 23 is reels 0 to 2 plus a lone match on reel 4. That reel 4 cell is
					// overwritten with 0 before plna is passed to ShowAnimSlotWin. This block is
					// the last symbol check for the line, so the overwrite changes no payout.
					if ((verify == 23)) {
						bonusToCall[1] += 1;
						plna[i][4] = 0;
						ShowAnimSlotWin(plna, i, 9);
						ShowLine(i);
					} else {
						// Mask 29 is reels 2 to 4 plus a lone match on reel 0, which is cleared
						// the same way.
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

		if (lineBet >= 20) {
			int totalLinhasExtras = 5;

			// extra lines 20..24: one per reel, three rows each
			for (int i = 0; i < totalLinhasExtras; i++) {
				for (int j = 0; j < 3; j++) {
					final int gambMiniTile = slotLinhas[i + 20][j];

					// An extra line reads only reel i, so j here is a row on that reel, not a
					// reel.
					final int miniTile = slotTileValues[i][gambMiniTile];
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

				// Extra lines have only three cells, so only a full match (mask 7) pays.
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

				if ((verify == 7)) {
					// An L or M triple on an extra line pays cash, counts a bonus and blocks
					// touch, and plays animSound when SoundON.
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

				if ((verify == 7)) {
					bonusToCall[1] += 1;
					ShowAnimSlotWin(plna, i + 20, 9);
					ShowLine(i + 20);
				}

				SetPremio();
			}

		}

	}

}
