/*
 * Checks that pausing through Robolectric's controller stops the engine and the music and holds a
 * spawned bottle at the same height across 500 ms of frames. Resuming then restarts both and lets
 * the bottle move again.
 */
package com.ssmashbottle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnetia.GameTest;
import com.welnetia.scene.GameScene;
import com.welnetia.tiledmap.board;

import org.junit.Test;

/** Pausing the activity pauses the engine and the music; resuming resumes both. */
public class LifecycleTest extends GameTest {
	@Test
	public void pauseAndResume() throws Exception {
		GameScene game = startGame();
		board bottle = spawn(game, 1, 1);
		controller.pause();
		assertFalse(engine.isRunning());
		assertFalse(music().isPlaying());
		float y = bottle.getY();
		frames(500);
		assertEquals(y, bottle.getY(), 0);
		controller.resume();
		assertTrue(engine.isRunning());
		assertTrue(music().isPlaying());
		frames(500);
		assertTrue(bottle.getY() != y);
	}
}
