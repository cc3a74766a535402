// Stand-in for AndEngine's Sound (a device: no sound): keeps playing, looping, volume and rate, logs each call.
package org.andengine.audio.sound;

import android.util.Log;

public class Sound {
    private final String mFileName;
    private boolean mPlaying;
    private boolean mLooping;
    private float mVolume = 1;
    private float mRate = 1;

    public Sound(final String pFileName) {
        mFileName = pFileName;
    }

    public void play() {
        mPlaying = true;
        Log.i("AndEngine", "Sound " + mFileName + ": play");
    }

    public void stop() {
        mPlaying = false;
        Log.i("AndEngine", "Sound " + mFileName + ": stop");
    }

    public void setRate(final float pRate) {
        mRate = pRate;
    }

    public float getRate() {
        return mRate;
    }

    public void setVolume(final float pVolume) {
        mVolume = pVolume;
    }

    public float getVolume() {
        return mVolume;
    }

    public void setLooping(final boolean pLooping) {
        mLooping = pLooping;
    }
}
