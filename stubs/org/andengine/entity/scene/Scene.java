// Stand-in for AndEngine's Scene (no OpenGL): root entity with a background, touch areas and touch listeners.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.IBackground;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class Scene extends Entity {
    private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
    private IBackground mBackground;
    private IOnSceneTouchListener mOnSceneTouchListener;
    private IOnAreaTouchListener mOnAreaTouchListener;

    public void setBackground(final IBackground pBackground) { mBackground = pBackground; }
    public void registerTouchArea(final ITouchArea pTouchArea) { mTouchAreas.add(pTouchArea); }
    public void clearTouchAreas() { mTouchAreas.clear(); }
    public List<ITouchArea> getTouchAreas() { return mTouchAreas; }
    public void setOnSceneTouchListener(final IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }
    public void setOnAreaTouchListener(final IOnAreaTouchListener pListener) { mOnAreaTouchListener = pListener; }

    // Touch areas from the last registered down, then the scene listener.
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        // AndEngine's Scene first hands a touch to its child scene, if one is set, and can bind
        // areas on a down; this stub does neither and only walks its touch areas, then calls the
        // scene listener.
        final float x = pSceneTouchEvent.getX();
        final float y = pSceneTouchEvent.getY();
        for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
            if (i >= mTouchAreas.size()) {
                continue;
            }
            final ITouchArea area = mTouchAreas.get(i);
            if (area.contains(x, y)) {
                final float[] local = area.convertSceneCoordinatesToLocalCoordinates(x, y);
                if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
                    return true;
                }
                if (mOnAreaTouchListener != null
                        && mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, area, local[0], local[1])) {
                    return true;
                }
            }
        }
        return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        if (mBackground != null) {
            mBackground.onUpdate(pSecondsElapsed);
        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public void onDraw(final GLState pGLState, final Camera pCamera) {
        if (mBackground != null && isVisible()) {
            mBackground.onDraw(pGLState, pCamera);
        }
        super.onDraw(pGLState, pCamera);
    }
}
