// Stand-in for AndEngine's FontManager (no OpenGL): with no glyph textures there is nothing to hold.
package org.andengine.opengl.font;

public class FontManager {
    public synchronized void loadFont(final Font pFont) {
    }
}
