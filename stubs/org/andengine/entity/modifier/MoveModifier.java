// Stand-in for AndEngine's MoveModifier (no OpenGL): moves an entity along a line on an eased curve.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Unlike AndEngine's MoveModifier, this stub tells no listener when the move ends and has no reset
 * for running the move again.
 */
public class MoveModifier implements IEntityModifier {
    private final float mDuration;
    private final float mFromX;
    private final float mFromY;
    private final float mToX;
    private final float mToY;
    private final IEaseFunction mEaseFunction;
    private float mSecondsElapsed;
    private boolean mFinished;

    public MoveModifier(final float pDuration, final float pFromX, final float pFromY, final float pToX,
            final float pToY, final IEaseFunction pEaseFunction) {
        mDuration = pDuration;
        mFromX = pFromX;
        mFromY = pFromY;
        mToX = pToX;
        mToY = pToY;
        mEaseFunction = pEaseFunction;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed, final Entity pEntity) {
        if (mFinished) {
            return;
        }
        mSecondsElapsed += pSecondsElapsed;
        if (mSecondsElapsed >= mDuration) {
            mFinished = true;
            pEntity.setPosition(mToX, mToY);
        } else {
            final float percentage = mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
            pEntity.setPosition(mFromX + (mToX - mFromX) * percentage, mFromY + (mToY - mFromY) * percentage);
        }
    }

    @Override
    public boolean isFinished() { return mFinished; }
}
