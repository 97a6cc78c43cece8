/* Stand-in for AndEngine's GLES1 API, written for this game: nothing is drawn or heard. */
package org.anddev.andengine.entity;

/** What a modifier changes on the entity it runs on. */
public interface IEntity {

	void setPosition(float pX, float pY);

	void setRotation(float pRotation);
}
