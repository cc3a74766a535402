// Stand-in for AndEngine's physics extension PhysicsFactory: fixture defs, circle and box bodies.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.Entity;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

public final class PhysicsFactory {
    /**
     * Every body here uses the default ratio, while AndEngine's factory also has overloads that
     * take a pixel-to-metre ratio.
     */
    private static final float RATIO = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

    private PhysicsFactory() {
    }

    public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction,
            final boolean pSensor) {
        final FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = pDensity;
        fixtureDef.restitution = pElasticity;
        fixtureDef.friction = pFriction;
        fixtureDef.isSensor = pSensor;
        return fixtureDef;
    }

    public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction,
            final boolean pSensor, final short pCategoryBits, final short pMaskBits, final short pGroupIndex) {
        final FixtureDef fixtureDef = createFixtureDef(pDensity, pElasticity, pFriction, pSensor);
        fixtureDef.filter.categoryBits = pCategoryBits;
        fixtureDef.filter.maskBits = pMaskBits;
        fixtureDef.filter.groupIndex = pGroupIndex;
        return fixtureDef;
    }

    // Centre and radius (half the scaled width) come from the entity, in scene pixels.
    public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final Entity pEntity,
            final BodyType pBodyType, final FixtureDef pFixtureDef) {
        final float[] center = pEntity.convertLocalCoordinatesToSceneCoordinates(pEntity.getWidth() * 0.5f,
                pEntity.getHeight() * 0.5f);
        final CircleShape shape = new CircleShape();
        shape.setRadius(pEntity.getWidthScaled() * 0.5f / RATIO);
        return createBody(pPhysicsWorld, center[0], center[1], (float) Math.toRadians(-pEntity.getRotation()),
                pBodyType, pFixtureDef, shape);
    }

    public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final float pCenterX, final float pCenterY,
            final float pWidth, final float pHeight, final BodyType pBodyType, final FixtureDef pFixtureDef) {
        final PolygonShape shape = new PolygonShape();
        shape.setAsBox(pWidth * 0.5f / RATIO, pHeight * 0.5f / RATIO);
        return createBody(pPhysicsWorld, pCenterX, pCenterY, 0, pBodyType, pFixtureDef, shape);
    }

    private static Body createBody(final PhysicsWorld pPhysicsWorld, final float pCenterX, final float pCenterY,
            final float pAngle, final BodyType pBodyType, final FixtureDef pFixtureDef, final Shape pShape) {
        final BodyDef bodyDef = new BodyDef();
        bodyDef.type = pBodyType;
        bodyDef.position.set(pCenterX / RATIO, pCenterY / RATIO);
        bodyDef.angle = pAngle;
        final Body body = pPhysicsWorld.createBody(bodyDef);
        pFixtureDef.shape = pShape;
        body.createFixture(pFixtureDef);
        pFixtureDef.shape = null;
        pShape.dispose();
        return body;
    }
}
