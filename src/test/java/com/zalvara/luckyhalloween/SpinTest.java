/*
 * Spins through the play button and checks the credit, the reel tiles, the saved replay row and
 * the growth of the jackpots. Reel sprites use 17 tiles per symbol, so a cell showing symbol s on
 * row r has tile r + 17 * s. A replay stored with saveReplay makes the next start score a known
 * grid without charging its bet.
 */
package com.zalvara.luckyhalloween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 2, 3, 4 and 20: a spin, its early stop, collecting the prize and replaying a round. */
@RunWith(RobolectricTestRunner.class)
public class SpinTest extends GameTestSupport {

	/** Waits for the last reel to stop and Verifica to run. */
	private void waitForScore() {
		// Waits for verificando to turn on and then off, so a score from before the wait cannot
		// satisfy it.
		waitUntil(() -> game.verificando);
		waitUntil(() -> !game.verificando);
	}

	private void assertReelsShow(int[][] grid) {
		// Symbol s on row r shows tile r + 17 * s; symbol 4 on row 2 is tile 70.
		for (int reel = 0; reel < 5; reel++)
			for (int row = 0; row < 3; row++)
				assertEquals(row + 17 * grid[reel][row], game.slots[reel][row].getCurrentTileIndex());
	}

	@Test
	public void playButtonSpinsAndScoresTheGeneratedGrid() {
		startGame();
		tap(game.btnJoga);
		// Credit drops by the bet of 1 as soon as the spin starts.
		assertEquals("999", game.creditoText.getText());
		assertTrue(game.animSlot[5].isAnimationRunning());
		waitForScore();
		// All six spin animations, animSlot 0 to 5, must have left the scene once scoring is done.
		for (int reel = 0; reel < 6; reel++)
			assertTrue(game.scene.getChildIndex(game.animSlot[reel]) < 0);
		assertReelsShow(game.gen.slotVal);
		// plna[0] must hold the middle row of each reel.
		for (int reel = 0; reel < 5; reel++)
			assertEquals(game.gen.slotVal[reel][1], game.plna[0][reel]);
		// The saved row lists cells reel by reel, so field 14 is reel 4, row 2.
		String[] saved = game.dbase.GetReplaySlots().split("#");
		assertEquals(String.valueOf(game.gen.slotVal[4][2]), saved[14]);
		assertEquals(999, (int) game.dbase.GetCredito());
	}

	@Test
	public void playButtonDuringTheSpinStopsReelsZeroToFour() {
		startGame();
		tap(game.btnJoga);
		waitUntil(() -> game.canSkip);
		// A second press once canSkip is set stops reels 0 to 4 early while animSlot[5] keeps
		// running.
		tap(game.btnJoga);
		waitUntil(() -> game.scene.getChildIndex(game.animSlot[4]) < 0);
		assertTrue(game.animSlot[5].isAnimationRunning());
		// Integer division of the tile by 17 recovers the symbol, which must equal slotTileValues
		// for each cell.
		for (int reel = 0; reel < 5; reel++)
			for (int row = 0; row < 3; row++)
				assertEquals(game.slotTileValues[reel][row], game.slots[reel][row].getCurrentTileIndex() / 17);
		waitForScore();
		assertEquals(game.gen.slotVal[2][1], game.plna[0][2]);
	}

	@Test
	public void playButtonAfterAWinCollectsThenSpins() {
		// three N on the middle line
		saveReplay("101 202 303 414 525", 2, 1);
		startGame();
		waitForScore();
		// Three N on the middle line at bet 2 pay 20, and credit stays 1000 until the next press
		// collects the prize.
		assertEquals("20", game.premioText.getText());
		assertEquals("1000", game.creditoText.getText());
		tap(game.btnJoga);
		assertEquals("1020", game.creditoText.getText());
		assertEquals("20", game.pagoText.getText());
		assertTrue(game.pagoText.isVisible());
		// Collecting also clears the replay status, so a restart will not replay the paid round.
		assertEquals(0, game.dbase.GetReplayStatus());
		tap(game.btnJoga);
		// The next press takes the bet of 2 from 1020.
		assertEquals("1018", game.creditoText.getText());
		assertFalse(game.pagoText.isVisible());
	}

	@Test
	public void creditBelowTheBetDoesNothing() {
		Database database = new Database(RuntimeEnvironment.getApplication());
		database.SetCredito(5);
		database.close();
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("apBet", 10).commit();
		startGame();
		tap(game.btnJoga);
		pass(100);
		// A credit of 5 is below the bet of 10 on one line, so the press must change nothing and
		// save no replay.
		assertEquals("5", game.creditoText.getText());
		assertFalse(game.animSlot[5].isAnimationRunning());
		assertEquals(0, game.dbase.GetReplayStatus());
	}

	@Test
	public void anUnsettledRoundIsReplayedWithoutTakingTheBet() {
		saveReplay("123 456 781 234 567", 3, 5);
		startGame();
		assertEquals("5", game.lineText.getText());
		assertEquals("3", game.betText.getText());
		waitForScore();
		// The saved string is read reel by reel, three cells per reel.
		assertReelsShow(new int[][] { { 1, 2, 3 }, { 4, 5, 6 }, { 7, 8, 1 }, { 2, 3, 4 }, { 5, 6, 7 } });
		// The replayed round does not take its bet again.
		assertEquals("1000", game.creditoText.getText());
	}

	@Test
	public void aPendingPumpkinBonusIsReplayed() {
		saveReplay("123 456 781 234 567", 3, 5);
		Database database = new Database(RuntimeEnvironment.getApplication());
		database.SetReplayStatus(0);
		database.SetBonusToCall(2);
		database.close();
		startGame();
		waitUntil(() -> game.getEngine().getScene() == game.aboboraScene);
		// A pending bonus count of 2 must give 6 pumpkin picks, and the label must show 6.
		assertEquals(6, game.anbBns);
		assertEquals("6", game.anbBonus.getText());
	}

	@Test
	public void theUnpaidBetGrowsTheJackpotsUpToTheirCeilings() {
		saveReplay("111 222 333 555 888", 40, 1);
		Database database = new Database(RuntimeEnvironment.getApplication());
		database.SetAcumulado(0, 100.0);
		database.SetAcumulado(2, 499.999);
		database.close();
		startGame();
		waitForScore();
		assertEquals(0, (int) game.premio);
		assertEquals(100.0, game.dbase.GetAcumulado(0), 1e-9);
		// Bet 40 on one line with no win: pot 0 stays at its ceiling of 100, pot 1 grows from 20
		// by 0.002, and pot 2 starts just under 500 and passes it once, to 500.001; the set-aside
		// share becomes 1.6.
		assertEquals(20.002, game.dbase.GetAcumulado(1), 1e-9);
		assertEquals(500.001, game.dbase.GetAcumulado(2), 1e-9);
		assertEquals(1.6, game.dbase.GetAcumefect(), 1e-9);
		// The label rounds to two decimals.
		assertEquals("500.00", game.acumMaxText.getText());
	}
}
