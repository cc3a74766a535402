/*
 * Hosts the game on an AndEngine base activity: it builds a full-screen, portrait engine around a
 * ShakeCamera of the resource manager's camera size, lays a banner ad view over the render view,
 * and then follows the engine's create order. That order is resources, then the splash scene, then
 * a 2-second timer that swaps in the menu. AndEngine calls onCreateResources before onCreateScene,
 * so prepareManager has run before SceneManager's builders use ResourcesManager. Back-key presses
 * go to whatever scene SceneManager holds as current, and the engine's pause and resume hooks
 * pause and resume the music through SFXManager. Other code calls in here to hide the banner, show
 * the interstitial or save the best score.
 */
package com.ssmashbottle.activity;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;

import java.io.IOException;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity {

	public static final boolean DEBUG = false;

	private ShakeCamera camera;
	private AdView adView;
	private InterstitialAd interstitialAd;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The field is set here, the first engine hook, because onCreateResources later hands the
		// same camera to ResourcesManager.
		camera = new ShakeCamera(0, 0, ResourcesManager.CAMERA_WIDTH, ResourcesManager.CAMERA_HEIGHT);
		// The fill policy stretches the fixed camera size over the whole display without keeping
		// the aspect ratio.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), this.camera);
		// Without these flags the engine creates no music or sound manager.
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		return engineOptions;
	}

	@Override
	protected void onSetContentView() {
		super.onSetContentView();

		// Banner at the bottom centre, over the render view.
		adView = new AdView(this);
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		addContentView(adView, adViewLayoutParams);

		interstitialAd = new InterstitialAd(this);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException {
		ResourcesManager.prepareManager(mEngine, this, camera, this, getVertexBufferObjectManager());
		// Nothing loads asynchronously here, so the engine is told at once to continue to
		// onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws IOException {
		// SceneManager calls the callback itself with the splash scene, so nothing is returned to
		// the engine here.
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
		// The splash stays for 2 seconds, then the menu replaces it.
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Removes the spent handler so that it does not stay in the engine's update list.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes Back, so Android never finishes the activity on its own; each
		// scene decides, e.g. the menu finishes and the splash ignores it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void savePreferences() {
		GameData.getInstance().saveBestScore();
	}

	public void hideBannerAds() {
		runOnUiThread(new Runnable() {
			public void run() {
				// Views may only be changed on the UI thread, while game code runs on the engine's
				// update thread.
				adView.setVisibility(View.GONE);
			}
		});
	}

	public void showInterstitialAds() {
		runOnUiThread(new Runnable() {
			public void run() {
				interstitialAd.show();
			}
		});
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		// Also starts the music at launch, unless it was switched off.
		SFXManager.resumeMusic();
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		SFXManager.pauseMusic();
	}
}
