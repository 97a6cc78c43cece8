/* Stand-in for AndEngine's GLES1 API, written for this game: nothing is drawn or heard. */
package org.anddev.andengine.opengl.font;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Keeps the fonts the game loaded. */
public class FontManager {

	private final Set<Font> mFontsLoaded = new CopyOnWriteArraySet<Font>();

	public boolean loadFont(final Font pFont) {
		return this.mFontsLoaded.add(pFont);
	}
}
