// Stand-in for AndEngine's IUpdateHandler (no OpenGL): called once a frame.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);
}
