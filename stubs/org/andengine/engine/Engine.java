// Stand-in for AndEngine's Engine (no OpenGL): camera, scene, update handlers, managers, a main-Looper frame loop and touch.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
    private static final long FRAME_MILLIS = 16;

    private final Camera mCamera;
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final MusicManager mMusicManager;
    private final SoundManager mSoundManager;
    private final GLState mGLState = new GLState();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            final float elapsed = (now - mLastTick) / 1000f;
            mLastTick = now;
            onUpdate(elapsed);
            onDrawFrame(mGLState);
            if (mRunning) {
                mHandler.postDelayed(this, FRAME_MILLIS);
            }
        }
    };
    private Scene mScene;
    private boolean mRunning;
    private long mLastTick;

    public Engine(final EngineOptions pEngineOptions) {
        mCamera = pEngineOptions.getCamera();
        mMusicManager = pEngineOptions.getAudioOptions().needsMusic() ? new MusicManager() : null;
        mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
    }

    public Scene getScene() { return mScene; }
    public void setScene(final Scene pScene) { mScene = pScene; }
    public TextureManager getTextureManager() { return mTextureManager; }
    public FontManager getFontManager() { return mFontManager; }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }

    public MusicManager getMusicManager() {
        if (mMusicManager == null) {
            throw new IllegalStateException("The engine options did not ask for music");
        }
        return mMusicManager;
    }

    public SoundManager getSoundManager() {
        if (mSoundManager == null) {
            throw new IllegalStateException("The engine options did not ask for sound");
        }
        return mSoundManager;
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
    public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }
    public void clearUpdateHandlers() { mUpdateHandlers.clear(); }

    /**
     * In this stub, frames are posted on the main Looper every 16 ms, so tests advance the game by
     * running that looper; AndEngine's Engine updates on its own UpdateThread.
     */
    public synchronized void start() {
        if (!mRunning) {
            mRunning = true;
            mLastTick = SystemClock.uptimeMillis();
            mHandler.postDelayed(mFrame, FRAME_MILLIS);
        }
    }

    public synchronized void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mFrame);
    }

    public boolean isRunning() { return mRunning; }

    public void onUpdate(final float pSecondsElapsed) {
        // By index from the end, so a handler may unregister itself.
        for (int i = mUpdateHandlers.size() - 1; i >= 0; i--) {
            if (i < mUpdateHandlers.size()) {
                mUpdateHandlers.get(i).onUpdate(pSecondsElapsed);
            }
        }
        if (mScene != null) {
            mScene.onUpdate(pSecondsElapsed);
        }
        mCamera.onUpdate(pSecondsElapsed);
    }

    public void onDrawFrame(final GLState pGLState) {
        if (mScene != null) {
            mScene.onDraw(pGLState, mCamera);
        }
        if (mCamera.hasHUD()) {
            mCamera.getHUD().onDraw(pGLState, mCamera);
        }
    }

    /**
     * Builds a new TouchEvent for each call and flips y itself; AndEngine's Engine routes touches
     * through a TouchController and pooled events.
     */
    public boolean onTouch(final View pView, final MotionEvent pEvent) {
        final float cameraWidth = mCamera.getWidth();
        final float cameraHeight = mCamera.getHeight();
        final boolean sized = pView.getWidth() > 0 && pView.getHeight() > 0;
        final float viewWidth = sized ? pView.getWidth() : cameraWidth;
        final float viewHeight = sized ? pView.getHeight() : cameraHeight;
        final float x = pEvent.getX() * cameraWidth / viewWidth;
        final float y = (viewHeight - pEvent.getY()) * cameraHeight / viewHeight;
        final int action = pEvent.getActionMasked();
        final HUD hud = mCamera.getHUD();
        if (hud != null && hud.onSceneTouchEvent(new TouchEvent(x, y, action))) {
            return true;
        }
        return mScene != null
                && mScene.onSceneTouchEvent(new TouchEvent(x + mCamera.getXMin(), y + mCamera.getYMin(), action));
    }
}
