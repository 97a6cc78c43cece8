/* Stand-in for AndEngine's GLES1 API, written for this game: nothing is drawn or heard. */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/** A text that keeps at most its capacity of characters; its size is measured from its font. */
public class ChangeableText extends Entity {

	private final Font mFont;
	private final HorizontalAlign mHorizontalAlign;
	private final int mCharactersMaximum;
	private volatile String mText;

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final int pCharactersMaximum) {
		this(pX, pY, pFont, pText, HorizontalAlign.LEFT, pCharactersMaximum);
	}

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText,
			final HorizontalAlign pHorizontalAlign, final int pCharactersMaximum) {
		super(pX, pY);
		this.mFont = pFont;
		this.mHorizontalAlign = pHorizontalAlign;
		this.mCharactersMaximum = pCharactersMaximum;
		this.setText(pText);
	}

	public void setText(final String pText) {
		this.mText = pText.length() > this.mCharactersMaximum ? pText.substring(0, this.mCharactersMaximum) : pText;
	}

	public String getText() {
		return this.mText;
	}

	public float getWidth() {
		return this.mFont.getStringWidth(this.mText);
	}

	public float getHeight() {
		return this.mFont.getLineHeight();
	}
}
