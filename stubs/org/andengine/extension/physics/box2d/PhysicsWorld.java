// Stand-in for AndEngine's physics extension PhysicsWorld: a libgdx Box2D World plus its connectors.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
    protected final World mWorld;
    protected final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();
    protected final int mVelocityIterations;
    protected final int mPositionIterations;

    public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations,
            final int pPositionIterations) {
        mWorld = new World(pGravity, pAllowSleep); // World's static block loads the gdx-box2d natives
        mVelocityIterations = pVelocityIterations;
        mPositionIterations = pPositionIterations;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        // AndEngine's PhysicsWorld also runs runnables queued for the physics thread during its
        // update; this stub has no such queue.
        mWorld.step(pSecondsElapsed, mVelocityIterations, mPositionIterations);
        mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
    }

    public PhysicsConnectorManager getPhysicsConnectorManager() {
        return mPhysicsConnectorManager;
    }

    public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
        mPhysicsConnectorManager.add(pPhysicsConnector);
    }

    public void unregisterPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
        mPhysicsConnectorManager.remove(pPhysicsConnector);
    }

    public void clearPhysicsConnectors() {
        mPhysicsConnectorManager.clear();
    }

    public Body createBody(final BodyDef pBodyDef) {
        return mWorld.createBody(pBodyDef);
    }

    public void destroyBody(final Body pBody) {
        mWorld.destroyBody(pBody);
    }

    // A snapshot of the world's bodies.
    public Iterator<Body> getBodies() {
        final Array<Body> bodies = new Array<Body>(mWorld.getBodyCount());
        mWorld.getBodies(bodies);
        return bodies.iterator();
    }

    public void setContactListener(final ContactListener pListener) {
        mWorld.setContactListener(pListener);
    }

    public void dispose() {
        mWorld.dispose();
    }
}
