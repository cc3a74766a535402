// Stand-in for AndEngine's Sound (a device: no sound): keeps rate and volume, logs each play with them.
package org.andengine.audio.sound;

import android.util.Log;

public class Sound {
    private final String mFileName;
    private float mRate = 1;
    private float mVolume = 1;

    public Sound(final String pFileName) {
        mFileName = pFileName;
    }

    public void play() {
        Log.i("AndEngine", "Sound " + mFileName + ": play at rate " + mRate + ", volume " + mVolume);
    }

    public void setRate(final float pRate) {
        mRate = pRate;
    }

    public void setVolume(final float pVolume) {
        mVolume = pVolume;
    }
}
