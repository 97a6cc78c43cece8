/*
 * Each test stores a known grid with saveReplay so the next start scores that round, waits for the
 * bonus scene it opens, then taps the engine sprites to play it. Arrays such as moraPrizes and
 * caldPrizes give the value index behind each on-screen pick, so indexOf finds which sprite hides
 * a given value.
 */
package com.zalvara.luckyhalloween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 12 to 17: the bonuses a replayed grid brings, played by touch. */
@RunWith(RobolectricTestRunner.class)
public class BonusTest extends GameTestSupport {

	private void waitForScene(Scene scene) {
		waitUntil(() -> game.getEngine().getScene() == scene);
	}

	/**
	 * Returns the first position that holds value; if the value is absent, the test fails with an
	 * AssertionError naming it.
	 */
	private static int indexOf(Integer[] values, int value) {
		for (int i = 0; i < values.length; i++)
			if (values[i] == value)
				return i;
		throw new AssertionError(value);
	}

	@Test
	public void strawberryPicksAddUpUntilTheEndingPick() {
		// three S on the middle line, bet 2
		saveReplay("141 242 343 515 626", 2, 1);
		startGame();
		waitForScene(game.morangoScene);
		int sum = 0;
		// Values 0 and 1 are picked first so the running total can be checked after each pick,
		// with the label showing each value times the bet of 2.
		for (int value = 0; value < 2; value++) {
			int pick = indexOf(game.moraPrizes, value);
			tap(game.moraAnim[pick]);
			waitUntil(() -> game.moraCanTouch);
			sum += game.moraPrizeValues[value] * 2;
			assertEquals(String.valueOf(sum), game.moraBonus.getText());
		}
		// The test treats value 6 as the pick that ends the bonus, after which premio must equal
		// the sum collected.
		tap(game.moraAnim[indexOf(game.moraPrizes, 6)]);
		waitForScene(game.scene);
		assertEquals(sum, (int) game.premio);
		waitUntil(() -> game.bonusFim);
	}

	@Test
	public void cauldronPotPaysItsValueTimesBetAndCount() {
		// three PRM on the middle line, bet 2
		saveReplay("191 292 393 515 626", 2, 1);
		startGame();
		waitForScene(game.caldeiraoScene);
		int pot = indexOf(game.caldPrizes, 2);
		tap(game.caldAnim[pot]);
		waitForScene(game.scene);
		// The test expects 100 times the bet of 2 for this pot.
		assertEquals(100 * 2, (int) game.premio);
	}

	@Test
	public void cauldronBonusPotOpensThePumpkinBonus() {
		saveReplay("191 292 393 515 626", 2, 1);
		startGame();
		waitForScene(game.caldeiraoScene);
		tap(game.caldAnim[indexOf(game.caldPrizes, 8)]);
		waitForScene(game.aboboraScene);
		// The pending pumpkin bonus is stored before the pick and cleared by it, so a restart in
		// between would replay it.
		assertEquals(1, game.dbase.GetBonusToCall());
		tap(game.anbAnim[0]);
		int value = game.anbPrizeValues[game.anbPrizes[0]];
		assertEquals(0, game.dbase.GetBonusToCall());
		waitForScene(game.scene);
		assertEquals(value * 2, (int) game.premio);
	}

	@Test
	public void wheelStopsAndMultipliesThePrizeBySlot() {
		// a column of L at 25 lines
		saveReplay("111 023 578 023 578", 1, 25);
		startGame();
		waitForScene(game.roletaScene);
		// The line win of 70 is scored before the wheel spins, and the wheel then multiplies it by
		// a slot from 1 to 7.
		assertEquals(70, (int) game.premio);
		tap(game.btnParar);
		float angle = game.roletaSpr.getRotation();
		// The rotation must not change in the 100 ms after the stop button is pressed.
		pass(100);
		assertEquals(angle, game.roletaSpr.getRotation(), 0f);
		waitForScene(game.scene);
		int slot = game.premio / 70;
		assertEquals(70 * slot, (int) game.premio);
		assertTrue(slot >= 1 && slot <= 7);
	}

	@Test
	public void dieMultipliesThePrizeByItsFace() {
		// a column of M at 25 lines
		saveReplay("222 013 578 013 578", 1, 25);
		startGame();
		waitForScene(game.dadosScene);
		assertEquals(50, (int) game.premio);
		tap(game.dadoAnim[2]);
		waitForScene(game.scene);
		int face = game.premio / 50;
		assertEquals(50 * face, (int) game.premio);
		// The die sprite's tile must match the face the prize was multiplied by, looked up in this
		// table of the tiles for faces 1 to 4.
		assertEquals(new int[] { 35, 8, 17, 53 }[face - 1], game.dadoAnim[2].getCurrentTileIndex());
	}

	@Test
	public void fourWOnTwentyFiveLinesPayTheBigJackpot() {
		// W on the middle row of reels 0 to 3
		saveReplay("063 165 368 560 871", 2, 25);
		Database database = new Database(RuntimeEnvironment.getApplication());
		database.SetAcumulado(2, 123.4);
		database.close();
		startGame();
		// 4400 is the sum of the two line wins, so waiting past it makes sure the jackpot has been
		// added.
		waitUntil(() -> game.premio > 4400);
		// 2000 times bet 2 plus 200 times bet 2 plus 12300 for the big pot, which was saved as
		// 123.4.
		assertEquals(2000 * 2 + 200 * 2 + 12300, (int) game.premio);
		// After it is paid, the big pot is back at its start value acum3ini, 50.
		assertEquals(50.0, game.dbase.GetAcumulado(2), 0);
		assertEquals("50.00", game.acumMaxText.getText());
		assertTrue(game.canDouble);
	}
}
