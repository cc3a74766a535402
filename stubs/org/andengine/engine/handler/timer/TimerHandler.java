// Stand-in for AndEngine's TimerHandler (no OpenGL): fires once, or every period when auto-resetting.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private final float mTimerSeconds;
    private final boolean mAutoReset;
    private final ITimerCallback mTimerCallback;
    private float mTimerSecondsElapsed;
    /**
     * Once set it stays set, because this stub has no reset(), which AndEngine's TimerHandler uses
     * to rearm a one-shot timer.
     */
    private boolean mTriggered;

    public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback) {
        this(pTimerSeconds, false, pTimerCallback);
    }

    public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
        mTimerSeconds = pTimerSeconds;
        mAutoReset = pAutoReset;
        mTimerCallback = pTimerCallback;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (mAutoReset) {
            mTimerSecondsElapsed += pSecondsElapsed;
            while (mTimerSecondsElapsed >= mTimerSeconds) {
                mTimerSecondsElapsed -= mTimerSeconds;
                mTimerCallback.onTimePassed(this);
            }
        } else if (!mTriggered) {
            mTimerSecondsElapsed += pSecondsElapsed;
            if (mTimerSecondsElapsed >= mTimerSeconds) {
                mTriggered = true;
                mTimerCallback.onTimePassed(this);
            }
        }
    }
}
