/*
 * Runs the scene flow as a singleton: a splash at launch, then one menu object that is kept, and a
 * new game scene for each play or restart. Each step loads the next scene's resources through
 * ResourcesManager before building that scene and setting it on the engine. The splash is disposed
 * after the menu is set, while an old game scene is disposed before its successor is built. The
 * current scene and its type are kept here so that the activity can route Back to the current
 * scene. Game textures are unloaded together with each game scene, and the menu's textures are
 * reloaded when the menu returns.
 */
package com.welnetia.manager;

import com.welnetia.base.BaseScene;
import com.welnetia.scene.GameScene;
import com.welnetia.scene.MenuScene;
import com.welnetia.scene.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;

public class SceneManager {
	// ---------------------------------------------
	// SCENES
	// ---------------------------------------------

	private BaseScene splashScene;
	/**
	 * Built once by createMenuScene; returning from a game sets this same object again.
	 */
	private BaseScene menuScene;
	/**
	 * Non-null only while a game scene exists; disposeGameScene clears it.
	 */
	private BaseScene gameScene;

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private static final SceneManager INSTANCE = new SceneManager();

	private SceneType currentSceneType = SceneType.SCENE_SPLASH;

	private BaseScene currentScene;

	public enum SceneType {
		SCENE_SPLASH,
		SCENE_MENU,
		SCENE_GAME,
	}

	// ---------------------------------------------
	// CLASS LOGIC
	// ---------------------------------------------

	public void setScene(BaseScene scene) {
		ResourcesManager.getInstance().engine.setScene(scene);
		currentScene = scene;
		// GameScene answers null here.
		currentSceneType = scene.getSceneType();
	}

	public void createSplashScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		ResourcesManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		currentScene = splashScene;
		currentSceneType = splashScene.getSceneType();
		// The activity sets it as the engine's scene.
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}

	private void disposeSplashScene() {
		splashScene.disposeScene();
		// The texture is unloaded only after the sprite that uses it has been disposed.
		ResourcesManager.getInstance().unloadSplashScreen();
		splashScene = null;
	}

	public void createMenuScene() {
		ResourcesManager.getInstance().loadMenuResources();
		menuScene = new MenuScene();
		setScene(menuScene);
		// Disposed only after the menu is set, so the engine never holds a disposed splash.
		disposeSplashScene();
	}

	/**
	 * From the menu (Play) or from the game's pause board (Restart): a fresh GameScene on fresh
	 * game textures.
	 */
	public void loadGameScene(final Engine pEngine) {
		// A restart from a running game first disposes the old game scene and its textures; from
		// the menu only the menu textures go, and the menu object is kept for
		// createMenuFromGameScene.
		if (gameScene != null && currentScene == gameScene) {
			disposeGameScene(pEngine);
		} else {
			ResourcesManager.getInstance().unloadMenuTextures();
		}
		ResourcesManager.getInstance().loadGameResources();
		gameScene = new GameScene();
		setScene(gameScene);
	}

	public void createMenuFromGameScene(final Engine pEngine) {
		disposeGameScene(pEngine);
		ResourcesManager.getInstance().loadMenuTextures();
		// The menu textures are reloaded first, so the kept menu scene is drawn with live
		// textures.
		setScene(menuScene);
	}

	private void disposeGameScene(final Engine pEngine) {
		gameScene.disposeScene();
		// The game's debris timers live on the engine and read the disposed world.
		pEngine.clearUpdateHandlers();
		ResourcesManager.getInstance().unloadGameTextures();
		gameScene = null;
	}

	// ---------------------------------------------
	// GETTERS AND SETTERS
	// ---------------------------------------------

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public SceneType getCurrentSceneType() {
		return currentSceneType;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}
}
