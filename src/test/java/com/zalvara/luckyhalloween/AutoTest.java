/*
 * Robolectric tests of auto play: each starts the game through GameTestSupport, taps the auto
 * button and follows jogaAuto and the play counter jogadas as simulated time passes, with pass
 * advancing the main looper while the engine thread runs in real time.
 */
package com.zalvara.luckyhalloween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 8 and 21: auto play spins every 3 s and collects; a press, a bonus or a pause stops it. */
@RunWith(RobolectricTestRunner.class)
public class AutoTest extends GameTestSupport {

	private boolean bonusPending() {
		return game.bonusToCall[0] + game.bonusToCall[1] + game.bonusToCall[2] + game.bonusToCall[3] > 0;
	}

	@Test
	public void autoSpinsEveryThreeSecondsUntilPressedDuringASpin() {
		startGame();
		tap(game.btnAuto);
		assertTrue(game.jogaAuto);
		assertEquals(1, game.jogadas);
		waitUntil(() -> !game.animSlot[5].isAnimationRunning());
		pass(300);
		if (bonusPending()) {
			// a bonus from the random grid ends auto play too
			assertFalse(game.jogaAuto);
			return;
		}
		int prize = game.premio;
		waitUntil(() -> game.jogadas == 2);
		// Each spin costs the default total bet of 1, so after two spins credit is 1000 minus 2
		// plus the first prize; a prize of 10 would give 1008.
		assertEquals(1000 - 2 + prize, (int) game.credito);
		tap(game.btnAuto);
		assertFalse(game.jogaAuto);
		// Four seconds is longer than the 3 s interval, so a further spin would raise jogadas to
		// 3.
		pass(4000);
		assertEquals(2, game.jogadas);
		assertTrue(game.canTouch || game.canDouble || bonusPending());
	}

	@Test
	public void autoStopsWhenCreditNoLongerCoversTheBet() {
		Database database = new Database(org.robolectric.RuntimeEnvironment.getApplication());
		database.SetCredito(1);
		database.close();
		startGame();
		tap(game.btnAuto);
		assertFalse(game.jogaAuto);
		// A credit of 1 pays for one spin at the default bet of 1 and leaves 0, so auto play must
		// already be off and no second spin may follow.
		pass(4000);
		assertEquals(1, game.jogadas);
	}

	@Test
	public void pauseStopsAutoPlay() {
		startGame();
		tap(game.btnAuto);
		controller.pause();
		assertFalse(game.jogaAuto);
		controller.resume();
		pass(4000);
		assertEquals(1, game.jogadas);
	}
}
