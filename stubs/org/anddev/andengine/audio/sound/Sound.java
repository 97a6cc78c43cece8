/* Stand-in for AndEngine's GLES1 API, written for this game: nothing is drawn or heard. */
package org.anddev.andengine.audio.sound;

/** A short sound effect; playing it changes nothing audible here. */
public class Sound {

	private float mVolume = 1;

	public void play() {
	}

	public void stop() {
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
