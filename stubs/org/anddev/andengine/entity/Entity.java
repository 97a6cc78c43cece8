/* Stand-in for AndEngine's GLES1 API, written for this game: nothing is drawn or heard. */
package org.anddev.andengine.entity;

import java.util.Comparator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.anddev.andengine.entity.modifier.IEntityModifier;

/**
 * A node of the scene tree. The UI thread may attach and detach while the update thread walks the
 * tree: the child lists are copied on write, and one lock keeps a child from getting two parents.
 */
public class Entity implements IEntity {

	private static final Object TREE_LOCK = new Object();

	private final CopyOnWriteArrayList<Entity> mChildren = new CopyOnWriteArrayList<Entity>();
	private final CopyOnWriteArrayList<IEntityModifier> mEntityModifiers = new CopyOnWriteArrayList<IEntityModifier>();
	private Entity mParent;
	protected volatile float mX;
	protected volatile float mY;
	private volatile float mRotation;
	private volatile boolean mVisible = true;
	private volatile int mZIndex;
	private volatile float mRed = 1;
	private volatile float mGreen = 1;
	private volatile float mBlue = 1;

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public void attachChild(final Entity pEntity) {
		synchronized (TREE_LOCK) {
			if (pEntity.mParent != null) {
				throw new IllegalStateException("pEntity already has a parent!");
			}
			pEntity.mParent = this;
			this.mChildren.add(pEntity);
		}
	}

	public boolean detachChild(final Entity pEntity) {
		synchronized (TREE_LOCK) {
			if (pEntity == null || pEntity.mParent != this) {
				return false;
			}
			pEntity.mParent = null;
			return this.mChildren.remove(pEntity);
		}
	}

	public boolean detachSelf() {
		synchronized (TREE_LOCK) {
			return this.mParent != null && this.mParent.detachChild(this);
		}
	}

	public void detachChildren() {
		synchronized (TREE_LOCK) {
			for (final Entity child : this.mChildren) {
				child.mParent = null;
			}
			this.mChildren.clear();
		}
	}

	public int getChildIndex(final Entity pEntity) {
		return this.mChildren.indexOf(pEntity);
	}

	public void sortChildren() {
		this.mChildren.sort(new Comparator<Entity>() {
			@Override
			public int compare(final Entity pA, final Entity pB) {
				return Integer.compare(pA.mZIndex, pB.mZIndex);
			}
		});
	}

	public void setZIndex(final int pZIndex) {
		this.mZIndex = pZIndex;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	@Override
	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	public float getRotation() {
		return this.mRotation;
	}

	/**
	 * Only stored here: with nothing drawn, hiding an entity changes no behaviour, and its updates
	 * keep running as in AndEngine.
	 */
	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier) {
		return this.mEntityModifiers.remove(pEntityModifier);
	}

	/** Runs on the update thread: this entity's modifiers, then its children. */
	public void onUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier entityModifier : this.mEntityModifiers) {
			entityModifier.onUpdate(pSecondsElapsed, this);
			if (entityModifier.isFinished()) {
				this.mEntityModifiers.remove(entityModifier);
			}
		}
		for (final Entity child : this.mChildren) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
