// Stand-in for AndEngine's EaseStrongOut (no OpenGL): quintic ease-out, 1 + (p - 1)^5.
package org.andengine.util.modifier.ease;

public class EaseStrongOut implements IEaseFunction {
    private static final EaseStrongOut INSTANCE = new EaseStrongOut();

    private EaseStrongOut() {
    }

    public static EaseStrongOut getInstance() { return INSTANCE; }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        final float p = pSecondsElapsed / pDuration - 1;
        return 1 + p * p * p * p * p;
    }
}
