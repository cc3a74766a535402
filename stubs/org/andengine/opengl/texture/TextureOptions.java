// Stand-in for AndEngine's TextureOptions (no OpenGL): the two option sets the game names; with no GL they set nothing.
package org.andengine.opengl.texture;

public class TextureOptions {
    public static final TextureOptions BILINEAR = new TextureOptions();
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
