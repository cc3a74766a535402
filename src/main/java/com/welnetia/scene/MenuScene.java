/*
 * Builds the start menu from a background and a vertical column of sprites spread over the screen
 * height with equal gaps. Every button shares one press helper that scales the button on
 * touch-down and runs its action on touch-up. Play asks SceneManager for a game scene, the sound
 * toggle mutes music and sounds together and flips its tile, an optional Share button sends the
 * best score through an Android chooser, and Exit finishes the activity, as Back does. Only the
 * buttons get touch areas, each registered after it has been positioned.
 */
package com.welnetia.scene;

import android.content.Intent;

import com.welnetia.base.BaseScene;
import com.welnetia.base.GameData;
import com.welnetia.manager.ResourcesManager;
import com.welnetia.manager.SFXManager;
import com.welnetia.manager.SceneManager;
import com.welnetia.manager.SceneManager.SceneType;

import java.util.ArrayList;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;

public class MenuScene extends BaseScene {

	@Override
	public void createScene() {
		attachChild(new Sprite(ResourcesManager.CAMERA_WIDTH * 0.5f, ResourcesManager.CAMERA_HEIGHT * 0.5f,
				resourcesManager.menu_background_region, vbom));

		// The column from the top: logo, Play, sound, Share (if shown), Exit.
		final ArrayList<Sprite> column = new ArrayList<Sprite>();
		column.add(new Sprite(0, 0, resourcesManager.ShakeBKRegion, vbom));

		column.add(new Sprite(0, 0, resourcesManager.mPlayButtonRegion, vbom) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// The engine comes from BaseScene; loadGameScene unloads the menu textures and
				// switches scenes.
				return press(this, pSceneTouchEvent, () -> SceneManager.getInstance().loadGameScene(engine));
			}
		});

		final TiledSprite soundButton = new TiledSprite(0, 0, resourcesManager.soundMenuRegion, vbom) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				return press(this, pSceneTouchEvent, () -> {
					// One switch for both: sounds follow the music.
					boolean muted = SFXManager.toggleMusicMuted();
					SFXManager.setSoundMuted(muted);
					this.setCurrentTileIndex(muted ? 1 : 0);
				});
			}
		};
		// Tile 0 = on, tile 1 = off.
		soundButton.setCurrentTileIndex(SFXManager.isMusicMuted() ? 1 : 0);
		column.add(soundButton);

		// Read after SFXManager, whose constructor loads GameData.
		if (GameData.getInstance().showsharebutton) {
			column.add(new Sprite(0, 0, resourcesManager.mShareButtonRegion, vbom) {
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					return press(this, pSceneTouchEvent, () -> {
						Intent shareIntent = new Intent(Intent.ACTION_SEND);
						shareIntent.setType("text/plain");
						shareIntent.putExtra(Intent.EXTRA_TEXT, "My best score in Smash Bottle is "
								+ GameData.getInstance().getmBest() + ". Can you beat it?");
						activity.startActivity(Intent.createChooser(shareIntent, "Share"));
					});
				}
			});
		}

		column.add(new Sprite(0, 0, resourcesManager.mExitButtonRegion, vbom) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				return press(this, pSceneTouchEvent, () -> activity.finish());
			}
		});

		// Equal gaps between the items and the screen edges, from the real region heights.
		float total = 0;
		for (Sprite item : column) {
			total += item.getHeight();
		}
		// For example, an 800-high camera and items totalling 500 in height give gap = (800 - 500)
		// / (4 + 1) = 60. If the items are taller than the camera, the gap goes negative and they
		// overlap.
		final float gap = (ResourcesManager.CAMERA_HEIGHT - total) / (column.size() + 1);
		// Y grows upward here, so the layout starts one gap below the top edge and works down.
		float top = ResourcesManager.CAMERA_HEIGHT - gap;
		for (int i = 0; i < column.size(); i++) {
			final Sprite item = column.get(i);
			// Sprites are placed by their centre, hence half a height below the running top.
			item.setPosition(ResourcesManager.CAMERA_WIDTH * 0.5f, top - item.getHeight() * 0.5f);
			top -= item.getHeight() + gap;
			attachChild(item);
			// Item 0 is the logo; the rest are buttons.
			if (i > 0) {
				registerTouchArea(item);
			}
		}
	}

	// GameScene's button style: a press grows the button to 1.1, the release shrinks it back and acts.
	private static boolean press(Sprite button, TouchEvent pSceneTouchEvent, Runnable action) {
		if (pSceneTouchEvent.isActionDown()) {
			button.setScale(1.1f);
		}
		// No earlier down is required, so an up event on its own still runs the action.
		if (pSceneTouchEvent.isActionUp()) {
			button.setScale(1.0f);
			action.run();
		}
		// Every event on a button is consumed, including moves, which neither scale nor act.
		return true;
	}

	@Override
	public void onBackKeyPressed() {
		activity.finish();
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
		this.detachSelf();
		this.dispose();
	}
}
