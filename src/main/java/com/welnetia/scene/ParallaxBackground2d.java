/*
 * Paints a solid colour and then layered entities, each shifted from its starting place by the
 * parallax value times its own per-axis factor. Callers move the view with setParallaxValue. Each
 * update repositions every entity, and each draw paints it once or, on a repeating axis, as a row
 * or grid of copies stepped by its scaled size. A culling entity skips the copies lying wholly
 * outside the camera. The entities are drawn directly by this background rather than through a
 * scene, and each draw leaves every entity at its offset position.
 */
package com.welnetia.scene;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.opengl.util.GLState;

/**
 * A background of entities that scroll against the parallax value on both axes, each by its own
 * factor, and optionally repeat across the camera.
 */
public class ParallaxBackground2d extends Background {
	/**
	 * Drawn in the order attached, so later entities paint over earlier ones.
	 */
	private final ArrayList<ParallaxBackground2dEntity> mParallaxEntities = new ArrayList<ParallaxBackground2dEntity>();
	private float mParallaxValueX;
	private float mParallaxValueY;

	public ParallaxBackground2d(float pRed, float pGreen, float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	public void setParallaxValue(float pParallaxValueX, float pParallaxValueY) {
		this.mParallaxValueX = pParallaxValueX;
		this.mParallaxValueY = pParallaxValueY;
	}

	public void attachParallaxEntity(ParallaxBackground2dEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		for (ParallaxBackground2dEntity parallaxEntity : mParallaxEntities) {
			// Keeps each entity's own position current for anything that reads it between draws.
			parallaxEntity.mEntity.setPosition(parallaxEntity.getX(mParallaxValueX), parallaxEntity.getY(mParallaxValueY));
		}
	}

	@Override
	public void onDraw(GLState pGLState, Camera pCamera) {
		// Clears to the background colour before the entities are painted.
		super.onDraw(pGLState, pCamera);
		for (ParallaxBackground2dEntity parallaxEntity : mParallaxEntities) {
			parallaxEntity.onDraw(pGLState, pCamera, mParallaxValueX, mParallaxValueY);
		}
	}

	public static class ParallaxBackground2dEntity {
		final float mParallaxFactorX;
		final float mParallaxFactorY;
		final Entity mEntity;
		final boolean mRepeatX;
		final boolean mRepeatY;
		/**
		 * Also applies without repeat: the single copy is skipped if it lies wholly off camera.
		 */
		final boolean mShouldCull;
		// Where the entity was given; the parallax offset is measured from here.
		final float mX;
		final float mY;

		public ParallaxBackground2dEntity(float pParallaxFactorX, float pParallaxFactorY, Entity pEntity,
				boolean pRepeatX, boolean pRepeatY, boolean pShouldCull) {
			this.mParallaxFactorX = pParallaxFactorX;
			this.mParallaxFactorY = pParallaxFactorY;
			this.mEntity = pEntity;
			this.mRepeatX = pRepeatX;
			this.mRepeatY = pRepeatY;
			this.mShouldCull = pShouldCull;
			this.mX = pEntity.getX();
			this.mY = pEntity.getY();
		}

		float getX(float pParallaxValueX) {
			// A positive value with a positive factor moves the entity left: mX 100, value 50 and
			// factor 0.5 give 75.
			return mX - pParallaxValueX * mParallaxFactorX;
		}

		float getY(float pParallaxValueY) {
			return mY - pParallaxValueY * mParallaxFactorY;
		}

		void onDraw(GLState pGLState, Camera pCamera, float pParallaxValueX, float pParallaxValueY) {
			final float x = getX(pParallaxValueX);
			final float y = getY(pParallaxValueY);
			final float w = mEntity.getWidthScaled();
			final float h = mEntity.getHeightScaled();
			// On a repeating axis, copies one size apart cover the camera's span plus one each side.
			int fromX = 0, toX = 0, fromY = 0, toY = 0;
			// A zero or negative size skips the range, leaving 0..0, so that axis draws a single
			// copy.
			if (mRepeatX && w > 0) {
				// With the camera spanning x 0 to 480, x = 100 and w = 200: fromX = floor(-0.5) -
				// 1 = -2 and toX = ceil(1.9) + 1 = 3, giving centres from -300 to 700.
				fromX = (int) Math.floor((pCamera.getXMin() - x) / w) - 1;
				toX = (int) Math.ceil((pCamera.getXMax() - x) / w) + 1;
			}
			if (mRepeatY && h > 0) {
				fromY = (int) Math.floor((pCamera.getYMin() - y) / h) - 1;
				toY = (int) Math.ceil((pCamera.getYMax() - y) / h) + 1;
			}
			for (int i = fromX; i <= toX; i++) {
				for (int j = fromY; j <= toY; j++) {
					final float cx = x + i * w;
					final float cy = y + j * h;
					// The half-size box test treats cx and cy as the copy's centre.
					if (mShouldCull && (cx + w * 0.5f < pCamera.getXMin() || cx - w * 0.5f > pCamera.getXMax()
							|| cy + h * 0.5f < pCamera.getYMin() || cy - h * 0.5f > pCamera.getYMax())) {
						continue;
					}
					mEntity.setPosition(cx, cy);
					mEntity.onDraw(pGLState, pCamera);
				}
			}
			// Puts the entity back at its unrepeated offset instead of at the last copy drawn.
			mEntity.setPosition(x, y);
		}
	}
}
