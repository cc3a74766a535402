package com.welnetia.tiledmap;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.ssmashbottle.activity.GameActivity;
import com.welnetia.scene.GameScene;

import java.util.HashMap;

import org.andengine.extension.physics.box2d.PhysicsFactory;

/**
 * Turns the map's objects into bodies. TMX measures y downward from the map's top, so the centre is
 * flipped with the map height.
 */
public class Entities {

	public static void addEntity(GameActivity activity, GameScene scene, float x, float y, float width,
			float height, String type, float mapWidth, float mapHeight, HashMap<String, String> userData) {
		if ("wall".equals(type)) {
			final Body body = PhysicsFactory.createBoxBody(scene.mPhysicsWorld, x + width / 2,
					mapHeight - (y + height / 2), width, height, BodyType.StaticBody,
					GameScene.STATIC_FIXTURE_DEF);
			body.setUserData(userData);
		}
	}
}
