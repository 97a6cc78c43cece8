/* Stand-in for AndEngine's GLES1 API, written for this game: nothing is drawn or heard. */
package org.anddev.andengine.opengl.texture;

/** How a texture would be filtered. */
public enum TextureOptions {
	DEFAULT, BILINEAR, NEAREST_PREMULTIPLYALPHA, BILINEAR_PREMULTIPLYALPHA
}
