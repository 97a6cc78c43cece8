/* Stand-in for AndEngine's GLES1 API, written for this game: nothing is drawn or heard. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/** A modifier that runs for a duration and sets the entity by the share of it that has passed. */
public abstract class DurationEntityModifier implements IEntityModifier {

	private final float mDuration;
	private float mSecondsElapsed;

	protected DurationEntityModifier(final float pDuration) {
		this.mDuration = pDuration;
	}

	protected abstract void onSetValue(IEntity pItem, float pShare);

	@Override
	public void onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		this.mSecondsElapsed = Math.min(this.mDuration, this.mSecondsElapsed + pSecondsElapsed);
		this.onSetValue(pItem, this.mSecondsElapsed / this.mDuration);
	}

	@Override
	public boolean isFinished() {
		return this.mSecondsElapsed >= this.mDuration;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
	}
}
