/* Stand-in for AndEngine's GLES1 API, written for this game: nothing is drawn or heard. */
package org.anddev.andengine.engine;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * Runs its own update thread, about 60 ticks a second on the real clock. Each tick runs the
 * runnables queued before it, then the registered timers, then the current scene's animations and
 * modifiers. Touches arrive on the UI thread and go straight to the current scene, scaled from the
 * view's size to the camera's.
 */
public class Engine implements View.OnTouchListener {

	/**
	 * With nothing drawn, each tick waits out this fixed sleep, whereas AndEngine paces its update
	 * thread by the frames it draws.
	 */
	private static final long TICK_MILLISECONDS = 16;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final Queue<Runnable> mUpdateThreadRunnables = new ConcurrentLinkedQueue<Runnable>();
	private final List<TimerHandler> mUpdateHandlers = new CopyOnWriteArrayList<TimerHandler>();
	private volatile Scene mScene;
	private volatile boolean mRunning;
	private Thread mUpdateThread;

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public synchronized void start() {
		if (this.mUpdateThread == null) {
			this.mUpdateThread = new Thread(new Runnable() {
				@Override
				public void run() {
					Engine.this.loop();
				}
			}, "UpdateThread");
			this.mUpdateThread.setDaemon(true);
			this.mUpdateThread.start();
		}
		this.mRunning = true;
	}

	public void stop() {
		this.mRunning = false;
	}

	public synchronized void onDestroy() {
		this.mRunning = false;
		if (this.mUpdateThread != null) {
			this.mUpdateThread.interrupt();
		}
	}

	private void loop() {
		long last = System.nanoTime();
		try {
			while (true) {
				Thread.sleep(TICK_MILLISECONDS);
				final long now = System.nanoTime();
				if (this.mRunning) {
					this.onUpdate((now - last) / 1e9f);
				}
				last = now;
			}
		} catch (final InterruptedException e) {
			// destroyed
		}
	}

	private void onUpdate(final float pSecondsElapsed) {
		for (int queued = this.mUpdateThreadRunnables.size(); queued > 0; queued--) {
			this.mUpdateThreadRunnables.poll().run();
		}
		for (final TimerHandler timerHandler : this.mUpdateHandlers) {
			timerHandler.onUpdate(pSecondsElapsed);
		}
		final Scene scene = this.mScene;
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mUpdateThreadRunnables.add(pRunnable);
	}

	/**
	 * Takes only a TimerHandler, whereas AndEngine's version accepts any IUpdateHandler.
	 */
	public void registerUpdateHandler(final TimerHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final TimerHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	/**
	 * Returns the manager even when the options never asked for sound; AndEngine throws
	 * IllegalStateException in that case.
	 */
	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	/**
	 * Likewise returned without setNeedsMusic, whereas AndEngine throws IllegalStateException.
	 */
	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final Scene scene = this.mScene;
		if (scene != null && pView.getWidth() > 0 && pView.getHeight() > 0) {
			final Camera camera = this.mEngineOptions.getCamera();
			final float x = pMotionEvent.getX() * camera.getWidth() / pView.getWidth();
			final float y = pMotionEvent.getY() * camera.getHeight() / pView.getHeight();
			scene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(), x, y));
		}
		return true;
	}
}
