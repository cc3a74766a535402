/*
 * Serves as the abstract base for the game's AndEngine scenes. Its constructor copies the engine,
 * activity, vertex buffer manager and camera from the ResourcesManager singleton into protected
 * fields, then calls createScene so each subclass builds its content there. Subclasses also supply
 * back-key handling, a SceneManager.SceneType and their own disposal.
 */
package com.welnetia.base;

import android.app.Activity;

import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SceneManager;
import com.ssmashbottle.activity.ShakeCamera;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {
	// ---------------------------------------------
	// INSTANCE VARIABLES
	// ---------------------------------------------

	protected ResourcesManager resourcesManager;
	protected VertexBufferObjectManager vbom;
	protected ShakeCamera camera;
	protected Engine engine;
	protected Activity activity;
	
	// ---------------------------------------------
	// CONSTRUCTOR
	// ---------------------------------------------

	public BaseScene() {
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		
		// Runs before any subclass field initializer or constructor body, so createScene can rely
		// only on the inherited fields; ResourcesManager.prepareManager must have run first or
		// they are null.
		createScene();
	}

	// ---------------------------------------------
	// ABSTRACTION
	// ---------------------------------------------

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneManager.SceneType getSceneType();

	public abstract void disposeScene();
}
