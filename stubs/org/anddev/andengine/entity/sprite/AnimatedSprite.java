/* Stand-in for AndEngine's GLES1 API, written for this game: nothing is drawn or heard. */
package org.anddev.andengine.entity.sprite;

import java.util.Arrays;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * A tiled sprite that steps through frames on the update thread. A loop count of n plays the
 * frames n + 1 times, -1 forever; a 0 ms frame passes at once. The listener hears the end on the
 * update thread.
 */
public class AnimatedSprite extends TiledSprite {

	public interface IAnimationListener {

		void onAnimationEnd(AnimatedSprite pAnimatedSprite);
	}

	private static final int LOOP_INFINITE = -1;

	private long[] mFrameDurations;
	private int[] mFrames;
	private int mLoopsLeft;
	private int mFrame;
	private float mFrameMilliseconds;
	private boolean mAnimationRunning;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public void animate(final long pFrameDurationEach) {
		this.animate(pFrameDurationEach, true);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		final long[] frameDurations = new long[this.getTextureRegion().getTileCount()];
		Arrays.fill(frameDurations, pFrameDurationEach);
		this.animate(frameDurations, pLoop ? LOOP_INFINITE : 0, null);
	}

	public void animate(final long[] pFrameDurations, final int pLoopCount, final IAnimationListener pAnimationListener) {
		this.animate(pFrameDurations, 0, pFrameDurations.length - 1, pLoopCount, pAnimationListener);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		this.animate(pFrameDurations, pFirstTileIndex, pLastTileIndex, pLoop ? LOOP_INFINITE : 0, null);
	}

	/**
	 * Checks neither that the durations match the frame count nor that there are at least two
	 * tiles; AndEngine throws IllegalArgumentException for either.
	 */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final int pLoopCount, final IAnimationListener pAnimationListener) {
		final int[] frames = new int[pLastTileIndex - pFirstTileIndex + 1];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = pFirstTileIndex + i;
		}
		this.animate(pFrameDurations, frames, pLoopCount, pAnimationListener);
	}

	public void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount) {
		this.animate(pFrameDurations, pFrames, pLoopCount, null);
	}

	private synchronized void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount,
			final IAnimationListener pAnimationListener) {
		this.mFrameDurations = pFrameDurations;
		this.mFrames = pFrames;
		this.mLoopsLeft = pLoopCount;
		this.mAnimationListener = pAnimationListener;
		this.mFrame = 0;
		this.mFrameMilliseconds = 0;
		this.mAnimationRunning = true;
		this.setCurrentTileIndex(pFrames[0]);
	}

	public synchronized void stopAnimation(final int pTileIndex) {
		this.mAnimationRunning = false;
		this.setCurrentTileIndex(pTileIndex);
	}

	public synchronized boolean isAnimationRunning() {
		return this.mAnimationRunning;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		IAnimationListener ended = null;
		synchronized (this) {
			if (this.mAnimationRunning) {
				this.mFrameMilliseconds += pSecondsElapsed * 1000;
				// Every frame and loop that a long tick passes is counted here, whereas AndEngine
				// wraps its progress by modulo and takes at most one loop off per tick.
				while (this.mFrameMilliseconds >= this.mFrameDurations[this.mFrame]) {
					this.mFrameMilliseconds -= this.mFrameDurations[this.mFrame];
					if (++this.mFrame == this.mFrames.length) {
						if (this.mLoopsLeft == 0) {
							this.mFrame--;
							this.mAnimationRunning = false;
							ended = this.mAnimationListener;
							break;
						}
						if (this.mLoopsLeft > 0) {
							this.mLoopsLeft--;
						}
						this.mFrame = 0;
					}
					this.setCurrentTileIndex(this.mFrames[this.mFrame]);
				}
			}
		}
		if (ended != null) {
			ended.onAnimationEnd(this);
		}
		super.onUpdate(pSecondsElapsed);
	}
}
