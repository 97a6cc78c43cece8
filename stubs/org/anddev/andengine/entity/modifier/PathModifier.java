/* Stand-in for AndEngine's GLES1 API, written for this game: nothing is drawn or heard. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/** Moves the entity through the points of its path over its duration, each leg an equal share. */
public class PathModifier extends DurationEntityModifier {

	public static class Path {

		private final float[] mCoordinatesX;
		private final float[] mCoordinatesY;
		private int mCount;

		public Path(final int pLength) {
			this.mCoordinatesX = new float[pLength];
			this.mCoordinatesY = new float[pLength];
		}

		public Path to(final float pX, final float pY) {
			this.mCoordinatesX[this.mCount] = pX;
			this.mCoordinatesY[this.mCount] = pY;
			this.mCount++;
			return this;
		}
	}

	private final Path mPath;

	public PathModifier(final float pDuration, final Path pPath) {
		super(pDuration);
		this.mPath = pPath;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pShare) {
		final int legs = this.mPath.mCount - 1;
		final float position = legs * pShare;
		final int leg = Math.min(legs - 1, (int) position);
		final float legShare = position - leg;
		final float[] xs = this.mPath.mCoordinatesX;
		final float[] ys = this.mPath.mCoordinatesY;
		pItem.setPosition(xs[leg] + (xs[leg + 1] - xs[leg]) * legShare, ys[leg] + (ys[leg + 1] - ys[leg]) * legShare);
	}
}
