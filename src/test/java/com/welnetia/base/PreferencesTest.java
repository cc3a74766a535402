/*
 * Checks that the mute switches and the best score reach the preferences and come back after a
 * simulated restart of the process. It also checks that GameData stores each switch as the inverse
 * of SFXManager's muted flag. The restart helper destroys the activity, drops the GameData
 * singleton and its preferences handle, builds a fresh SFXManager that reads the stored values,
 * and then launches a new activity.
 */
package com.welnetia.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welnetia.GameTest;
import com.welnetia.manager.SFXManager;
import com.welnetia.scene.GameScene;
import com.welnetia.tiledmap.board;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The sound and music switches and the score survive a restart of the app. */
public class PreferencesTest extends GameTest {

	/** What a new process does: GameData and SFXManager read the stored preferences afresh. */
	private SFXManager restartApp() throws Exception {
		controller.pause().stop().destroy();
		set(GameData.class, "INSTANCE", null);
		GameData.gamePreferences = null;
		SFXManager restored = new SFXManager();
		start();
		return restored;
	}

	@Test
	public void switchesAndScoreSurviveRestart() throws Exception {
		// Scores one bottle, opens the pause board with Back, leaves to the menu, then taps touch
		// area 1, which is the sound toggle because the logo has no touch area.
		GameScene game = startGame();
		board bottle = spawn(game, 1, 4);
		frames(100);
		tap(bottle);
		back();
		frames(1100);
		tap((Entity) get(game, "exitMenu"));
		tap((TiledSprite) scene().getTouchAreas().get(1));

		SFXManager restored = restartApp();
		assertTrue(restored.mMusicMuted);
		assertTrue(restored.mSoundsMuted);
		assertFalse(music().isPlaying());
		toMenu();
		// Tile 1 is the muted face, so the menu rebuilt after the restart shows the stored switch.
		assertEquals(1, ((TiledSprite) scene().getTouchAreas().get(1)).getCurrentTileIndex());
		GameScene next = startGame();
		// The best score of 1 from the earlier run appears on the new game's score text.
		assertEquals("1", ((Text) get(next, "mBestText")).getText().toString());
	}

	/** The stored switches mean "on": each mute flag is stored as its inverse. */
	@Test
	public void muteFlagsStoredAsInverse() throws Exception {
		SFXManager.setSoundMuted(true);
		assertFalse(GameData.getInstance().getmSoundSwitch());
		// The toggle returns the new muted state, true here, and stores the music switch as false.
		assertTrue(SFXManager.toggleMusicMuted());
		assertFalse(GameData.getInstance().getmMusicSwitch());
		SFXManager.setMusicMuted(false);
		assertTrue(GameData.getInstance().getmMusicSwitch());
		assertFalse(SFXManager.toggleSoundMuted());
		assertTrue(GameData.getInstance().getmSoundSwitch());
		set(GameData.class, "INSTANCE", null);
		GameData.gamePreferences = null;
		// Reloading from storage shows that the last writes were persisted, not only held in
		// memory.
		GameData.getInstance().init(RuntimeEnvironment.getApplication());
		assertTrue(GameData.getInstance().getmMusicSwitch());
		assertTrue(GameData.getInstance().getmSoundSwitch());
		assertFalse(new SFXManager().mMusicMuted);
	}
}
