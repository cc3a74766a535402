/*
 * Drives the main menu through the shared GameTest helpers and checks each button by its
 * touch-area index. Play replaces the current scene with a GameScene. The sound button switches
 * music, sound effects and both stored switches together. Share starts a chooser around an
 * ACTION_SEND carrying the stored best score. Exit and the back key both finish the activity, and
 * the last test splits a tap into press and release to show that only the release acts.
 */
package com.welnetia.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.welnetia.GameTest;
import com.welnetia.base.GameData;
import com.welnetia.manager.SFXManager;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;

/** The main menu's buttons, in the order they are registered: Play, sound, Share, Exit. */
public class MenuSceneTest extends GameTest {

	/**
	 * Every index below depends on the registration order, so adding or reordering the menu's
	 * touch areas changes which button each test presses.
	 */
	private Entity button(int index) {
		return (Entity) scene().getTouchAreas().get(index);
	}

	@Test
	public void playOpensGame() throws Exception {
		toMenu();
		tap(button(0));
		assertTrue(scene() instanceof GameScene);
	}

	@Test
	public void soundButtonSwitchesBothAndIsRemembered() throws Exception {
		toMenu();
		TiledSprite sound = (TiledSprite) button(1);
		// Tile 0 is the sound-on frame and tile 1 the muted one, as the assertions after each tap
		// show.
		assertEquals(0, sound.getCurrentTileIndex());
		tap(sound);
		assertEquals(1, sound.getCurrentTileIndex());
		assertFalse(music().isPlaying());
		assertTrue(SFXManager.isSoundMuted());
		// One button clears both stored switches, music and sound, in the same tap.
		assertFalse(GameData.getInstance().getmMusicSwitch());
		assertFalse(GameData.getInstance().getmSoundSwitch());
		tap(sound);
		assertEquals(0, sound.getCurrentTileIndex());
		assertTrue(music().isPlaying());
		assertFalse(SFXManager.isSoundMuted());
		assertTrue(GameData.getInstance().getmSoundSwitch());
	}

	@Test
	public void shareSendsStoredScore() throws Exception {
		// Set before toMenu, so the share text can only get 42 from the stored best score.
		GameData.getInstance().setmBest(42);
		toMenu();
		tap(button(2));
		// Share starts a chooser, and the send intent itself travels inside it as EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("42"));
	}

	@Test
	public void exitFinishes() throws Exception {
		toMenu();
		tap(button(3));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backKeyFinishes() throws Exception {
		toMenu();
		back();
		assertTrue(activity.isFinishing());
	}

	/** A press only scales the button; the act waits for the release. */
	@Test
	public void actionDownOnlyScales() throws Exception {
		toMenu();
		Entity exit = button(3);
		// Touches are given in scene coordinates, so the button's local centre is converted first;
		// its middle stays inside the button even after it grows to 1.1.
		float[] centre = exit.convertLocalCoordinatesToSceneCoordinates(exit.getWidth() / 2, exit.getHeight() / 2);
		touch(centre[0], centre[1], MotionEvent.ACTION_DOWN);
		// The delta of 0 means a press sets the scale straight to 1.1 rather than animating
		// towards it.
		assertEquals(1.1f, exit.getScaleX(), 0);
		assertFalse(activity.isFinishing());
		touch(centre[0], centre[1], MotionEvent.ACTION_UP);
		assertEquals(1f, exit.getScaleX(), 0);
		assertTrue(activity.isFinishing());
	}
}
