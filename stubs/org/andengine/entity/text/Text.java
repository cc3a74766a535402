// Stand-in for AndEngine's Text (no OpenGL): keeps its string and takes its size from the font's measurements.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class Text extends Entity {
    private final Font mFont;
    private final int mCharactersMaximum;
    private CharSequence mText;

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText,
            final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY);
        mFont = pFont;
        mCharactersMaximum = pCharactersMaximum;
        setText(pText);
    }

    public CharSequence getText() { return mText; }
    /**
     * The alignment is ignored here, while AndEngine's Text uses it to place shorter lines within
     * the widest one.
     */
    public void setHorizontalAlign(final HorizontalAlign pHorizontalAlign) { }

    public void setText(final CharSequence pText) {
        if (pText.length() > mCharactersMaximum) {
            throw new OutOfCharactersException(pText.length() + " characters, room for " + mCharactersMaximum);
        }
        mText = pText;
        // Widest line by lines of the font's line height.
        final String[] lines = pText.toString().split("\n", -1);
        float width = 0;
        for (final String line : lines) {
            width = Math.max(width, mFont.getStringWidth(line));
        }
        setSize(width, lines.length * mFont.getLineHeight());
    }

    public static class OutOfCharactersException extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public OutOfCharactersException(final String pMessage) {
            super(pMessage);
        }
    }
}
