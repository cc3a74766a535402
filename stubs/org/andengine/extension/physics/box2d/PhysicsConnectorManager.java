// Stand-in for AndEngine's physics extension PhysicsConnectorManager: the list of connectors.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> implements IUpdateHandler {
    @Override
    public void onUpdate(final float pSecondsElapsed) {
        for (int i = 0; i < size(); i++) {
            get(i).onUpdate(pSecondsElapsed);
        }
    }

    public PhysicsConnector findPhysicsConnectorByShape(final Entity pShape) {
        for (int i = 0; i < size(); i++) {
            if (get(i).getShape() == pShape) {
                return get(i);
            }
        }
        return null;
    }
}
