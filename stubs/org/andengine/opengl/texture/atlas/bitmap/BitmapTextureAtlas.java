// Stand-in for AndEngine's BitmapTextureAtlas (no OpenGL): places sources, refuses any outside it.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas implements ITexture {
    private final TextureManager mTextureManager;
    private final int mWidth;
    private final int mHeight;

    public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
        mTextureManager = pTextureManager;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    /**
     * The source is checked and positioned but not kept, unlike AndEngine, which stores its
     * sources to copy their pixels in when the texture loads.
     */
    public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final int pX, final int pY) {
        if (pX < 0 || pY < 0 || pX + pSource.getTextureWidth() > mWidth || pY + pSource.getTextureHeight() > mHeight) {
            throw new IllegalArgumentException("Source " + pSource.getTextureWidth() + "x" + pSource.getTextureHeight() + " at (" + pX + ", " + pY
                    + ") lies outside the " + mWidth + "x" + mHeight + " atlas");
        }
        pSource.setTextureX(pX);
        pSource.setTextureY(pY);
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public void load() {
        mTextureManager.loadTexture(this);
    }

    @Override
    public void unload() {
        mTextureManager.unloadTexture(this);
    }

    @Override
    public boolean isLoadedToHardware() {
        return mTextureManager.isTextureLoaded(this);
    }
}
