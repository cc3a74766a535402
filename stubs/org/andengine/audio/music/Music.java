// Stand-in for AndEngine's Music (a device: no sound): keeps playing, looping and volume, logs each play, pause and resume.
package org.andengine.audio.music;

import android.util.Log;

public class Music {
    private final String mFileName;
    private boolean mPlaying;
    private boolean mLooping;
    private float mVolume = 1;

    public Music(final String pFileName) {
        mFileName = pFileName;
    }

    private void log(final String pAction) {
        Log.i("AndEngine", "Music " + mFileName + ": " + pAction + (mLooping ? ", looping" : ""));
    }

    public void play() {
        mPlaying = true;
        log("play");
    }

    public void pause() {
        mPlaying = false;
        log("pause");
    }

    public void resume() {
        mPlaying = true;
        log("resume");
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void setLooping(final boolean pLooping) {
        mLooping = pLooping;
    }

    /**
     * Only stores the value; AndEngine's Music passes it on to its MediaPlayer.
     */
    public void setVolume(final float pVolume) {
        mVolume = pVolume;
    }

    public float getVolume() {
        return mVolume;
    }
}
