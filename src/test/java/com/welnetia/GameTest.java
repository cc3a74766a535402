package com.welnetia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.physics.box2d.Body;
import com.ssmashbottle.activity.GameActivity;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.scene.GameScene;
import com.welnetia.tiledmap.board;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Launches GameActivity as the device would and drives it through its render view and frames. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;
	protected Engine engine;

	@Before
	public void launch() throws Exception {
		// The singletons outlive a test: start each one as a fresh install would.
		set(GameData.class, "INSTANCE", null);
		GameData.gamePreferences = null;
		GameData.getInstance().init(RuntimeEnvironment.getApplication());
		if (ResourcesManager.getInstance().engine != null) {
			SFXManager.getInstance().mMusicMuted = false;
			SFXManager.getInstance().mSoundsMuted = false;
		}
		start();
	}

	protected void start() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		engine = activity.getEngine();
	}

	protected void frames(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected Scene scene() {
		return engine.getScene();
	}

	protected void toMenu() {
		frames(2100);
	}

	/** A tap at camera coordinates (y up), sent to the render view in its own pixels. */
	protected void tap(float x, float y) {
		touch(x, y, MotionEvent.ACTION_DOWN);
		touch(x, y, MotionEvent.ACTION_UP);
	}

	protected void touch(float x, float y, int action) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		float vx = x * view.getWidth() / 480f;
		float vy = view.getHeight() - y * view.getHeight() / 800f;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, vx, vy, 0));
	}

	protected void tap(Entity entity) {
		float[] centre = entity.convertLocalCoordinatesToSceneCoordinates(entity.getWidth() / 2, entity.getHeight() / 2);
		tap(centre[0], centre[1]);
	}

	/** Play from the menu; timed spawns are held off so that each test spawns its own bottles. */
	protected GameScene startGame() throws Exception {
		toMenu();
		tap((Entity) scene().getTouchAreas().get(0));
		GameScene game = (GameScene) scene();
		set(game, "mEnemyLaunchCoolDown", Long.MAX_VALUE / 4);
		return game;
	}

	/**
	 * Lets the game's own spawn run on the next frame, with its random draws scripted: side (1 left,
	 * 2 right), then y, x speed, y speed and type draws, then the crash sound.
	 */
	protected board spawn(GameScene game, int side, int type) throws Exception {
		set(game, "mRandom", new Scripted(side - 1, 200, 5, 0, type - 1, 0));
		set(game, "mLaunchEnemyTime", System.currentTimeMillis() - (long) get(game, "mEnemyLaunchCoolDown"));
		frames(16);
		ArrayList<board> spawned = get(game, "mEnemysBuffer");
		return spawned.get(spawned.size() - 1);
	}

	protected static class Scripted extends Random {
		private final int[] values;
		private int next;

		public Scripted(int... values) {
			this.values = values;
		}

		@Override
		public int nextInt(int bound) {
			return values[next++ % values.length];
		}
	}

	protected static Body body(GameScene game, Entity shape) {
		PhysicsConnector connector = game.mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(shape);
		return connector == null ? null : connector.getBody();
	}

	/** The bodies whose user data has the given type: "enemy", "bodyobject", or null for the walls. */
	protected static List<Body> bodies(GameScene game, String type) {
		List<Body> found = new ArrayList<Body>();
		for (Iterator<Body> it = game.mPhysicsWorld.getBodies(); it.hasNext(); ) {
			Body body = it.next();
			if (Objects.equals(type, ((Map<?, ?>) body.getUserData()).get("type"))) {
				found.add(body);
			}
		}
		return found;
	}

	protected void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	protected static Music music() throws Exception {
		return get(SFXManager.class, "mMusic");
	}

	@SuppressWarnings("unchecked")
	protected static <T> T get(Object owner, String name) throws Exception {
		return (T) field(owner, name).get(owner instanceof Class ? null : owner);
	}

	protected static void set(Object owner, String name, Object value) throws Exception {
		field(owner, name).set(owner instanceof Class ? null : owner, value);
	}

	private static Field field(Object owner, String name) throws NoSuchFieldException {
		for (Class<?> c = owner instanceof Class ? (Class<?>) owner : owner.getClass(); ; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				if (c.getSuperclass() == null) {
					throw e;
				}
			}
		}
	}
}
