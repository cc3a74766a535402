/*
 * A Box2D contact listener with four empty callbacks, so registering it changes nothing about how
 * contacts are resolved. It stores the activity it is given, but no callback reads it.
 */
package com.welnetia.scene;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.ssmashbottle.activity.GameActivity;

/**
 * The game's contact listener. The fixture filters decide every collision, so it adds no rule.
 */
public class WorldContact implements ContactListener {
	private final GameActivity activity;

	public WorldContact(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beginContact(Contact contact) {
	}

	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}
}
