// Stand-in for AndEngine's EngineOptions (no OpenGL): camera, orientation and audio options.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
    private final Camera mCamera;
    private final AudioOptions mAudioOptions = new AudioOptions();

    /**
     * Keeps only the camera; AndEngine's EngineOptions also stores the other three arguments.
     */
    public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
            final IResolutionPolicy pResolutionPolicy, final Camera pCamera) {
        mCamera = pCamera;
    }

    public Camera getCamera() { return mCamera; }
    public AudioOptions getAudioOptions() { return mAudioOptions; }
}
