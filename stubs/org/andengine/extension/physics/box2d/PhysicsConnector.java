// Stand-in for AndEngine's physics extension PhysicsConnector: copies a body's pose to its entity.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public class PhysicsConnector implements IUpdateHandler {
    protected final Entity mShape;
    protected final Body mBody;
    protected final boolean mUpdatePosition;
    protected final boolean mUpdateRotation;

    public PhysicsConnector(final Entity pShape, final Body pBody, final boolean pUpdatePosition,
            final boolean pUpdateRotation) {
        mShape = pShape;
        mBody = pBody;
        mUpdatePosition = pUpdatePosition;
        mUpdateRotation = pUpdateRotation;
    }

    public Entity getShape() {
        return mShape;
    }

    public Body getBody() {
        return mBody;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (mUpdatePosition) {
            final Vector2 position = mBody.getPosition();
            // This stub always uses the default ratio. AndEngine's connector can also take the
            // ratio as a constructor argument.
            final float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
            mShape.setPosition(position.x * ratio, position.y * ratio);
        }
        if (mUpdateRotation) {
            // Box2D turns counter-clockwise in radians, AndEngine clockwise in degrees.
            mShape.setRotation((float) -Math.toDegrees(mBody.getAngle()));
        }
    }
}
