// Stand-in for AndEngine's TiledTextureRegion (no OpenGL): a region cut into columns x rows equal tiles.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
    private final int mTileColumns;
    private final int mTileRows;

    // The region's width and height are one tile's.
    public TiledTextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight,
            final int pTileColumns, final int pTileRows) {
        super(pTexture, pTextureX, pTextureY, pWidth / pTileColumns, pHeight / pTileRows);
        mTileColumns = pTileColumns;
        mTileRows = pTileRows;
    }

    @Override
    public int getTileCount() {
        return mTileColumns * mTileRows;
    }

    // Tiles run left to right, then top to bottom in the image.
    @Override
    public ITextureRegion getTextureRegion(final int pTileIndex) {
        return new TextureRegion(getTexture(), getTextureX() + (pTileIndex % mTileColumns) * getWidth(),
                getTextureY() + (pTileIndex / mTileColumns) * getHeight(), getWidth(), getHeight());
    }
}
