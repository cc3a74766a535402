// Stand-in for AndEngine's Camera (no OpenGL): the visible rectangle, its HUD and a chase entity.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;

/**
 * Unlike AndEngine's Camera, this stub keeps only its bounds, HUD and chase entity: there is no
 * rotation, near or far plane, or surface size.
 */
public class Camera {
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;
    private HUD mHUD;
    private Entity mChaseEntity;

    public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
        mXMin = pX;
        mXMax = pX + pWidth;
        mYMin = pY;
        mYMax = pY + pHeight;
    }

    public float getXMin() { return mXMin; }
    public float getXMax() { return mXMax; }
    public float getYMin() { return mYMin; }
    public float getYMax() { return mYMax; }
    public float getWidth() { return mXMax - mXMin; }
    public float getHeight() { return mYMax - mYMin; }
    public float getCenterX() { return (mXMin + mXMax) * 0.5f; }
    public float getCenterY() { return (mYMin + mYMax) * 0.5f; }

    public void setCenter(final float pCenterX, final float pCenterY) {
        final float dX = pCenterX - getCenterX();
        final float dY = pCenterY - getCenterY();
        mXMin += dX;
        mXMax += dX;
        mYMin += dY;
        mYMax += dY;
    }

    public void setChaseEntity(final Entity pChaseEntity) { mChaseEntity = pChaseEntity; }
    public HUD getHUD() { return mHUD; }
    public void setHUD(final HUD pHUD) { mHUD = pHUD; }
    public boolean hasHUD() { return mHUD != null; }

    public void onUpdate(final float pSecondsElapsed) {
        if (mHUD != null) {
            mHUD.onUpdate(pSecondsElapsed);
        }
        if (mChaseEntity != null) {
            final float[] center = mChaseEntity.convertLocalCoordinatesToSceneCoordinates(
                    mChaseEntity.getWidth() * 0.5f, mChaseEntity.getHeight() * 0.5f);
            setCenter(center[0], center[1]);
        }
    }
}
