/*
 * Follows the launcher path. It clicks PainelScreen's only button, takes the intent that click
 * started and builds GameActivity from it. It then checks that the splash scene shows until the
 * activity is visible, and that the slot screen then shows the saved bet and lines, the default
 * credit and the starting jackpots.
 */
package com.zalvara.luckyhalloween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the launcher's Play button opens the game, which comes up to the slot screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends GameTestSupport {

	@Test
	public void playOpensTheSlotScreenWithSavedBetAndLines() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("lineBet", 9).putInt("apBet", 3).commit();
		PainelScreen menu = Robolectric.buildActivity(PainelScreen.class).setup().get();
		((Button) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0)).performClick();
		// The started activity is not run; its intent is read from the shadow and used to build
		// the game.
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());

		// The activity is resumed but not yet visible, and at this point the splash scene must be
		// on screen.
		controller = Robolectric.buildActivity(GameActivity.class, started).create().start().resume();
		game = controller.get();
		assertTrue(game.getEngine().getScene() == game.splashScene);
		controller.visible();
		waitUntil(() -> game.scene != null && game.getEngine().getScene() == game.scene);

		// Prints the starting labels to the test output.
		System.out.println("credit " + game.creditoText.getText() + ", bet " + game.betText.getText()
				+ ", lines " + game.lineText.getText() + ", total bet " + game.apostaText.getText()
				+ ", jackpots " + game.acumMinText.getText() + " and " + game.acumMaxText.getText());
		assertEquals("1000", game.creditoText.getText());
		assertEquals("3", game.betText.getText());
		assertEquals("9", game.lineText.getText());
		// The total bet is the bet times the lines: 3 times 9 is 27.
		assertEquals("27", game.apostaText.getText());
		// The jackpot labels show the pots' start values, 10 and 50, with two decimals.
		assertEquals("10.00", game.acumMinText.getText());
		assertEquals("50.00", game.acumMaxText.getText());
		for (int reel = 0; reel < 5; reel++)
			for (int row = 0; row < 3; row++) {
				assertTrue(game.scene.getChildIndex(game.slots[reel][row]) >= 0);
				// Each cell starts on a tile for its own row, since the tile modulo 17 is the row.
				assertEquals(row, game.slots[reel][row].getCurrentTileIndex() % 17);
			}
		// Finishes the menu activity, which endGame does not handle.
		menu.finish();
	}
}
