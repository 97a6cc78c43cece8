/* Stand-in for AndEngine's GLES1 API, written for this game: nothing is drawn or heard. */
package org.anddev.andengine.audio.sound;

/** Would own the sound pool; there is no audio device here. */
public class SoundManager {
}
