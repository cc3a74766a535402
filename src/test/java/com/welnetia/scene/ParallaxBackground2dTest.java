/*
 * Tests ParallaxBackground2d on a bare layer whose draw records its x, so each drawn copy shows up
 * in drawnAt. The first test checks the offset applied on update, and the second checks how a
 * repeating axis is tiled across a 480-wide camera while the layer's own x stays unchanged.
 */
package com.welnetia.scene;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.opengl.util.GLState;
import org.junit.Test;

public class ParallaxBackground2dTest {
	private final List<Float> drawnAt = new ArrayList<Float>();
	/**
	 * 200 wide and centred at x 100, so its left edge sits at 0 and copies repeat every 200.
	 */
	private final Entity layer = new Entity(100, 400, 200, 800) {
		@Override
		protected void draw(GLState pGLState, Camera pCamera) {
			drawnAt.add(getX());
		}
	};

	/** Each entity moves against the parallax value by its factors. */
	@Test
	public void offsetByValueTimesFactor() {
		ParallaxBackground2d background = new ParallaxBackground2d(0, 0, 0);
		background.attachParallaxEntity(new ParallaxBackground2d.ParallaxBackground2dEntity(0.5f, 0.25f, layer, false, false, true));
		background.setParallaxValue(100, 40);
		background.onUpdate(0.016f);
		// x = 100 - 100 × 0.5 = 50 and y = 400 - 40 × 0.25 = 390.
		assertEquals(50, layer.getX(), 0);
		assertEquals(390, layer.getY(), 0);
		background.onDraw(new GLState(), new Camera(0, 0, 480, 800));
		assertEquals(List.of(50f), drawnAt);
	}

	/** A repeating axis is covered by copies one width apart; copies off the camera are culled. */
	@Test
	public void repeatsAcrossCamera() {
		ParallaxBackground2d background = new ParallaxBackground2d(0, 0, 0);
		background.attachParallaxEntity(new ParallaxBackground2d.ParallaxBackground2dEntity(0, 0, layer, true, false, true));
		background.onDraw(new GLState(), new Camera(0, 0, 480, 800));
		// Copies step by the width 200 from x 100; those centred at -100 through 500 overlap the
		// camera's 0 to 480, while -300 and 700 fall outside it.
		assertEquals(List.of(-100f, 100f, 300f, 500f), drawnAt);
		assertEquals(100, layer.getX(), 0);
	}
}
