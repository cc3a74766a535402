/*
 * A BoundCamera subclass that only passes its position and size to the superclass and adds nothing
 * else.
 */
package com.ssmashbottle.activity;

import org.andengine.engine.camera.BoundCamera;

public class ShakeCamera extends BoundCamera {

	public ShakeCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
