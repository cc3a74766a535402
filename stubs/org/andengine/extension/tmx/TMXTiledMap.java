// Stand-in for AndEngine's TMX extension TMXTiledMap: the map's size, layers and object groups.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXTiledMap {
    private final int mTileColumns;
    private final int mTileRows;
    private final int mTileWidth;
    private final int mTileHeight;
    private final ArrayList<TMXLayer> mTMXLayers = new ArrayList<TMXLayer>();
    private final ArrayList<TMXObjectGroup> mTMXObjectGroups = new ArrayList<TMXObjectGroup>();

    public TMXTiledMap(final int pTileColumns, final int pTileRows, final int pTileWidth, final int pTileHeight) {
        mTileColumns = pTileColumns;
        mTileRows = pTileRows;
        mTileWidth = pTileWidth;
        mTileHeight = pTileHeight;
    }

    public int getTileColumns() {
        return mTileColumns;
    }

    public int getTileRows() {
        return mTileRows;
    }

    public int getTileWidth() {
        return mTileWidth;
    }

    public int getTileHeight() {
        return mTileHeight;
    }

    public ArrayList<TMXLayer> getTMXLayers() {
        return mTMXLayers;
    }

    public ArrayList<TMXObjectGroup> getTMXObjectGroups() {
        return mTMXObjectGroups;
    }
}
