// Stand-in for AndEngine's physics extension FixedStepPhysicsWorld: steps Box2D in fixed time steps.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
    private final float mTimeStep;
    private float mSecondsElapsedAccumulator;

    public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep,
            final int pVelocityIterations, final int pPositionIterations) {
        super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
        mTimeStep = 1.0f / pStepsPerSecond;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        mSecondsElapsedAccumulator += pSecondsElapsed;
        // Unlike AndEngine's version, steps per update have no cap here, so a long frame runs
        // every step it owes.
        while (mSecondsElapsedAccumulator >= mTimeStep) {
            mWorld.step(mTimeStep, mVelocityIterations, mPositionIterations);
            mSecondsElapsedAccumulator -= mTimeStep;
        }
        mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
    }
}
