// Stand-in for AndEngine's TMX extension TMXTiledMap: the map's size, layers and object groups.
package org.andengine.extension.tmx;

import java.util.ArrayList;

public class TMXTiledMap {
    private final ArrayList<TMXLayer> mTMXLayers = new ArrayList<TMXLayer>();
    private final ArrayList<TMXObjectGroup> mTMXObjectGroups = new ArrayList<TMXObjectGroup>();

    public TMXTiledMap(final int pTileColumns, final int pTileRows, final int pTileWidth, final int pTileHeight) {
    }

    public ArrayList<TMXLayer> getTMXLayers() {
        return mTMXLayers;
    }

    public ArrayList<TMXObjectGroup> getTMXObjectGroups() {
        return mTMXObjectGroups;
    }
}
