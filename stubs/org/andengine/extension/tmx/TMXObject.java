// Stand-in for AndEngine's TMX extension TMXObject: an object's name, type, rectangle and properties.
package org.andengine.extension.tmx;

public class TMXObject {
    private final int mX;
    private final int mY;
    private final int mWidth;
    private final int mHeight;
    private final TMXProperties<TMXObjectProperty> mTMXObjectProperties = new TMXProperties<TMXObjectProperty>();

    public TMXObject(final String pName, final String pType, final int pX, final int pY, final int pWidth,
            final int pHeight) {
        // The name and type are dropped, unlike AndEngine's TMXObject, which keeps both behind
        // getters.
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public TMXProperties<TMXObjectProperty> getTMXObjectProperties() {
        return mTMXObjectProperties;
    }
}
