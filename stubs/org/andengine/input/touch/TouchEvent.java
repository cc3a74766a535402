// Stand-in for AndEngine's TouchEvent (no OpenGL): a touch point and its MotionEvent action.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;

    private final float mX;
    private final float mY;
    private final int mAction;

    /**
     * Built directly without a pointer ID or MotionEvent, unlike AndEngine's pooled obtain.
     */
    public TouchEvent(final float pX, final float pY, final int pAction) {
        mX = pX;
        mY = pY;
        mAction = pAction;
    }

    public float getX() { return mX; }
    public float getY() { return mY; }
    public boolean isActionDown() { return mAction == ACTION_DOWN; }
    public boolean isActionUp() { return mAction == ACTION_UP; }
}
