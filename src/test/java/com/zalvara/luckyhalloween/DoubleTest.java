/*
 * Each test replays a round that wins 20, opens the double scene with the line button, then either
 * picks a card or goes back, and checks the prize and credit labels.
 */
package com.zalvara.luckyhalloween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: after a win the line button offers double or nothing. */
@RunWith(RobolectricTestRunner.class)
public class DoubleTest extends GameTestSupport {

	private void startWithAWinOf20() {
		// three N on the middle line, bet 2
		saveReplay("101 202 303 414 525", 2, 1);
		startGame();
		waitUntil(() -> game.canDouble);
		tap(game.btnLinha);
		assertSame(game.dobraScene, game.getEngine().getScene());
		// The possible double shows 40, twice the prize of 20.
		assertEquals("40", game.dobraPossivel.getText());
	}

	@Test
	public void aCardPickDoublesThePrizeOrLosesIt() {
		startWithAWinOf20();
		tap(game.mAnim[0]);
		int prize = game.premio;
		// A card either doubles 20 to 40 or loses it, and credit stays 1000 because the prize has
		// not been collected yet.
		assertTrue(prize == 40 || prize == 0);
		waitUntil(() -> game.dobraScene.getChildIndex(prize == 40 ? game.dobrouSpr : game.perdeuSpr) >= 0);
		waitUntil(() -> game.getEngine().getScene() == game.scene);
		assertEquals(String.valueOf(prize), game.premioText.getText());
		assertEquals("1000", game.creditoText.getText());
		assertTrue(game.canTouch);
	}

	@Test
	public void backButtonCountsThePrizeIntoCreditOnce() {
		startWithAWinOf20();
		// Going back adds the 20 to credit once, so both scenes show 1020, and premio is cleared.
		tap(game.btnVoltar);
		assertEquals("1020", game.dobraCredito.getText());
		waitUntil(() -> game.getEngine().getScene() == game.scene);
		assertEquals("1020", game.creditoText.getText());
		assertEquals(0, (int) game.premio);
	}
}
