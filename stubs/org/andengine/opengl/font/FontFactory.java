// Stand-in for AndEngine's FontFactory (no OpenGL): fonts from asset typefaces.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
    private static String sAssetBasePath = "";

    /**
     * Any path is taken as is; AndEngine's FontFactory throws IllegalStateException unless it is
     * empty or ends in a slash.
     */
    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static StrokeFont createStrokeFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath,
            final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
        final Typeface typeface = Typeface.createFromAsset(pAssetManager, sAssetBasePath + pAssetPath);
        return new StrokeFont(pFontManager, pTexture, typeface, pSize, pAntiAlias, pColor, pStrokeWidth, pStrokeColor);
    }
}
