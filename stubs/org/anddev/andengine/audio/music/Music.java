/* Stand-in for AndEngine's GLES1 API, written for this game: nothing is drawn or heard. */
package org.anddev.andengine.audio.music;

/** A music track; playing it changes nothing audible here. */
public class Music {

	private boolean mLooping;
	private float mVolume = 1;

	public void play() {
	}

	public void pause() {
	}

	public void seekTo(final int pMilliseconds) {
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
