// Stand-in for AndEngine's RenderSurfaceView (no OpenGL): a plain View that hands its touches to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {
    private Engine mEngine;

    public RenderSurfaceView(final Context pContext) {
        super(pContext);
    }

    public void setRenderer(final Engine pEngine) {
        mEngine = pEngine;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent pEvent) {
        return mEngine != null ? mEngine.onTouch(this, pEvent) : super.onTouchEvent(pEvent);
    }
}
