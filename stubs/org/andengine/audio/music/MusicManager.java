// Stand-in for AndEngine's MusicManager (a device: no sound): with no player there is nothing to hold.
package org.andengine.audio.music;

public class MusicManager {
    public void add(final Music pMusic) {
    }
}
