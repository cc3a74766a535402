// Stand-in for AndEngine's ScreenOrientation (no OpenGL): the two fixed orientations.
package org.andengine.engine.options;

public enum ScreenOrientation {
    PORTRAIT_FIXED
}
