// Stand-in for AndEngine's TextureRegion (no OpenGL): texture, position and size.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
    private final ITexture mTexture;
    private float mTextureX;
    private float mTextureY;
    private final float mWidth;
    private final float mHeight;

    public TextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight) {
        mTexture = pTexture;
        mTextureX = pTextureX;
        mTextureY = pTextureY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    /**
     * Unlike AndEngine's TextureRegion, which recomputes its UV coordinates here, this stub only
     * stores the new position.
     */
    public void setTexturePosition(final float pTextureX, final float pTextureY) {
        mTextureX = pTextureX;
        mTextureY = pTextureY;
    }

    @Override
    public ITexture getTexture() {
        return mTexture;
    }

    @Override
    public float getTextureX() {
        return mTextureX;
    }

    @Override
    public float getTextureY() {
        return mTextureY;
    }

    @Override
    public float getWidth() {
        return mWidth;
    }

    @Override
    public float getHeight() {
        return mHeight;
    }
}
