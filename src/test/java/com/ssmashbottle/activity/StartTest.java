/*
 * Runs the launch path. After 100 ms the splash is showing, and after the 2-second timer the menu
 * is showing with music playing; the printed lines name the scene at each step.
 */
package com.ssmashbottle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnetia.GameTest;

import org.junit.Test;

/** The game's start, run by the README's start command: prints which scene shows. */
public class StartTest extends GameTest {
	@Test
	public void splashThenMenuWithMusic() throws Exception {
		frames(100);
		System.out.println("Showing: " + scene().getClass().getSimpleName());
		assertEquals("SplashScene", scene().getClass().getSimpleName());
		toMenu();
		System.out.println("Showing: " + scene().getClass().getSimpleName() + ", music playing: " + music().isPlaying());
		assertEquals("MenuScene", scene().getClass().getSimpleName());
		assertTrue(music().isPlaying());
	}
}
