// Stand-in for AndEngine's TMX extension TMXLayer (no OpenGL): an entity of the layer's size, tiles not drawn.
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

public class TMXLayer extends Entity {
    public TMXLayer(final String pName, final int pTileColumns, final int pTileRows, final int pTileWidth,
            final int pTileHeight) {
        super(pTileColumns * pTileWidth * 0.5f, pTileRows * pTileHeight * 0.5f, pTileColumns * pTileWidth,
                pTileRows * pTileHeight);
    }
}
