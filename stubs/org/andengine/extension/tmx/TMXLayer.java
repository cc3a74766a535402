// Stand-in for AndEngine's TMX extension TMXLayer (no OpenGL): an entity of the layer's size, tiles not drawn.
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

public class TMXLayer extends Entity {
    private final String mName;
    private final int mTileColumns;
    private final int mTileRows;

    public TMXLayer(final String pName, final int pTileColumns, final int pTileRows, final int pTileWidth,
            final int pTileHeight) {
        super(pTileColumns * pTileWidth * 0.5f, pTileRows * pTileHeight * 0.5f, pTileColumns * pTileWidth,
                pTileRows * pTileHeight);
        mName = pName;
        mTileColumns = pTileColumns;
        mTileRows = pTileRows;
    }

    public String getName() {
        return mName;
    }

    public int getTileColumns() {
        return mTileColumns;
    }

    public int getTileRows() {
        return mTileRows;
    }
}
