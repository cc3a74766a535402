// Stand-in for AndEngine's IOnSceneTouchListener (no OpenGL): a scene's listener for any touch.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface IOnSceneTouchListener {
    boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
}
