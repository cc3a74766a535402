// Stand-in for AndEngine's Font (no OpenGL): a typeface and size, measured with android.graphics.Paint.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {
    private final FontManager mFontManager;
    private final ITexture mTexture;
    private final float mSize;
    private final Paint mPaint;

    public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
        mFontManager = pFontManager;
        mTexture = pTexture;
        mSize = pSize;
        mPaint = new Paint();
        mPaint.setTypeface(pTypeface);
        mPaint.setTextSize(pSize);
        mPaint.setAntiAlias(pAntiAlias);
        mPaint.setColor(pColor);
    }

    public void load() {
        mTexture.load();
        mFontManager.loadFont(this);
    }

    /**
     * Only the texture is unloaded; AndEngine's Font.unload also removes the font from its
     * FontManager.
     */
    public void unload() {
        mTexture.unload();
    }

    public float getStringWidth(final CharSequence pText) {
        return mPaint.measureText(pText, 0, pText.length());
    }

    public float getLineHeight() {
        final Paint.FontMetrics metrics = mPaint.getFontMetrics();
        final float height = metrics.descent - metrics.ascent;
        return height > 0 ? height : mSize;
    }
}
