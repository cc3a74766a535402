// Stand-in for AndEngine's IBackground (no OpenGL): updated and drawn by its scene.
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.opengl.util.GLState;

public interface IBackground extends IUpdateHandler {
    void onDraw(GLState pGLState, Camera pCamera);
}
