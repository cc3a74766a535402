// Stand-in for AndEngine's Background (no OpenGL): a plain colour background that draws nothing.
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.util.GLState;

public class Background implements IBackground {
    public Background(final float pRed, final float pGreen, final float pBlue) {
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
    }

    @Override
    public void onDraw(final GLState pGLState, final Camera pCamera) {
    }
}
