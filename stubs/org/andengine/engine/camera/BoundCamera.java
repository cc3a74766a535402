// Stand-in for AndEngine's BoundCamera (no OpenGL): a Camera whose centre is kept inside bounds.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
    private boolean mBoundsEnabled;
    private float mBoundsXMin;
    private float mBoundsYMin;
    private float mBoundsXMax;
    private float mBoundsYMax;

    public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }

    public void setBounds(final float pBoundsXMin, final float pBoundsYMin, final float pBoundsXMax, final float pBoundsYMax) {
        mBoundsXMin = pBoundsXMin;
        mBoundsYMin = pBoundsYMin;
        mBoundsXMax = pBoundsXMax;
        mBoundsYMax = pBoundsYMax;
    }

    public void setBoundsEnabled(final boolean pBoundsEnabled) { mBoundsEnabled = pBoundsEnabled; }

    @Override
    public void setCenter(final float pCenterX, final float pCenterY) {
        if (mBoundsEnabled) {
            super.setCenter(clamp(pCenterX, mBoundsXMin, mBoundsXMax, getWidth()),
                    clamp(pCenterY, mBoundsYMin, mBoundsYMax, getHeight()));
        } else {
            super.setCenter(pCenterX, pCenterY);
        }
    }

    // Keeps a view of the given size inside [min, max]; centres it when the bounds are smaller.
    private static float clamp(final float pCenter, final float pMin, final float pMax, final float pSize) {
        if (pMax - pMin < pSize) {
            return (pMin + pMax) * 0.5f;
        }
        return Math.max(pMin + pSize * 0.5f, Math.min(pMax - pSize * 0.5f, pCenter));
    }
}
