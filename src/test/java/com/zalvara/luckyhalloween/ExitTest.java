/*
 * Checks how the player leaves the game. The menu button and the Back key's confirmation dialog
 * must each finish GameActivity, start PainelScreen with the notload extra and leave the credit
 * saved in the database. The dialog texts are checked in Portuguese, in Spanish and in English for
 * another language.
 */
package com.zalvara.luckyhalloween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 18 and 19: the menu button and the Back key leave the game for the menu. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest extends GameTestSupport {

	/**
	 * Waits for the activity to finish, then checks that the next started activity is the menu
	 * with notload set and that the stored credit matches.
	 */
	private void assertMenuOpenedWithCredit(int credit) {
		waitUntil(game::isFinishing);
		Intent started = shadowOf(game).getNextStartedActivity();
		assertEquals(PainelScreen.class.getName(), started.getComponent().getClassName());
		assertTrue(started.getBooleanExtra("notload", false));
		assertEquals(credit, (int) game.dbase.GetCredito());
	}

	@Test
	public void menuButtonSavesThePrizeCreditBetAndLinesForTheNextStart() {
		// three N on the middle line, bet 2
		saveReplay("101 202 303 414 525", 2, 1);
		startGame();
		waitUntil(() -> game.canDouble);
		// Leaving with a pending prize of 20 must add it to credit, giving 1020, and clear the
		// replay status so the round is not replayed at the next start.
		tap(game.btnMenu);
		assertMenuOpenedWithCredit(1020);
		assertEquals(0, game.dbase.GetReplayStatus());
		endGame();
		// A fresh start must read back the saved credit, the bet of 2 and the single line.
		startGame();
		assertEquals("1020", game.creditoText.getText());
		assertEquals("2", game.betText.getText());
		assertEquals("1", game.lineText.getText());
	}

	private AlertDialog pressBack() {
		// Back is sent as a key-down event followed by a key-up event, the way a real key press
		// arrives.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void backAsksInThePhonesLanguage() {
		Locale phone = Locale.getDefault();
		// Each row holds a language code, the dialog message and the positive and negative button
		// labels; German gets the English texts.
		String[][] texts = { { "pt", "Você realmente deseja sair do jogo?", "Sim", "Não" },
				{ "es", "¿Quieres dejar el juego?", "Sí", "No" }, { "de", "You want to leave the game?", "Yes", "No" } };
		try {
			for (String[] text : texts) {
				Locale.setDefault(new Locale(text[0]));
				// Clears the previous dialog so pressBack waits for the one shown by this start.
				ShadowAlertDialog.reset();
				startGame();
				AlertDialog dialog = pressBack();
				assertEquals(text[1], shadowOf(dialog).getMessage().toString());
				assertEquals(text[2], dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
				assertEquals(text[3], dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
				endGame();
			}
		} finally {
			// Restores the default locale so later tests run in the phone's language.
			Locale.setDefault(phone);
		}
	}

	@Test
	public void backThenYesOpensTheMenuAndNoStays() {
		startGame();
		pressBack().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		pass(100);
		assertFalse(game.isFinishing());
		// Resets the shadow so pressBack does not return the dialog that was just dismissed.
		ShadowAlertDialog.reset();
		pressBack().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Credit is still the 1000 of a fresh start, since no round was played.
		assertMenuOpenedWithCredit(1000);
	}
}
