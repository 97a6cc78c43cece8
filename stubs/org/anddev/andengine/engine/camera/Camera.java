/* Stand-in for AndEngine's GLES1 API, written for this game: nothing is drawn or heard. */
package org.anddev.andengine.engine.camera;

/** The part of the game's world that fills the screen. */
public class Camera {

	private final float mX;
	private final float mY;
	private final float mWidth;
	private final float mHeight;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}
}
