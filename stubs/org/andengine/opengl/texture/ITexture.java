// Stand-in for AndEngine's ITexture (no OpenGL): size, options and a loaded state.
package org.andengine.opengl.texture;

public interface ITexture {
    int getWidth();

    int getHeight();

    void load();

    void unload();

    boolean isLoadedToHardware();
}
