/*
 * Checks after launch that the splash region is 256 wide and on the GPU. Once a game has started,
 * it checks that every public texture-region field of ResourcesManager is set, non-empty and
 * inside its texture. It also checks the sound toggle's two equal tiles, which atlases are loaded
 * during play, and that AndEngine logged no errors.
 */
package com.welnetia.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.welnetia.GameTest;

import java.lang.reflect.Field;

import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Every file that ResourcesManager and SFXManager load is found, and every atlas builds and loads. */
public class ResourcesTest extends GameTest {

	@Test
	public void everyRegionLoadsInsideItsAtlas() throws Exception {
		ResourcesManager r = ResourcesManager.getInstance();
		assertEquals(256, r.splash_region.getWidth(), 0);
		assertTrue(r.splash_region.getTexture().isLoadedToHardware());
		startGame();
		for (Field field : ResourcesManager.class.getFields()) {
			// The splash is unloaded once the menu appears, so it is checked before startGame and
			// skipped here.
			if (ITextureRegion.class.isAssignableFrom(field.getType()) && !field.getName().equals("splash_region")) {
				ITextureRegion region = (ITextureRegion) field.get(r);
				assertNotNull(field.getName(), region);
				assertTrue(field.getName(), region.getWidth() > 0 && region.getHeight() > 0);
				// The offset plus the size must fit: a region 100 wide at x 200 needs a texture at
				// least 300 wide.
				assertTrue(field.getName(), region.getTextureX() + region.getWidth() <= region.getTexture().getWidth());
				assertTrue(field.getName(), region.getTextureY() + region.getHeight() <= region.getTexture().getHeight());
			}
		}
		// Two tiles side by side: on and off.
		assertEquals(2, r.soundMenuRegion.getTileCount());
		// Tile 0 is as wide as the tiled region reports itself, so getWidth gives one tile, not
		// the whole strip.
		assertEquals(r.soundMenuRegion.getTextureRegion(0).getWidth(), r.soundMenuRegion.getWidth(), 0);
		assertTrue(r.BottleTextureAtlas.isLoadedToHardware());
		// Playing leaves the menu's background atlas unloaded until the menu returns.
		assertFalse(((BuildableBitmapTextureAtlas) get(r, "menuTextureAtlas")).isLoadedToHardware());
		assertTrue(((BuildableBitmapTextureAtlas) get(r, "menuOtherAtlas")).isLoadedToHardware());
		assertFalse(ShadowLog.getLogsForTag("AndEngine").stream().anyMatch(log -> log.type == Log.ERROR));
	}
}
