package com.welnetia.tiledmap;

import com.ssmashbottle.activity.GameActivity;
import com.welnetia.scene.GameScene;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Boards of one region. Each new board is attached to the scene and registered as its touch area
 * once; recycling only hides it.
 */
public class boardPool extends GenericPool<board> {
	private final ITextureRegion mTextureRegion;
	private final GameActivity mActivity;
	private final GameScene mScene;

	public boardPool(ITextureRegion pTextureRegion, GameActivity pActivity, GameScene pScene) {
		this.mTextureRegion = pTextureRegion;
		this.mActivity = pActivity;
		this.mScene = pScene;
	}

	@Override
	protected board onAllocatePoolItem() {
		final board item = new board(0, 0, mTextureRegion, mActivity.getVertexBufferObjectManager());
		mScene.attachChild(item);
		mScene.registerTouchArea(item);
		return item;
	}

	public board ObtainSprite(float x, float y) {
		final board item = obtainPoolItem();
		item.setPosition(x, y);
		item.setVisible(true);
		return item;
	}

	@Override
	protected void onHandleRecycleItem(final board item) {
		item.setVisible(false);
	}
}
