/* Stand-in for AndEngine's GLES1 API, written for this game: nothing is drawn or heard. */
package org.anddev.andengine.audio.music;

/** Would own the music players; there is no audio device here. */
public class MusicManager {
}
