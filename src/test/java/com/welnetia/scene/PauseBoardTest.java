/*
 * Checks the pause board opened by the back key. While it is shown, bottles stop moving and no
 * enemies are launched. Its Restart and Exit buttons store the score before leaving the scene.
 * Fields of GameScene and ResourcesManager are read and written through GameTest's get and set by
 * name as strings, so renaming those fields breaks these tests without a compile error.
 */
package com.welnetia.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.welnetia.GameTest;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.tiledmap.board;

import java.util.List;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The back key's pause board and its Restart and Exit buttons. */
public class PauseBoardTest extends GameTest {

	/**
	 * Leaves one bottle tapped, which the Restart and Exit tests expect to be stored as a best
	 * score of 1.
	 */
	private GameScene smashOne() throws Exception {
		GameScene game = startGame();
		board bottle = spawn(game, 1, 1);
		frames(200);
		tap(bottle);
		return game;
	}

	@Test
	public void backFreezesGameWhileBoardSlidesIn() throws Exception {
		GameScene game = startGame();
		board bottle = spawn(game, 2, 3);
		frames(100);
		back();
		Sprite boardMenu = get(game, "boardMenu");
		// Read right after back(), so any later movement would show the game was not frozen.
		float frozenY = bottle.getY();
		frames(1100);
		assertEquals(400, boardMenu.getY(), 0.01);
		assertEquals(frozenY, bottle.getY(), 0);
		set(game, "mLaunchEnemyTime", 0L);
		// With the launch timer forced to 0, an enemy would be due at once in a running game; an
		// empty buffer shows that launching is paused too.
		frames(100);
		assertTrue(((List<?>) get(game, "mEnemysBuffer")).isEmpty());
		back();
		frames(1100);
		// A second back slides the board off the top, past y 800, and lets the bottle move again.
		assertTrue(boardMenu.getY() > 800);
		assertTrue(bottle.getY() != frozenY);
	}

	@Test
	public void restartStoresScoreAndStartsFreshGame() throws Exception {
		GameScene game = smashOne();
		back();
		frames(1100);
		tap((Sprite) get(game, "restartMenu"));
		assertEquals(1, GameData.getInstance().getmBest());
		assertTrue(scene() instanceof GameScene);
		assertNotSame(game, scene());
		// The replaced game's physics world is set to null once the new game takes over.
		assertNull(game.mPhysicsWorld);
		// The old game's debris timers come due with the new game running.
		frames(1000);
		assertEquals(3, bodies((GameScene) scene(), null).size());
	}

	@Test
	public void exitStoresScoreAndReturnsToMenu() throws Exception {
		GameScene game = smashOne();
		frames(2100);
		back();
		frames(1100);
		// Cleared here so the interstitial check below only sees entries written by the Exit tap.
		ShadowLog.clear();
		tap((Sprite) get(game, "exitMenu"));
		frames(100);
		assertEquals(1, GameData.getInstance().getmBest());
		assertTrue(scene() instanceof MenuScene);
		// Exit unloads the game's bottle atlas and has the menu's atlas loaded again.
		assertFalse(ResourcesManager.getInstance().BottleTextureAtlas.isLoadedToHardware());
		assertTrue(((ITexture) get(ResourcesManager.getInstance(), "menuTextureAtlas")).isLoadedToHardware());
		// Relies on the banner ad view being the second child of the content frame.
		View banner = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
		assertEquals(View.GONE, banner.getVisibility());
		assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("Interstitial")));
	}
}
