package com.zalvara.luckyhalloween;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as the launcher does, taps it as a player would and lets time pass. */
public abstract class GameTestSupport {

	protected ActivityController<GameActivity> controller;
	protected GameActivity game;

	/** Saves a round to be replayed at the next start: 15 symbols reel by reel, then bet and lines. */
	protected static void saveReplay(String symbols, int apBet, int lineBet) {
		StringBuilder replay = new StringBuilder();
		for (char symbol : symbols.replace(" ", "").toCharArray())
			replay.append(symbol).append('#');
		replay.append(1000).append('#').append(apBet).append('#').append(lineBet);
		Database database = new Database(RuntimeEnvironment.getApplication());
		database.SetReplaySlots(replay.toString());
		database.SetReplayStatus(1);
		database.close();
	}

	/** Starts GameActivity and waits until the splash gives way to the game's scenes. */
	protected GameActivity startGame() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		game = controller.get();
		waitUntil(() -> game.scene != null && game.getEngine().getScene() != game.splashScene);
		return game;
	}

	@After
	public void endGame() {
		if (controller != null && !game.isDestroyed())
			controller.pause().stop().destroy();
		if (game != null)
			game.dbase.close();
	}

	/** Idles the main looper in short steps while the engine's thread runs, until the condition holds. */
	protected static void waitUntil(BooleanSupplier condition) {
		long end = SystemClock.uptimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (SystemClock.uptimeMillis() > end)
				fail("timed out");
			pass(10);
		}
	}

	protected static void pass(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** A touch down and up at a point of the 800 x 480 screen, through the activity's content view. */
	protected void tap(float x, float y) {
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		float viewX = x * view.getWidth() / 800f;
		float viewY = y * view.getHeight() / 480f;
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(now, now, action, viewX, viewY, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		pass(10);
	}

	protected void tap(Sprite sprite) {
		tap(sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2);
	}
}
