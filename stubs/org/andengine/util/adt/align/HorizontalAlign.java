// Stand-in for AndEngine's HorizontalAlign (no OpenGL): text alignment values.
package org.andengine.util.adt.align;

public enum HorizontalAlign {
    CENTER
}
