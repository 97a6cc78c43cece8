package com.zalvara.luckyhalloween;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on: Verifica's pay table, the play count and the generator's redraw. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends GameTestSupport {

	/** Scores a middle line (one symbol a reel) at one line and bet 1: the prize and bonus counts. */
	private int[] score(String middleLine) {
		String[] grid = new String[18];
		for (int reel = 0; reel < 5; reel++) {
			grid[reel * 3] = "3";
			grid[reel * 3 + 1] = middleLine.substring(reel, reel + 1);
			grid[reel * 3 + 2] = "3";
		}
		int before = game.premio;
		game.GenerateNumber(1, grid);
		game.Verifica();
		return new int[] { game.premio - before, game.bonusToCall[0], game.bonusToCall[1] };
	}

	@Test
	public void verificaPaysEachSymbolByItsTiers() {
		startGame();
		// N, W and V pay three spread out; N three, four and five of a kind
		assertArrayEquals(new int[] { 10, 0, 0 }, score("01002"));
		assertArrayEquals(new int[] { 50, 0, 0 }, score("00100"));
		assertArrayEquals(new int[] { 200, 0, 0 }, score("00000"));
		assertArrayEquals(new int[] { 200, 0, 0 }, score("61626"));
		assertArrayEquals(new int[] { 200, 0, 0 }, score("71772"));
		assertArrayEquals(new int[] { 500, 0, 0 }, score("77712"));
		// L pays only three side by side
		assertArrayEquals(new int[] { 0, 0, 0 }, score("12113"));
		// M and T pay less for the middle three; Z pays nothing for them
		assertArrayEquals(new int[] { 2, 0, 0 }, score("12223"));
		assertArrayEquals(new int[] { 5, 0, 0 }, score("22213"));
		assertArrayEquals(new int[] { 2, 0, 0 }, score("15553"));
		assertArrayEquals(new int[] { 0, 0, 0 }, score("18883"));
		assertArrayEquals(new int[] { 250, 0, 0 }, score("88813"));
		// R pays from four
		assertArrayEquals(new int[] { 0, 0, 0 }, score("33312"));
		assertArrayEquals(new int[] { 2, 0, 0 }, score("33331"));
		// S and PRM count bonuses; five S pay instead
		assertArrayEquals(new int[] { 0, 1, 0 }, score("44412"));
		assertArrayEquals(new int[] { 0, 2, 0 }, score("44441"));
		assertArrayEquals(new int[] { 2000, 0, 0 }, score("44444"));
		assertArrayEquals(new int[] { 0, 0, 1 }, score("99919"));
		assertArrayEquals(new int[] { 0, 0, 1 }, score("91999"));
		assertArrayEquals(new int[] { 0, 0, 3 }, score("99999"));
	}

	@Test
	public void payingTopWinsIsAllowedFromThe240thPlay() {
		startGame();
		for (int play = 1; play < 240; play++) {
			game.GenerateNumber(0, null);
			assertFalse(game.podePagar);
		}
		game.GenerateNumber(0, null);
		assertEquals(true, game.podePagar);
		game.GenerateNumber(1, "1#2#3#4#5#6#7#8#9#0#1#2#3#4#5#1000#1#1".split("#"));
		assertEquals(240, game.jogadas);
	}

	@Test
	public void fiveOfAKindOnAnActiveLineIsDrawnAgainWhilePayingIsNotAllowed() {
		startGame();
		for (int draw = 0; draw < 3000; draw++) {
			game.gen.Generate(1, 20, 1000, 50, null, 0, false);
			for (int line = 0; line < 20; line++) {
				int reel = 1;
				while (reel < 5 && game.gen.slotVal[reel][game.slotLinhas[line][reel]] == game.gen.slotVal[0][game.slotLinhas[line][0]])
					reel++;
				assertFalse("five of a kind on line " + line, reel == 5);
			}
		}
	}

	@Test
	public void savedBetOverFortyAndLinesOverTwentyFiveFallBackToOne() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("lineBet", 26).putInt("apBet", 41).commit();
		startGame();
		assertEquals("1", game.betText.getText());
		assertEquals("1", game.lineText.getText());
		assertEquals("1", game.apostaText.getText());
	}
}
