// Stand-in for AndEngine's AssetBitmapTextureAtlasSource (no OpenGL): an asset image's real size, read from its bounds.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.debug.Debug;

public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
    private final String mAssetPath;
    private final int mTextureWidth;
    private final int mTextureHeight;
    private int mTextureX;
    private int mTextureY;

    private AssetBitmapTextureAtlasSource(final String pAssetPath, final int pTextureWidth, final int pTextureHeight) {
        mAssetPath = pAssetPath;
        mTextureWidth = pTextureWidth;
        mTextureHeight = pTextureHeight;
    }

    /**
     * Only the bounds are ever decoded: this stub has no onLoadBitmap, which AndEngine's source
     * uses to read the pixels.
     */
    public static AssetBitmapTextureAtlasSource create(final AssetManager pAssetManager, final String pAssetPath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pAssetManager.open(pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (final IOException e) {
            Debug.e("No image at asset " + pAssetPath, e);
            return new AssetBitmapTextureAtlasSource(pAssetPath, 0, 0);
        }
        return new AssetBitmapTextureAtlasSource(pAssetPath, Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }

    @Override
    public int getTextureX() {
        return mTextureX;
    }

    @Override
    public int getTextureY() {
        return mTextureY;
    }

    @Override
    public void setTextureX(final int pTextureX) {
        mTextureX = pTextureX;
    }

    @Override
    public void setTextureY(final int pTextureY) {
        mTextureY = pTextureY;
    }

    @Override
    public int getTextureWidth() {
        return mTextureWidth;
    }

    @Override
    public int getTextureHeight() {
        return mTextureHeight;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + mAssetPath + ")";
    }
}
