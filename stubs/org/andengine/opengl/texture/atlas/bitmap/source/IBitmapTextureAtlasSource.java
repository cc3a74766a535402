// Stand-in for AndEngine's IBitmapTextureAtlasSource (no OpenGL): an image's size and its place in an atlas.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
    int getTextureX();

    int getTextureY();

    void setTextureX(int pTextureX);

    void setTextureY(int pTextureY);

    int getTextureWidth();

    int getTextureHeight();
}
