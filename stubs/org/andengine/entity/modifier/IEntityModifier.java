// Stand-in for AndEngine's IEntityModifier (no OpenGL): changes an entity over time until finished.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public interface IEntityModifier {
    void onUpdate(float pSecondsElapsed, Entity pEntity);

    boolean isFinished();
}
