// Stand-in for AndEngine's SoundManager (a device: no sound): keeps the created sounds.
package org.andengine.audio.sound;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
    private final List<Sound> mSounds = new ArrayList<Sound>();

    public void add(final Sound pSound) {
        mSounds.add(pSound);
    }
}
