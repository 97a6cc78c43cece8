/* Stand-in for AndEngine's GLES1 API, written for this game: nothing is drawn or heard. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * A region split into columns x rows of equal tiles. It holds the tile currently shown, so each
 * sprite that shows its own tile needs its own copy.
 */
public class TiledTextureRegion extends TextureRegion {

	private final int mTileColumns;
	private final int mTileRows;
	private volatile int mCurrentTileIndex;

	public TiledTextureRegion(final BitmapTextureAtlas pTexture, final int pTexturePositionX,
			final int pTexturePositionY, final int pWidth, final int pHeight, final int pTileColumns,
			final int pTileRows) {
		super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	public int getTileWidth() {
		return this.mWidth / this.mTileColumns;
	}

	public int getTileHeight() {
		return this.mHeight / this.mTileRows;
	}

	public int getTileCount() {
		return this.mTileColumns * this.mTileRows;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		this.mCurrentTileIndex = pTileIndex;
	}

	public void setCurrentTileIndex(final int pTileColumn, final int pTileRow) {
		this.mCurrentTileIndex = pTileRow * this.mTileColumns + pTileColumn;
	}

	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(this.mTexture, this.mTexturePositionX, this.mTexturePositionY, this.mWidth,
				this.mHeight, this.mTileColumns, this.mTileRows);
	}
}
