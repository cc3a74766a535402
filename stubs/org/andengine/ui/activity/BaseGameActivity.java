// Stand-in for AndEngine's BaseGameActivity (no OpenGL): builds the engine and game in onCreate, runs it while resumed.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.util.debug.Debug;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
    protected Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;

    private interface Step {
        void run() throws IOException;
    }

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        mEngine = onCreateEngine(onCreateEngineOptions());
        onSetContentView();
        // Resources, then scene (set on the engine), then populate, each through its callback.
        step(() -> onCreateResources(() -> step(() -> onCreateScene(pScene -> {
            mEngine.setScene(pScene);
            step(() -> onPopulateScene(pScene, () -> { }));
        }))));
    }

    private static void step(final Step pStep) {
        try {
            pStep.run();
        } catch (final IOException e) {
            Debug.e(e);
        }
    }

    @Override
    public Engine onCreateEngine(final EngineOptions pEngineOptions) {
        return new Engine(pEngineOptions);
    }

    protected void onSetContentView() {
        mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine);
        setContentView(mRenderSurfaceView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEngine.start();
        onResumeGame();
    }

    @Override
    protected void onPause() {
        onPauseGame();
        mEngine.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Only the engine is stopped; AndEngine's activity also destroys the engine and the game's
        // resources here.
        mEngine.stop();
        super.onDestroy();
    }

    @Override
    public void onResumeGame() {
    }

    @Override
    public void onPauseGame() {
    }

    public Engine getEngine() { return mEngine; }
    public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
    public FontManager getFontManager() { return mEngine.getFontManager(); }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }
}
