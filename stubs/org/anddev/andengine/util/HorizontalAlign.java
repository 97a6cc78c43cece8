/* Stand-in for AndEngine's GLES1 API, written for this game: nothing is drawn or heard. */
package org.anddev.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER
}
