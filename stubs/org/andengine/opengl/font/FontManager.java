// Stand-in for AndEngine's FontManager (no OpenGL): keeps the loaded fonts.
package org.andengine.opengl.font;

import java.util.ArrayList;
import java.util.List;

public class FontManager {
    private final List<Font> mFontsLoaded = new ArrayList<Font>();

    public synchronized void loadFont(final Font pFont) {
        if (!mFontsLoaded.contains(pFont)) {
            mFontsLoaded.add(pFont);
        }
    }
}
