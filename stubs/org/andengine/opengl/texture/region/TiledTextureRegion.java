// Stand-in for AndEngine's TiledTextureRegion (no OpenGL): a region cut into columns x rows equal tiles.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITiledTextureRegion {
    private final ITexture mTexture;
    private float mTextureX;
    private float mTextureY;
    private final float mTileWidth;
    private final float mTileHeight;
    private final int mTileColumns;
    private final int mTileRows;

    public TiledTextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight,
            final int pTileColumns, final int pTileRows) {
        mTexture = pTexture;
        mTextureX = pTextureX;
        mTextureY = pTextureY;
        mTileWidth = pWidth / pTileColumns;
        mTileHeight = pHeight / pTileRows;
        mTileColumns = pTileColumns;
        mTileRows = pTileRows;
    }

    public void setTexturePosition(final float pTextureX, final float pTextureY) {
        mTextureX = pTextureX;
        mTextureY = pTextureY;
    }

    @Override
    public int getTileCount() {
        return mTileColumns * mTileRows;
    }

    // Tiles run left to right, then top to bottom in the image.
    @Override
    public ITextureRegion getTextureRegion(final int pTileIndex) {
        if (pTileIndex < 0 || pTileIndex >= getTileCount()) {
            throw new IndexOutOfBoundsException("Tile " + pTileIndex + " of " + getTileCount());
        }
        return new TextureRegion(mTexture, mTextureX + (pTileIndex % mTileColumns) * mTileWidth, mTextureY + (pTileIndex / mTileColumns) * mTileHeight,
                mTileWidth, mTileHeight);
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
        return mTileWidth;
    }

    @Override
    public float getHeight() {
        return mTileHeight;
    }
}
