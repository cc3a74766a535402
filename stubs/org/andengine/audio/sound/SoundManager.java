// Stand-in for AndEngine's SoundManager (a device: no sound): with no sound pool there is nothing to hold.
package org.andengine.audio.sound;

public class SoundManager {
    public void add(final Sound pSound) {
    }
}
