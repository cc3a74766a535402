// Stand-in for AndEngine's StrokeFont (no OpenGL): a Font with an outline width and colour.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class StrokeFont extends Font {
    private final float mStrokeWidth;

    public StrokeFont(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias,
            final int pColor, final float pStrokeWidth, final int pStrokeColor) {
        super(pFontManager, pTexture, pTypeface, pSize, pAntiAlias, pColor);
        mStrokeWidth = pStrokeWidth;
    }

    // The outline adds its width on both sides of the text.
    @Override
    public float getStringWidth(final CharSequence pText) {
        return super.getStringWidth(pText) + 2 * mStrokeWidth;
    }
}
