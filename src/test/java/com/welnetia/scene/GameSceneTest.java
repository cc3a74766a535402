/*
 * Drives GameScene through real frames and taps. The tests cover timed launches from off-screen,
 * bottles falling through the floor back into their pool, smashes into eight debris bodies with a
 * score and a crash sound, and per-type textures, debris and shadows. They also cover outward
 * impulses, silence while sounds are off, and walls that stop debris but not bottles. Most tests
 * use GameTest.spawn to script the side and type, and they turn Box2D metres into pixels by
 * multiplying by 32.
 */
package com.welnetia.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.welnetia.GameTest;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.tiledmap.board;
import com.welnetia.tiledmap.boardPool;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class GameSceneTest extends GameTest {

	/** The level's walls, a bottle every 3 s under gravity, fallen bottles back to their pool. */
	@Test
	public void bottlesFlyInAndFallAway() throws Exception {
		GameScene game = startGame();
		// Three wall bodies, whose user data has no type: the floor and two side walls.
		assertEquals(3, bodies(game, null).size());
		set(game, "mEnemyLaunchCoolDown", 3000L);
		set(game, "mLaunchEnemyTime", System.currentTimeMillis() - 3000);
		frames(32);
		ArrayList<board> enemys = get(game, "mEnemys");
		assertEquals(1, enemys.size());
		board bottle = enemys.get(0);
		assertTrue(bottle.getType() >= 1 && bottle.getType() <= 5);
		// Launched from beyond either edge of the 480-wide screen.
		assertTrue(bottle.getX() < 0 || bottle.getX() > 480);
		frames(500);
		assertEquals(1, enemys.size());
		// A negative y velocity means falling, since y points up.
		assertTrue(body(game, bottle).getLinearVelocity().y < 0);
		frames(4000);
		// After 4 s the bottle has left the active list, lost its body and been hidden by its
		// pool.
		assertTrue(enemys.isEmpty());
		assertFalse(bottle.isVisible());
		assertTrue(bodies(game, "enemy").isEmpty());
		boardPool pool = get(game, new String[] { "bottlePool", "bottle2Pool", "bottle3Pool", "bottle4Pool", "bottle5Pool" }[bottle.getType() - 1]);
		// Exactly one free item is in the pool for its type.
		assertEquals(1, pool.getAvailableItemCount());
		// The pool hands back the same recycled object.
		assertSame(bottle, pool.ObtainSprite(0, 0));
	}

	/** A tap scores, bursts the bottle into 8 pieces with a crash, and the pieces clear after 2 s. */
	@Test
	public void tapSmashesBottle() throws Exception {
		GameScene game = startGame();
		board bottle = spawn(game, 1, 2);
		frames(300);
		ShadowLog.clear();
		tap(bottle);
		// Hidden at once, so a second tap before the next frame cannot score again.
		tap(bottle);
		frames(16);
		assertFalse(bottle.isVisible());
		Text score = get(game, "mBestText");
		assertEquals("1", score.getText().toString());
		// Eight debris bodies tagged bodyobject.
		assertEquals(8, bodies(game, "bodyobject").size());
		// The pattern accepts any one-digit crash file, since the sound is picked by a random
		// draw.
		assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.matches("Sound sfx/crash\\d\\.ogg: play at rate 1.0, volume 1.0")));
		frames(2000);
		// A timer removes the debris bodies after 2 s.
		assertTrue(bodies(game, "bodyobject").isEmpty());
	}

	@Test
	public void spawnSidesAndTypes() throws Exception {
		GameScene game = startGame();
		ResourcesManager r = ResourcesManager.getInstance();
		ITextureRegion[] bottles = { r.mBottle1Region, r.mBottle2Region, r.mBottle3Region, r.mBottle4Region, r.mBottle5Region };
		for (int type = 1; type <= 5; type++) {
			board left = spawn(game, 1, type);
			board right = spawn(game, 2, type);
			assertEquals(type, left.getType());
			assertSame(bottles[type - 1], left.getTextureRegion());
			assertSame(bottles[type - 1], right.getTextureRegion());
			// Tolerances of 12 and 8 px allow for movement during the spawn frame.
			assertEquals(-10, left.getX(), 12);
			assertEquals(490, right.getX(), 12);
			assertEquals(440, left.getY(), 8);
			assertTrue(body(game, left).getLinearVelocity().x > 5);
			assertTrue(body(game, right).getLinearVelocity().x < -5);
			assertTrue(body(game, right).getLinearVelocity().y > 5);
			// Lets each pair fall away before the next type spawns.
			frames(3000);
		}
	}

	/** Each type bursts into its own debris set and parks its own shadow. */
	@Test
	public void debrisSetAndShadowFollowType() throws Exception {
		GameScene game = startGame();
		ResourcesManager r = ResourcesManager.getInstance();
		// Expected debris per type 1 to 5: types 2 and 3 share a set, as do 1 and 4.
		ITextureRegion[] sets = { r.mG9region, r.mG1region, r.mG1region, r.mG9region, r.mG17region };
		String[] shadows = { "mShadow1", "mShadow1", "mShadow3", "mShadow1", "mShadow2" };
		for (int type = 1; type <= 5; type++) {
			board bottle = spawn(game, 1, type);
			frames(300);
			Sprite shadow = get(game, shadows[type - 1]);
			// The shadow follows about 100 px below the flying bottle.
			assertEquals(bottle.getY() - 100, shadow.getY(), 20);
			tap(bottle);
			// A smash parks the shadow at -1000, off screen.
			assertEquals(-1000, shadow.getY(), 0);
			List<ITextureRegion> pieces = new ArrayList<ITextureRegion>();
			for (int i = 0; i < game.getChildCount(); i++) {
				Entity child = game.getChildByIndex(i);
				// Debris pieces are boards with type 0, while bottles use 1 to 5.
				if (child instanceof board && child.isVisible() && ((board) child).getType() == 0) {
					pieces.add(((board) child).getTextureRegion());
				}
			}
			assertEquals(8, pieces.size());
			assertTrue(pieces.contains(sets[type - 1]));
			// Lets the 2 s debris timer clear the pieces before the next type.
			frames(2100);
		}
	}

	/** The burst blows every piece away from the tapped bottle. */
	@Test
	public void impulsePointsOutward() throws Exception {
		GameScene game = startGame();
		board bottle = spawn(game, 2, 1);
		frames(200);
		tap(bottle);
		List<Body> pieces = bodies(game, "bodyobject");
		assertEquals(8, pieces.size());
		for (Body piece : pieces) {
			// Body positions are in metres; times 32 gives pixels, comparable with the sprite.
			float dx = piece.getPosition().x * 32 - bottle.getX();
			float dy = piece.getPosition().y * 32 - bottle.getY();
			float vx = piece.getLinearVelocity().x;
			float vy = piece.getLinearVelocity().y;
			// A positive dot product of offset and velocity means the piece moves away from the
			// bottle's centre.
			assertTrue(dx * vx + dy * vy > 0);
		}
	}

	/** Sounds switched off: the smash still scores, silently. */
	@Test
	public void noCrashWhileSoundsOff() throws Exception {
		GameScene game = startGame();
		SFXManager.setSoundMuted(true);
		board bottle = spawn(game, 1, 5);
		frames(200);
		ShadowLog.clear();
		tap(bottle);
		assertFalse(bottle.isVisible());
		assertFalse(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("crash")));
	}

	/** Debris stays above the level's floor and between its side walls; bottles fall through. */
	@Test
	public void wallsStopDebrisNotBottles() throws Exception {
		GameScene game = startGame();
		board bottle = spawn(game, 1, 3);
		board other = spawn(game, 2, 4);
		frames(400);
		tap(bottle);
		frames(1800);
		for (Body piece : bodies(game, "bodyobject")) {
			float x = piece.getPosition().x * 32;
			float y = piece.getPosition().y * 32;
			// Kept above y 20 by the floor.
			assertTrue(y > 20);
			// Each piece is either still above the top of the screen or between the side walls.
			assertTrue(y > 800 || (x > 0 && x < 480));
		}
		// The unsmashed bottle has passed through the floor to below -300.
		assertTrue(other.getY() < -300);
	}
}
