// Stand-in for AndEngine's ITiledTextureRegion (no OpenGL): a region cut into equal tiles; size is one tile.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
    int getTileCount();

    ITextureRegion getTextureRegion(int pTileIndex);
}
