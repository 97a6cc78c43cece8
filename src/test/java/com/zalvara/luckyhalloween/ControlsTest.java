/*
 * Taps the control sprites of a started game and checks the bet, line and total-bet labels, the
 * line markers in the scene, the stored sound preference and the pay table scene. The total bet
 * shown is always the bet times the lines.
 */
package com.zalvara.luckyhalloween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 5, 6, 7, 9 and 10: the line, bet, max bet, sound and pay table buttons. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest extends GameTestSupport {

	@Test
	public void lineButtonCyclesTheLinesAndShowsTheirMarkers() {
		startGame();
		// The bet is raised to 2 first so that the total bet label, lines times 2, differs from
		// the line count.
		tap(game.btnAposta);
		for (int lines : new int[] { 5, 9, 15, 25, 1 }) {
			tap(game.btnLinha);
			assertEquals(String.valueOf(lines), game.lineText.getText());
			assertEquals(String.valueOf(lines * 2), game.apostaText.getText());
			// The marker for line n is in the scene only while n is below the active line count.
			for (int line = 0; line < 25; line++)
				assertEquals(line < lines, game.scene.getChildIndex(game.lineCrop[line]) >= 0);
		}
	}

	@Test
	public void betButtonCountsToFortyThenBackToOne() {
		startGame();
		// Five lines are set first, so bet 40 shows a total of 200 and the wrap to bet 1 shows 5.
		tap(game.btnLinha);
		for (int bet = 2; bet <= 40; bet++) {
			tap(game.btnAposta);
			assertEquals(String.valueOf(bet), game.betText.getText());
		}
		assertEquals("200", game.apostaText.getText());
		tap(game.btnAposta);
		assertEquals("1", game.betText.getText());
		assertEquals("5", game.apostaText.getText());
	}

	@Test
	public void maxBetButtonSetsFortyOnTwentyFiveLines() {
		startGame();
		// btnTabela acts as max bet: 40 on 25 lines, a total of 1000.
		tap(game.btnTabela);
		assertEquals("40", game.betText.getText());
		assertEquals("25", game.lineText.getText());
		assertEquals("1000", game.apostaText.getText());
	}

	@Test
	public void soundButtonIsKeptForTheNextStart() {
		startGame();
		// Taps the sound button at its point on the 800 x 480 screen; the off setting must survive
		// endGame and a fresh start through the SoundON preference.
		tap(256, 460);
		assertFalse(game.SoundON);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(game).getBoolean("SoundON", true));
		endGame();
		startGame();
		assertFalse(game.SoundON);
		tap(256, 460);
		assertTrue(game.SoundON);
	}

	@Test
	public void infoButtonPagesThroughThePayTable() {
		startGame();
		tap(game.btnInfo);
		assertSame(game.tabelaScene, game.getEngine().getScene());
		assertTrue(game.tabelaScene.getChildIndex(game.tabelaSpr[0]) >= 0);
		// Each tap on the table shows the next page.
		tap(400, 240);
		waitUntil(() -> game.tabelaScene.getChildIndex(game.tabelaSpr[1]) >= 0);
		tap(400, 240);
		waitUntil(() -> game.tabelaScene.getChildIndex(game.tabelaSpr[2]) >= 0);
		// The table must still be up 1 s after the third page appears, and only after that does
		// the game return on its own to the main scene.
		pass(1000);
		assertSame(game.tabelaScene, game.getEngine().getScene());
		waitUntil(() -> game.getEngine().getScene() == game.scene);
		assertTrue(game.canTouch);
	}
}
